/*
 * Opens and parses the asset file anew on every call, so repeated lookups read it again each time.
 */
package com.quavoto.plugin.helper;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads the plug-ins' settings from assets/config.properties.
 */
public class PropertyHelper {
    /**
     * Returns the value of key in the config file, or defaultValue when the key or the file is
     * missing.
     */
    public static String readConfig(Context context, String key, String defaultValue) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            return defaultValue;
        }
        // trim drops the trailing spaces that Properties keeps, e.g. "oppo.appId=123  " gives
        // "123". A missing key returns the default, also trimmed, while an unreadable file returns
        // the default untouched.
        return properties.getProperty(key, defaultValue).trim();
    }
}
