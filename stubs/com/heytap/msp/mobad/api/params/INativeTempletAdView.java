/* Stand-in for OPPO's ad SDK (not served by any registry): only what the project calls. */
package com.heytap.msp.mobad.api.params;

import android.view.View;

/** One loaded native template ad. */
public interface INativeTempletAdView {
    View getAdView();

    void render();

    void destroy();
}
