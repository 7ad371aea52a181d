/*
 * Stand-in for shawnlin's NumberPicker (com.shawnlin.numberpicker), which Maven Central does not
 * serve. Written from the app's calls (setMinValue, setMaxValue, getValue, setFormatter,
 * setOnValueChangedListener): the platform's NumberPicker does the picking; this class adds the
 * library's own Formatter and OnValueChangeListener types and hands them on to it.
 */
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    /** Gives the text shown for a value. */
    public interface Formatter {
        String format(int value);
    }

    /** Told when the picked value changes. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormatter(final Formatter formatter) {
        super.setFormatter(formatter == null ? null : new android.widget.NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.format(value);
            }
        });
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }
}
