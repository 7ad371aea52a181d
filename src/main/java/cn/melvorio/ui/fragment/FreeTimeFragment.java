/*
 * Lets a user view and pick free hours for one day, shown as three three-column grids of one-hour
 * slots that cover 6:00 to 24:00. The day (a DayTime) and an optional schedule id come from the
 * fragment arguments. With no schedule id, the slots can be toggled and loadFreeTime is called
 * with common set to true; otherwise that schedule's free time is loaded and the slots get no
 * click handling. All three adapters read and write the single selectedHours list, which
 * loadFreeTime fills from the server and the save button sends back as a comma-separated string.
 * getWeekNo and getSelectedHoursText expose the day and the current selection to callers.
 */
package cn.melvorio.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FreeTimeFragmentBinding;
import cn.melvorio.binding.FreeTimeItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.DayTime;
import cn.melvorio.model.FreeTime;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class FreeTimeFragment extends BindingFragment {
    private FreeTimeFragmentBinding binding;
    /**
     * The day this page shows: its weekNo is sent with every load and save, and its week label
     * goes on the save button.
     */
    private DayTime dayTime;
    /**
     * Empty or null means editable mode; any other value turns off slot clicks and is sent as the
     * id when loading free time.
     */
    private String scheduleId;
    /**
     * True from onStart to onFinish of a save request; taps on the save button start no new save
     * while it is set.
     */
    private boolean saving = false;
    /**
     * Only loadCourseTabs uses this; it calls set and add on it, so after that call it no longer
     * holds the current time.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Hour values 6–11, 12–17 and 18–23; each value v is shown as the slot v:00-(v+1):00.
     */
    private List<Integer> morningSlots, afternoonSlots, eveningSlots;
    /**
     * Hours the user picked, in the order they were picked; shared by all three adapters, the save
     * button and getSelectedHoursText.
     */
    private List<Integer> selectedHours;
    private BindingRecyclerAdapter<Integer> morningAdapter, afternoonAdapter, eveningAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.free_time_fragment;
    }

    @Override
    public void initViews() {
        binding = (FreeTimeFragmentBinding) getBinding();
        // The arguments must carry the DayTime under this key; dayTime is dereferenced a few lines
        // below, so a missing object throws there.
        dayTime = getArguments().getParcelable("intent_object");
        scheduleId = getArguments().getString("intent_string_one");

        // INVISIBLE hides the button but keeps its space in the layout.
        binding.btnSave.setVisibility(View.INVISIBLE);

        binding.btnSave.setText("保存" + dayTime.week + "空闲时间");

        GridLayoutManager glmOne = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager glmTwo = new GridLayoutManager(getActivity(), 3);
        GridLayoutManager glmThree = new GridLayoutManager(getActivity(), 3);

        // Each grid gets its own manager because a RecyclerView LayoutManager can be attached to
        // only one RecyclerView at a time.
        binding.recyclerOne.setLayoutManager(glmOne);
        binding.recyclerThree.setLayoutManager(glmTwo);
        binding.recyclerTwo.setLayoutManager(glmThree);

        // The lists are created once per fragment instance, so the slots and the selection survive
        // view re-creation.
        if (morningSlots == null) {
            morningSlots = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                morningSlots.add(i + 6);
            }
        }
        if (afternoonSlots == null) {
            afternoonSlots = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                afternoonSlots.add(i + 12);
            }
        }
        if (eveningSlots == null) {
            eveningSlots = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                eveningSlots.add(i + 18);
            }
        }

        if (selectedHours == null) {
            selectedHours = new ArrayList<>();
        }

        morningAdapter = new BindingRecyclerAdapter<Integer>(morningSlots, R.layout.free_time_item) {
            @Override
            public void bindItem(android.databinding.ViewDataBinding holder, Integer hour, int position) {
                final Integer slot = hour;
                FreeTimeItemBinding freeTime = (FreeTimeItemBinding) holder;
                // Hour 8 is labelled "8:00-9:00" and hour 23 is labelled "23:00-24:00".
                freeTime.tvTime.setText(slot + ":" + "00-" + (slot + 1) + ":" + "00");
                // The selected state is taken from selectedHours on every bind, so after
                // notifyDataSetChanged each cell redraws from the list.
                if (selectedHours.contains(slot)) {
                    freeTime.tvTime.setSelected(true);
                } else {
                    freeTime.tvTime.setSelected(false);
                }

                // Click handling is attached only in editable mode.
                if (TextUtils.isEmpty(scheduleId)) {
                    freeTime.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (selectedHours.contains(slot)) {
                                // slot is declared Integer, so this calls remove(Object) and
                                // removes the value 8, not the element at index 8; an int here
                                // would select remove(int) and remove by position.
                                selectedHours.remove(slot);
                            } else {
                                selectedHours.add(slot);
                            }

                            // Only this adapter redraws; each hour lives in exactly one of the
                            // three lists, so the other grids are not affected.
                            notifyDataSetChanged();
                        }
                    });
                }

            }
        };

        // Same binding and toggling as the morning adapter, over hours 12–17.
        afternoonAdapter = new BindingRecyclerAdapter<Integer>(afternoonSlots, R.layout.free_time_item) {
            @Override
            public void bindItem(android.databinding.ViewDataBinding holder, Integer hour, int position) {
                final Integer slot = hour;
                FreeTimeItemBinding freeTime = (FreeTimeItemBinding) holder;
                freeTime.tvTime.setText(slot + ":" + "00-" + (slot + 1) + ":" + "00");

                if (selectedHours.contains(slot)) {
                    freeTime.tvTime.setSelected(true);
                } else {
                    freeTime.tvTime.setSelected(false);
                }

                if (TextUtils.isEmpty(scheduleId)) {
                    freeTime.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (selectedHours.contains(slot)) {
                                selectedHours.remove(slot);
                            } else {
                                selectedHours.add(slot);
                            }

                            notifyDataSetChanged();
                        }
                    });
                }

            }
        };

        // Same binding and toggling as the morning adapter, over hours 18–23.
        eveningAdapter = new BindingRecyclerAdapter<Integer>(eveningSlots, R.layout.free_time_item) {
            @Override
            public void bindItem(android.databinding.ViewDataBinding holder, Integer hour, int position) {
                final Integer slot = hour;
                FreeTimeItemBinding freeTime = (FreeTimeItemBinding) holder;
                freeTime.tvTime.setText(slot + ":" + "00-" + (slot + 1) + ":" + "00");

                if (selectedHours.contains(slot)) {
                    freeTime.tvTime.setSelected(true);
                } else {
                    freeTime.tvTime.setSelected(false);
                }

                if (TextUtils.isEmpty(scheduleId)) {
                    freeTime.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (selectedHours.contains(slot)) {
                                selectedHours.remove(slot);
                            } else {
                                selectedHours.add(slot);
                            }

                            notifyDataSetChanged();
                        }
                    });
                }

            }
        };
        binding.recyclerOne.setAdapter(morningAdapter);
        // afternoonAdapter goes to recyclerThree and eveningAdapter goes to recyclerTwo; all three
        // managers are identical three-column grids.
        binding.recyclerThree.setAdapter(afternoonAdapter);
        binding.recyclerTwo.setAdapter(eveningAdapter);
    }

    @Override
    public void initData() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection sends no request and shows no message.
                if (selectedHours.size() == 0) {

                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (Integer i : selectedHours) {
                        // Each hour is followed by a comma, and the last comma is then dropped:
                        // [8, 14] gives "8,14".
                        stringBuffer.append(i + ",");
                    }
                    stringBuffer.setLength(stringBuffer.length() - 1);

                    // saving is set only in the save request's onStart and cleared in its
                    // onFinish, so taps are skipped while a save is in flight.
                    if (!saving) {
                        saveFreeTime(stringBuffer.toString());
                    }

                }
            }
        });
    }


    public int getWeekNo() {
        // Returns -11 when dayTime is null, for example before initViews has read the arguments.
        return dayTime != null ? dayTime.weekNo : -11;
    }

    /**
     * 获取用户选择时间
     */
    public String getSelectedHoursText() {
        // Returns null before initViews creates the list and "" when nothing is selected.
        // Otherwise the hours are joined with commas in the order they were picked: picking 14 and
        // then 8 gives "14,8".
        if (selectedHours != null) {
            if (selectedHours.size() == 0) {
                return "";
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                for (Integer i : selectedHours) {
                    stringBuffer.append(i + ",");
                }
                stringBuffer.setLength(stringBuffer.length() - 1);
                return stringBuffer.toString();
            }
        }
        return null;
    }

    @Override
    public void loadData() {
        // Editable mode asks with an empty id and common set to true; a schedule id is sent as the
        // id with common set to false.
        if (TextUtils.isEmpty(scheduleId)) {
            loadFreeTime("", true);
        } else {
            loadFreeTime(scheduleId, false);
        }
    }

    private void saveFreeTime(String freeTimes) {
        // The day's weekNo and the joined hours are the only data sent.
        ApiClient.changeFreeTime(String.valueOf(dayTime.weekNo), freeTimes,
                getActivity(), new ResultCallback() {

                    // onFinish closes what onStart opened: it dismisses the dialog and clears the
                    // saving flag.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ((BaseActivity) getActivity()).dissMissMydialog();
                        saving = false;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        saving = true;
                        ((BaseActivity) getActivity()).showMyDialog("保存中...", false);
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        if (result.isSuccess()) {
                            showToast("保存成功");
                        }
                    }
                });
    }


    /**
     * 按条件加载空闲时间
     */
    private void loadFreeTime(String id, boolean common) {
        // The callbacks cast getActivity() to BaseActivity for the dialog, so the host activity
        // must be a BaseActivity.
        ApiClient.getFreeTimeByCondition(String.valueOf(dayTime.weekNo), common, id, getActivity(), new ResultCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) getActivity()).dissMissMydialog();
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                ((BaseActivity) getActivity()).showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // Only the first record is read; its freeHour is a comma-separated list of
                    // hours such as "8,14".
                    List<FreeTime> freeTimes = JsonUtils.parseList(String.valueOf(result.getResult()), FreeTime.class);
                    if (freeTimes != null && freeTimes.size() > 0) {
                        String hours = freeTimes.get(0).getFreeHour();
                        // A day page re-created by the pager loads again: its hours replace the
                        // selection instead of being added twice.
                        selectedHours.clear();
                        // An empty freeHour leaves the selection empty. Each piece must be a plain
                        // integer, because parseInt throws NumberFormatException on anything else,
                        // such as " 8".
                        if (!TextUtils.isEmpty(hours)) {
                            String[] hoursArray = hours.split(",");
                            for (int i = 0; i < hoursArray.length; i++) {
                                selectedHours.add(Integer.parseInt(hoursArray[i]));
                            }
                        }
                        // All three grids redraw because the loaded hours can fall into any of
                        // them.
                        morningAdapter.notifyDataSetChanged();
                        afternoonAdapter.notifyDataSetChanged();
                        eveningAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void loadCourseTabs() {
        // calendar.YEAR is the static field Calendar.YEAR reached through the instance.
        int year = calendar.get(calendar.YEAR);
        HashMap<String, String> params = new HashMap<>();
        // Month and day are padded to two digits: month "3" and day "7" give "<year>-03-07".
        String startD = year + "-" + (Integer.parseInt(dayTime.month) < 10 ? "0" + dayTime.month : dayTime.month)
                + "-" + (Integer.parseInt(dayTime.num) < 10 ? "0" + dayTime.num : dayTime.num);

        // The calendar is moved to the same day and then one day forward to get the end of the
        // range. add rolls over month and year, so the last day of December ends in January of the
        // next year, which endD reads from calendar.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayTime.num));
        calendar.set(Calendar.MONTH, Integer.parseInt(dayTime.month) - 1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        // Calendar.MONTH is zero-based, so one is subtracted when setting it above and added back
        // here.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String open = "";
        String close = "";
        if (month < 10) {
            open = "0" + month;
        } else {
            open = String.valueOf(month);
        }

        if (day < 10) {
            close = "0" + day;
        } else {
            close = String.valueOf(day);
        }

        String endD = calendar.get(Calendar.YEAR) + "-" + open + "-" + close;

        // regionTime is the start and end dates joined by a comma, covering this day and the next.
        params.put("regionTime", startD + "," + endD);
        ApiClient.getClassSchedule(Constant.UUROLE, params, getActivity(), new ResultCallback() {

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<CourseTab> courseTabs = JsonUtils.parseList(String.valueOf(result.getResult()), CourseTab.class);
                    if (courseTabs != null && courseTabs.size() > 0) {
                        for (CourseTab courseTab : courseTabs) {
                            DateUtils.formatTime(courseTab.getClassTime());
                            DateUtils.formatTime(courseTab.getEndTime());
                        }
                    }
                }
            }
        });
    }
}
