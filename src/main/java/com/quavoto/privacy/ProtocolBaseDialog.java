/*
 * Builds the dialog's window in onCreate, wires both buttons to the listener and to dismiss, then
 * lets the subclass add its center content. The title text is fixed at construction, and the
 * listener may be set any time before a click.
 */
package com.quavoto.privacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog with a title, a center area and OK and cancel buttons. Subclasses fill the center in
 * addContentView; the view given to the constructor is not used.
 */
public abstract class ProtocolBaseDialog extends Dialog {
    protected Context mContext;
    private final String mMessage;
    private ViewGroup mCenterLayout;
    private BaseDialogClickListener mClickListener;

    public ProtocolBaseDialog(Context context, String message, View view) {
        super(context);
        mContext = context;
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_protocol);
        ((TextView) findViewById(R.id.uniform_dialog_title)).setText(mMessage);
        // The center layout is looked up before addContentView runs, since subclasses call
        // addCenterView from it.
        mCenterLayout = findViewById(R.id.center_layout);
        findViewById(R.id.base_okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.performConfirm(v);
                }
                // Both buttons dismiss the dialog whether or not a listener is set, and the
                // listener runs first.
                dismiss();
            }
        });
        findViewById(R.id.base_cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.performCancel(v);
                }
                dismiss();
            }
        });
        addContentView();
    }

    protected abstract void addContentView();

    /**
     * Works only during or after onCreate, once mCenterLayout is set.
     */
    protected void addCenterView(View view) {
        mCenterLayout.addView(view);
    }

    public void setOnclickListener(BaseDialogClickListener listener) {
        mClickListener = listener;
    }
}
