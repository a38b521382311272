/* Stand-in for the fusion SDK's JyUtil (the host program can't be had here): the app's SharedPreferences. */
package com.oblelio.fusionsdk.util;

import android.content.Context;

public class JyUtil {
    private static final String NAME = "fusionsdk";

    /** the value kept under key; "" when there is none */
    public static String getSharedPreferences(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSharedPreferences(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
