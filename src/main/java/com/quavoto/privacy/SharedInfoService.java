/*
 * Reads and writes the consent flag in the private "privacy" preferences file.
 */
package com.quavoto.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the player has agreed to, kept in SharedPreferences.
 */
public class SharedInfoService {
    private static final String KEY_AGREE_PROTOCOL = "agree_protocol";

    private final SharedPreferences mPreferences;

    private SharedInfoService(Context context) {
        mPreferences = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    /**
     * Makes a new wrapper on each call; all of them share the same preferences file.
     */
    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean isAgreeProtocl() {
        // Returns false when the flag was never written, so a first run shows the consent dialog.
        return mPreferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocl(boolean agree) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // read right after sees the new flag.
        mPreferences.edit().putBoolean(KEY_AGREE_PROTOCOL, agree).apply();
    }
}
