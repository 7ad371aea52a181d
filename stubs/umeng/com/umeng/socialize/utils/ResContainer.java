// Stand-in for the Umeng share SDK's ResContainer: looks up the app's resources by name.
package com.umeng.socialize.utils;

import android.content.Context;

public class ResContainer {

    /** The id of resource {@code name} of the given type ("drawable", "string", ...), 0 when there is none. */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The string resource named {@code name}; throws Resources.NotFoundException when there is none. */
    public static String getString(Context context, String name) {
        return context.getString(getResourceId(context, "string", name));
    }
}
