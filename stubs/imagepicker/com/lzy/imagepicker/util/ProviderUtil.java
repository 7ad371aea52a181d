// Stand-in for the image picker library's ProviderUtil: the authority of the app's FileProvider.
package com.lzy.imagepicker.util;

import android.content.Context;

public final class ProviderUtil {

    private ProviderUtil() {
    }

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
