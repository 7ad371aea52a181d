/*
 * Shows a horizontal row of NumberInput cells that masks a password of up to six characters as it
 * is typed. The characters live in a StringBuffer whose length also gives the index of the next
 * cell. setPaw appends a character and masks its cell, deleteLast clears a cell and removes the
 * character, and getPaw reads the buffer. The last cell is marked and given a change listener that
 * forwards the current buffer to the registered OnPawChangeListener.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class PawView extends LinearLayout {
    private StringBuffer digits;
    private OnPawChangeListener listener;

    public void setInputedListener(OnPawChangeListener onPawChangeListener) {
        this.listener = onPawChangeListener;
    }

    public PawView(Context context) {
        super(context);
        init(context);
    }

    public PawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        digits = new StringBuffer();
        setOrientation(HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.bottom_height)));
        // attachToRoot true places the inflated cells directly under this view, so getChildAt(i)
        // is cell i.
        LayoutInflater.from(context).inflate(R.layout.paw_number_view, this, true);
        setBackgroundResource(R.drawable.no_conner_white_bg_et);
        ((NumberInput) getChildAt(getChildCount() - 1)).setAsLast();
        // The last cell reports when the full password has been entered
        ((NumberInput) getChildAt(getChildCount() - 1)).setChangeListener(new NumberInput.ChangeListener() {
            @Override
            public void onChange() {
                // The listener is optional; a change that arrives before setInputedListener is
                // called is dropped.
                if (listener != null)
                    listener.onPawChanged(digits.toString());
            }
        });
    }


    public void setPaw(String number) {
        // Calls after six characters are stored are ignored.
        if (digits.length() < 6) {
            // Appending first makes digits.length() - 1 the index of the cell just filled: with
            // two characters stored, the next call stores a third and masks child 2.
            digits.append(number);
            ((NumberInput) getChildAt(digits.length() - 1)).setTextInfo("●");
        }
    }

    public void deleteLast() {
        // On an empty buffer nothing happens. Otherwise the cell is cleared before the character
        // is removed, while the length still points at that cell.
        if (digits.length() > 0) {
            ((NumberInput) getChildAt(digits.length() - 1)).setTextInfo("");
            digits.deleteCharAt(digits.length() - 1);
        }
    }

    public String getPaw() {
        return digits.toString();
    }

    public void setChage(boolean enabled) {
        // Sets the selected state on this row and on every cell alike.
        setSelected(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            ((NumberInput) getChildAt(i)).setSelectedState(enabled);
        }
    }

    public interface OnPawChangeListener {
        void onPawChanged(String paw);
    }
}
