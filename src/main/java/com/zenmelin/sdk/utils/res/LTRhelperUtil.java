/*
 * Looks up a resource id by name and type in the running app's package through
 * Resources.getIdentifier, so callers need no generated R class. The typed getters and getString
 * all go through the one private lookup.
 */
package com.zenmelin.sdk.utils.res;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's own package, so the SDK needs no R class of the
 * game. An unknown name gives 0.
 */
public class LTRhelperUtil {

    public static int getStringResIDByName(Context context, String name) {
        return getResIDByName(context, name, "string");
    }

    public static int getLayoutResIDByName(Context context, String name) {
        return getResIDByName(context, name, "layout");
    }

    public static int getIdResIDByName(Context context, String name) {
        return getResIDByName(context, name, "id");
    }

    /**
     * An unknown name resolves to id 0, and Context.getString then throws
     * Resources.NotFoundException instead of returning a string.
     */
    public static String getString(Context context, String name) {
        return context.getString(getStringResIDByName(context, name));
    }

    private static int getResIDByName(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
