// Stand-in for the emoji library's span display (obfuscated name com.sj.emoji.b_2): each emoji in a text
// that has a drawable named prefix + its hex code point (e.g. "emoji_0x1f604") is shown as that image.
package com.sj.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private static final int VARIATION_SELECTOR_16 = 0xfe0f;
    /** Resource id by resource name; 0 where the app has no such image. */
    private static final Map<String, Integer> RESOURCE_IDS = new HashMap<>();

    private b_2() {
    }

    /** The size an emoji image takes in the view's text: the height of one line of it. */
    public static int a(TextView textView) {
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    /**
     * Marks every emoji of the text that has an image with an ImageSpan of size x size, and returns the
     * same text. Spans that are already there stay.
     */
    public static Spannable a(Context context, Spannable text, int size, String prefix, c_2 hook) {
        if (text == null) {
            return null;
        }
        int index = 0;
        while (index < text.length()) {
            int codePoint = Character.codePointAt(text, index);
            int end = index + Character.charCount(codePoint);
            // Letters and ordinary punctuation are never emoji.
            if (codePoint >= 0x2000) {
                int resId = resourceId(context, prefix + Integer.toHexString(codePoint));
                if (resId != 0) {
                    if (end < text.length() && text.charAt(end) == VARIATION_SELECTOR_16) {
                        end++;
                    }
                    if (text.getSpans(index, end, ImageSpan.class).length == 0) {
                        Drawable drawable = ContextCompat.getDrawable(context, resId);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, size, size);
                            text.setSpan(new ImageSpan(drawable), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            index = end;
        }
        return text;
    }

    private static int resourceId(Context context, String name) {
        synchronized (RESOURCE_IDS) {
            Integer cached = RESOURCE_IDS.get(name);
            if (cached != null) {
                return cached;
            }
            Resources resources = context.getResources();
            int id = resources.getIdentifier(name, "mipmap", context.getPackageName());
            if (id == 0) {
                id = resources.getIdentifier(name, "drawable", context.getPackageName());
            }
            RESOURCE_IDS.put(name, id);
            return id;
        }
    }
}
