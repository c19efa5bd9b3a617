/*
 * Receives OK and cancel clicks from ProtocolBaseDialog, before it dismisses itself.
 */
package com.quavoto.privacy;

import android.view.View;

public interface BaseDialogClickListener {
    void performConfirm(View view);

    void performCancel(View view);
}
