/*
 * Shows a bottom sheet with year and month wheels and reports the confirmed pair as strings to a
 * listener. onCreate builds the lists, onCreateView fills and presets the wheels, and
 * onViewCreated wires the buttons. OK reports the selected entries and then dismisses; Cancel only
 * dismisses.
 */
package cn.melvorio.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.melvorio.R;
import cn.melvorio.binding.TimeChooseBinding;
import cn.melvorio.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeChooseDialog extends DialogFragment {
    private TimeChooseBinding binding;
    private List<String> years;
    private List<String> months;
    private Calendar calendar;
    private OnTimeChooseListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.Bottom_Up_Dialog);
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        years = new ArrayList<>();
        // Years run from 1970 to the current year inclusive, oldest first, so the last index is
        // the current year.
        for (int i = 1970; i <= year; i++) {
            years.add(String.valueOf(i));
        }
        months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(String.valueOf(i));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.time_choose, null, false);
        binding.year.setDataList(years);
        binding.month.setDataList(months);
        binding.year.setInitPosition(years.size() - 1);
        // Calendar.MONTH is zero-based, so adding 1 matches the list: in March, MONTH is 2, and
        // the text "3" sits at index 2.
        binding.month.setInitPosition(findPosition(months, String.valueOf(calendar.get(Calendar.MONTH) + 1)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The wheels return indices into the same lists they were given, so the chosen
                    // strings come back unchanged, for example "2020" and "7".
                    listener.onTimeChoose(years.get(binding.year.getSelectedItem()), months.get(binding.month.getSelectedItem()));
                }
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Fills the full width and a third of the screen height, anchored at the bottom; this runs
        // in onResume, when the dialog's window exists.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
    }

    /**
     * Performs a linear search with TextUtils.equals; a missing or null target falls back to index
     * 0.
     */
    public int findPosition(List<String> list, String target) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(target, list.get(i))) {
                return i;
            }
        }
        return 0;
    }

    public void setOnTimeChooseListener(OnTimeChooseListener onTimeChooseListener) {
        listener = onTimeChooseListener;
    }

    public interface OnTimeChooseListener {
        void onTimeChoose(String year, String month);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
        binding.unbind();
        binding = null;
        calendar = null;
        years= null;
        months = null;
    }
}
