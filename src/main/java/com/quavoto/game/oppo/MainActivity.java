/*
 * Builds a column of buttons, then either starts the plug-ins at once when consent is already
 * stored, or shows the consent dialog and starts them only on OK, finishing the activity on
 * cancel. Each ad button looks up the first configured unit of its type and passes it to the OPPO
 * module's play, reporting the outcome in toasts. The other buttons call the channel directly.
 * Pause and resume are forwarded to the channel. The ad buttons need startPlugins to have run,
 * since unit lookups read the context that the channel's onCreate stores.
 */
package com.quavoto.game.oppo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavoto.module.products.OppoModule;
import com.quavoto.plugin.plat.ChannelOPPO;
import com.quavoto.plugins.PluginControlDataCenter;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.DisplayInfo;
import com.quavoto.plugins.module.SType;
import com.quavoto.plugins.module.products.Module;
import com.quavoto.privacy.ProtocolDialog;
import com.quavoto.privacy.SharedInfoService;

/**
 * Stands in for the game that hosts the plug-ins: asks for consent, starts the channel and the ad
 * module, and offers a button for each of their jobs. R in this package is the hand-written one;
 * the project's own resources are in com.quavoto.privacy.R.
 */
public class MainActivity extends Activity {
    /** Where the game keeps its native ad: across the screen, below the buttons. */
    private static final DisplayInfo NATIVE_PLACE = new DisplayInfo(0, 1000,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are built before the consent branch, so both paths show the same screen.
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        addButton(buttons, "Banner", v -> play(SType.Banner));
        addButton(buttons, "Interstitial", v -> play(SType.ScreenAd));
        addButton(buttons, "Rewarded video", v -> play(SType.Video));
        addButton(buttons, "Interstitial video", v -> play(SType.FullVideo));
        addButton(buttons, "Native", v -> play(SType.Native));
        addButton(buttons, "Hide native", v -> OppoModule.getInstance().doHideNativeAd(0, firstUnit(SType.Native)));
        addButton(buttons, "Splash", v -> play(SType.OpenScreen));
        addButton(buttons, "More games", v -> ChannelOPPO.getInstance().moreGame());
        addButton(buttons, "Exit", v -> ChannelOPPO.getInstance().exitGame());
        setContentView(buttons);

        // Stored consent skips the dialog, and the early return keeps the dialog from being built
        // at all.
        if (SharedInfoService.getInstance(this).isAgreeProtocl()) {
            startPlugins();
            return;
        }
        // The content is inflated with no parent so the dialog can place it; its layout and the
        // title come from the privacy package's resources.
        View content = getLayoutInflater().inflate(com.quavoto.privacy.R.layout.protocol_content, null);
        ProtocolDialog dialog = new ProtocolDialog(this, getString(com.quavoto.privacy.R.string.protocol_title), content);
        // Only OK or cancel answers it: the plug-ins start on OK alone.
        dialog.setCancelable(false);
        dialog.setCallback(new ProtocolDialog.ProtocalDialogCallback() {
            @Override
            public void okCallback(boolean isNotPrompt) {
                startPlugins();
            }

            @Override
            public void cancelCallback() {
                finish();
            }
        });
        dialog.show();
    }

    private void addButton(LinearLayout parent, String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    /**
     * Starts the channel first, since it hands this activity to the plug-ins, then the ad module,
     * which loads every ad type that it has.
     */
    private void startPlugins() {
        ChannelOPPO.getInstance().onCreate(this);
        Module module = OppoModule.getInstance();
        module.doActivityOnCreate(this);
        for (SType type : SType.values()) {
            if (module.hasType(type)) {
                module.load(type);
            }
        }
    }

    /**
     * Takes the first unit, in config order, of the OPPO product. The type must have at least one
     * configured unit, since get(0) of an empty list throws IndexOutOfBoundsException.
     */
    private ControlItem firstUnit(SType type) {
        return PluginControlDataCenter.findProductAllUnitsofType(OppoModule.getInstance().getProduct(), type, false).get(0);
    }

    /**
     * NATIVE_PLACE and place type 0 are passed for every type, but Module.play forwards dinfo only
     * for Banner and Native. The callback's toast shows the first result the play reports; a false
     * return, meaning the play did not start, gets its own toast.
     */
    private void play(final SType type) {
        boolean played = OppoModule.getInstance().play(0, NATIVE_PLACE, firstUnit(type),
                result -> Toast.makeText(this, type + " result: " + result, Toast.LENGTH_SHORT).show());
        if (!played) {
            Toast.makeText(this, type + " not played", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelOPPO.getInstance().onGamePause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelOPPO.getInstance().onGameResume(this);
    }
}
