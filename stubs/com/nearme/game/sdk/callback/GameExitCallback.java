/* Stand-in for the OPPO game center SDK (not served by any registry here). */
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
