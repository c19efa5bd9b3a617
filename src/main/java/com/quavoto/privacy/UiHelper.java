/*
 * Resolves a resource id from its name and type strings at run time through
 * Resources.getIdentifier.
 */
package com.quavoto.privacy;

import android.content.Context;

public class UiHelper {
    /**
     * The id of the resource of that name and type in the app's package, or 0 when there is none.
     */
    public static int getId(String name, String type, Context context) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
