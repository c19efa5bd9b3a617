/* Stand-in for OPPO's game-center SDK (not served by any registry): only what the project calls. */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
