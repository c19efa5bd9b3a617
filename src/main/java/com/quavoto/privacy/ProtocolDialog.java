/*
 * Shows a consent dialog whose body is a caller-supplied view, placed into the base dialog's
 * center area by addContentView. On creation it makes the center text scrollable and turns two
 * phrases of the agreement tip into links that open WebActivity with a tag ordinal. It also wires
 * the base dialog's confirm and cancel handlers. Confirm stores the checkbox state through
 * SharedInfoService before calling okCallback, while cancel only calls cancelCallback. A callback
 * that was never set is skipped silently, so setCallback should run before the user can press a
 * button.
 */
package com.quavoto.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class ProtocolDialog extends ProtocolBaseDialog {
    private Context context;
    private View contentView;
    private ProtocalDialogCallback mCallback;

    /**
     * The message goes to the base dialog with a null third argument. The view is kept because
     * onCreate looks up the center text, tip and checkbox inside it, so it must contain those ids.
     */
    public ProtocolDialog(Context context, String message, View view) {
        super(context, message, null);
        contentView = view;
        this.context = context;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    protected void addContentView() {
        addCenterView(contentView);
    }

    public void setCallback(ProtocalDialogCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ids are looked up by name at runtime through UiHelper, using the base dialog's mContext.
        TextView centerContent = contentView.findViewById(UiHelper.getId("center_content", "id", mContext));
        centerContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        //设置同意协议提示
        TextView tip = contentView.findViewById(UiHelper.getId("agree_tip", "id", mContext));
        // The link color comes from the dark_blue color resource and is applied to both clickable
        // phrases.
        tip.setText(getDescriptionSpannableStringBuilder(getContext().getResources().getColor(R.color.dark_blue)));
        // LinkMovementMethod is what lets the clickable spans in the tip receive taps.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        final CheckBox notPromptBox = contentView.findViewById(UiHelper.getId("prompt_check_box", "id", mContext));
        setOnclickListener(new BaseDialogClickListener() {
            @Override
            public void performConfirm(View view) {
                // The checkbox is read at click time, so the stored value reflects its state when
                // confirm was pressed.
                boolean notPromptChecked = notPromptBox.isChecked();
                // Stores the checkbox state and passes it on to okCallback.
                SharedInfoService.getInstance(mContext).setIsAgreeProtocl(notPromptChecked);
                if (mCallback != null) {
                    mCallback.okCallback(notPromptChecked);
                }
            }

            @Override
            public void performCancel(View view) {
                if (mCallback != null) {
                    mCallback.cancelCallback();
                }
            }
        });


    }

    /**
     * When no label resource is set (labelRes is 0), it returns the non-localized label instead of
     * looking up a string.
     */
    protected String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    protected SpannableStringBuilder getDescriptionSpannableStringBuilder(int linkColor) {
        final String tip="点击“同意”，即表示您同意本条款及示例游戏公司用户协议并确认您已经阅读示例游戏公司隐私政策";
        final String strUserAgreement="示例游戏公司用户协议";
        final String strPolicy="示例游戏公司隐私政策";
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Each phrase occurs once in the tip, so indexOf gives its start and adding its length
        // gives the exclusive end. For example, the agreement phrase is 10 characters, so its span
        // covers start to start plus 10.
        int userAgreementStartIndex = tip.indexOf(strUserAgreement);
        int userAgreementEndIndex = userAgreementStartIndex + strUserAgreement.length();
        int policyStartIndex = tip.indexOf(strPolicy);
        int policyEndIndex = policyStartIndex + strPolicy.length();
        ssb.append(tip);
        // Both spans capture this dialog's context field and open their page through the static
        // show methods below.
        NoLineClickableSpan userAgreementSpan = new NoLineClickableSpan(linkColor) {
            @Override
            public void onClick(View widget) {
                ProtocolDialog.showUserAgreement(context);
            }
        };
        NoLineClickableSpan policySpan = new NoLineClickableSpan(linkColor) {
            @Override
            public void onClick(View widget) {
                ProtocolDialog.showPrivacyPolicy(context);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each link from growing when text is inserted at its
        // edges.
        ssb.setSpan(userAgreementSpan, userAgreementStartIndex, userAgreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(policySpan, policyStartIndex, policyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * okCallback receives the same checkbox value that performConfirm has just stored.
     */
    public interface ProtocalDialogCallback {
        void okCallback(boolean isNotPrompt);

        void cancelCallback();
    }

    /**
     * The page to show is passed as the ordinal of a Tag constant under the "tag" extra, so
     * reordering Tag constants changes which page a given number selects.
     */
    public static void showUserAgreement(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("tag", Tag.USER_AGREEMENT.ordinal());
        context.startActivity(intent);
    }

    /**
     * Works like showUserAgreement, but sends the privacy-policy tag.
     */
    public static void showPrivacyPolicy(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("tag", Tag.PRIVACY_POLICY.ordinal());
        context.startActivity(intent);
    }
}
