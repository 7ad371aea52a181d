/*
 * Builds and shows the app's dialogs through static methods. Each method inflates a data-binding
 * layout, wires its views to a listener from the caller, shows an AlertDialog and then sizes the
 * window from ScreenUtils' screen width and height. None of the click handlers set in this class
 * dismiss a dialog; each method returns the shown AlertDialog, so the caller closes it from inside
 * its callbacks. The bottom-sheet choosers share inflateChooserLayout, createBuilder and
 * showDialog, and several read static lists in Constant, filling them through ApiClient while they
 * are empty. Static state links calls: countDownView holds the latest recent-course countdown, and
 * Constant.selectedDate carries the change-class calendar's chosen day to its confirm button.
 */
package cn.melvorio.util;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvorio.R;
import cn.melvorio.adapter.CalendarMonthAdapter;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.ArrangeDialogBinding;
import cn.melvorio.binding.AuditionDialogBinding;
import cn.melvorio.binding.ChangeClassDialogBinding;
import cn.melvorio.binding.ChooseDialogLayoutBinding;
import cn.melvorio.binding.CommentDialogBinding;
import cn.melvorio.binding.DateTimePicBinding;
import cn.melvorio.binding.DelDialogLayoutBinding;
import cn.melvorio.binding.EaseLoginDialogBinding;
import cn.melvorio.binding.FragmentShareBinding;
import cn.melvorio.binding.GradeScorpeLayoutBinding;
import cn.melvorio.binding.HourDialogBinding;
import cn.melvorio.binding.HourMinuteDialogBinding;
import cn.melvorio.binding.LiveSignDialogBinding;
import cn.melvorio.binding.MessageDialogBinding;
import cn.melvorio.binding.MessageToastDialogBinding;
import cn.melvorio.binding.NumberInputItemBinding;
import cn.melvorio.binding.NumberInputLayoutBinding;
import cn.melvorio.binding.NumberInputPawLayoutBinding;
import cn.melvorio.binding.NumberLayoutBinding;
import cn.melvorio.binding.OkOrNoLayoutBinding;
import cn.melvorio.binding.QuitLiveDialogBinding;
import cn.melvorio.binding.RecentClassDialogBinding;
import cn.melvorio.binding.RecentClassItemBinding;
import cn.melvorio.binding.RecentDialogBinding;
import cn.melvorio.binding.ReportDialogBinding;
import cn.melvorio.binding.SexItemBinding;
import cn.melvorio.binding.SignupDialogBinding;
import cn.melvorio.binding.SocializeShareMenuItemBinding;
import cn.melvorio.binding.TeacherAddAgencyDialogBinding;
import cn.melvorio.binding.TimeChooseBinding;
import cn.melvorio.binding.TimeDialogBinding;
import cn.melvorio.binding.ToastMessageDialogBinding;
import cn.melvorio.binding.TrailRefundDialogBinding;
import cn.melvorio.binding.VersionDialogBinding;
import cn.melvorio.customview.CountDownView;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.customview.PawView;
import cn.melvorio.customview.SelectionListener;
import cn.melvorio.model.AgencyGrade;
import cn.melvorio.model.AgencySubject;
import cn.melvorio.model.Audition;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.DictItem;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MyDate;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.FogetPayPaw;
import cn.melvorio.ui.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DialogHelper {
    /**
     * Callbacks of showRecentCourseDialog. onConfirm fires from the go button and onReset from the
     * close icon, and each is handed that dialog's CountDownView.
     */
    public interface RecentCourseListener {
        void onReset(CountDownView countDownView);
        void onConfirm(CountDownView countDownView);
    }

    /**
     * Callbacks of showGradeScoreDialog, one per row. Each fires after its row's checkbox has been
     * made the only checked one.
     */
    public interface GradeScoreListener {
        void onOptionOne();
        void onOptionTwo();
        void onOptionThree();
    }

    /**
     * Callbacks of showOkOrNoDialog. onYes follows a tap on the first row and onNo a tap on the
     * second, each after the two checkboxes have been switched.
     */
    public interface OkOrNoListener {
        void onYes();
        void onNo();
    }

    /**
     * Callbacks of showDateRangeDialog. onDatesPicked receives a two-element list with the start
     * date first, and only once both ends have been set.
     */
    public interface DateRangeListener {
        void onCancel();
        void onDatesPicked(List<Date> dates);
    }

    /**
     * Callbacks of showNumberInputDialog. onInput receives whatever value the PawView reports
     * through its change listener, not the single key tapped, and onForget runs just before the
     * forgotten-password screen is started.
     */
    public interface PasswordListener {
        void onForget();
        void onInput(String value);
    }

    /**
     * Callbacks of showNumberInputPawDialog, which keeps no input of its own. onInput receives one
     * key per tap and onDelete a tap on the delete key, so the caller must build and hold the
     * entered text.
     */
    public interface PawInputListener {
        void onDelete();
        void onInput(String value);
    }

    /**
     * Callbacks of showRecentClassDialog. onCourseSelected gets the tapped row's CourseTab, and
     * onCancel comes from the close icon.
     */
    public interface CourseClassListener {
        void onCancel();
        void onCourseSelected(CourseTab course);
    }

    /**
     * Two-button callback shared by the message, delete, audition and refund dialogs. ok and
     * cancel only report the tap and leave closing the dialog to the caller.
     */
    public interface ConfirmListener {
        void cancel();
        void ok();
    }

    /**
     * Result callback of the wheel and number pickers. onValueSelected receives the chosen value
     * already formatted as text, while the teacher style chooser always passes an empty string.
     */
    public interface ValueListener {
        void onCancel();
        void onValueSelected(String value);
    }

    /**
     * Callbacks of showSignupDialog: check gets 0 or 1 from the radio group, submit gets the
     * number picker's raw value, and close comes from the close icon.
     */
    public interface SignupListener {
        void check(int ischeck);
        void submit(int maxCount);
        void close();
    }

    /**
     * Callback of showShareDialog, carrying the SHARE_MEDIA of the tapped grid cell.
     */
    public interface ShareListener {
        void onShareSelected(com.umeng.socialize.bean.SHARE_MEDIA sharePlatform);
    }

    /**
     * Shows a centred message with a single confirm button, styled R.style.Dialog, and renders a
     * null message as empty text. The window is fixed at three quarters of the screen width wide
     * and half of it high, so on a screen 1080 pixels wide it is 810 by 540.
     */
    public static AlertDialog showToastMessageDialog(Context context, String message, final ConfirmListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        MessageToastDialogBinding binding = (MessageToastDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_toast_dialog, null, false);
        builder.setView(binding.getRoot());
        binding.tvMsg.setText(StringUtils.nullToEmpty(message));
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.ok();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Sizing comes after show(), because the dialog window applies its own layout when shown
        // and would replace values set earlier; every dialog in this class follows this order.
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenWidth / 2);
        return dialog;
    }

    /**
     * Callback of showReportDialog with the selected option's text and its type 1, 2 or 3, or an
     * empty text and 0 when no option was selected.
     */
    public interface ReportListener {
        void onReport(String content, int type);
    }

    /**
     * Callbacks of showLiveSignDialog. onViewReady is called synchronously while the dialog is
     * still being built, before it is shown, with its countdown TextView.
     */
    public interface SignListener {
        void onViewReady(TextView countDown);
        void onCancel();
    }

    /**
     * Callbacks of showCommentDialog: onSubmit comes from the ok button with the typed text and
     * the rating cut to an int, onCancelled from the cancel button, and onDismiss from the close
     * image.
     */
    public interface CommentListener {
        void onDismiss();
        void onSubmit(String feedback,int rate);
        void onCancelled();
    }

    /**
     * Uses the same fixed-size window as showToastMessageDialog but on the message_dialog layout,
     * with both a cancel and a confirm button wired to the ConfirmListener.
     */
    public static AlertDialog showMessageDialog(Context context, String message, final ConfirmListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        MessageDialogBinding binding = (MessageDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_dialog, null, false);
        builder.setView(binding.getRoot());
        binding.tvMsg.setText(StringUtils.nullToEmpty(message));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.cancel();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.ok();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenWidth / 2);
        return dialog;
    }

    /**
     * Single-button message dialog on the toast_message_dialog layout; its wiring and fixed sizing
     * match showToastMessageDialog, and only the layout differs.
     */
    public static AlertDialog showToastDialog(Context context, String message, final ConfirmListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        ToastMessageDialogBinding binding = (ToastMessageDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.toast_message_dialog, null, false);
        builder.setView(binding.getRoot());
        binding.tvMsg.setText(StringUtils.nullToEmpty(message));
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.ok();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenWidth / 2);
        return dialog;
    }

    /**
     * Confirmation dialog whose height follows its content. With showConfirm false, the confirm
     * button and its divider are hidden, leaving only cancel; the confirm listener is still
     * attached but cannot be tapped while the button is gone.
     */
    public static AlertDialog showDeleteDialog(Context context, final ConfirmListener confirmListener, boolean showConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        DelDialogLayoutBinding binding = (DelDialogLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.del_dialog_layout, null, false);
        builder.setView(binding.getRoot());
        if (!showConfirm) {
            binding.tvConfirm.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.cancel();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.ok();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Unlike the message dialogs, the height wraps the content, so hiding the confirm row
        // shrinks the window instead of leaving a gap.
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    /**
     * Shared body of the bottom-sheet choosers. The list is fixed at a third of the screen height,
     * so long lists scroll inside it, and the cancel/ok menu row is made visible only when show is
     * true; otherwise llMenu keeps the visibility the layout declares.
     */
    private static ChooseDialogLayoutBinding inflateChooserLayout(Context context, RecyclerView.LayoutManager layoutManager, boolean show) {
        ChooseDialogLayoutBinding chooseBinding = (ChooseDialogLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.choose_dialog_layout, null, false);
        if (show) chooseBinding.llMenu.setVisibility(View.VISIBLE);
        chooseBinding.chooseRecycler.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        chooseBinding.chooseRecycler.setLayoutManager(layoutManager);
        return chooseBinding;
    }

    /**
     * Every chooser built through this helper gets the ChooseDialog style, which differs from the
     * Dialog style of the centred dialogs.
     */
    private static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.ChooseDialog);
    }

    /**
     * Creates and shows a chooser, then pins it to the bottom edge at full width with content
     * height. The window calls come after show() for the same reason as in the message dialogs.
     */
    private static AlertDialog showDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Single-select callback of the choosers. The item is the tapped element of the list the
     * chooser was built on, so the caller casts it to that element type.
     */
    public interface ItemSelectListener {
        void onItemSelected(Object item);
    }

    /**
     * Lists the grades read from RealmDao in one column and checks the row whose id equals id,
     * ignoring case. id must not be null, since equalsIgnoreCase is called on it. A tap reports
     * the row's GradeInfo without changing any checkbox.
     */
    public static AlertDialog showGradeChooser(Context context, final String id, final ItemSelectListener listener) {
        List<GradeInfo> grades = RealmDao.getGrades();
        final ChooseDialogLayoutBinding chooseBinding = inflateChooserLayout(context, new LinearLayoutManager(context), false);
        AlertDialog.Builder builder = createBuilder(context);
        builder.setView(chooseBinding.getRoot());
        chooseBinding.chooseRecycler.setAdapter(new BindingRecyclerAdapter<GradeInfo>(grades, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final GradeInfo item, int position) {
                SexItemBinding itemBinding = (SexItemBinding) binding1;
                // Each row root is given full width and content height explicitly, here and in the
                // other lists of this class.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.text.setText(item.getName());
                // Both branches set the checkbox because RecyclerView reuses row views, and a row
                // recycled from a checked grade would otherwise stay checked.
                if (id.equalsIgnoreCase(item.getId())) {
                    itemBinding.checkBox.setChecked(true);
                } else {
                    itemBinding.checkBox.setChecked(false);

                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(item);
                    }
                });
            }
        });
        return showDialog(builder);
    }

    /**
     * Two-column grid of the given subjects. A null list is replaced by an empty one so the
     * adapter still gets a list. The row whose subject name equals name, ignoring case, is
     * checked; an empty or null name leaves every checkbox as it is.
     */
    public static AlertDialog showAgencySubjectChooser(Context context, List<AgencySubject> subjects, final String name, final ItemSelectListener listener) {
        final ChooseDialogLayoutBinding chooseBinding = inflateChooserLayout(context, new GridLayoutManager(context, 2), false);
        AlertDialog.Builder builder = createBuilder(context);
        builder.setView(chooseBinding.getRoot());
        if (subjects == null) subjects = new ArrayList<>();

        chooseBinding.chooseRecycler.setAdapter(new BindingRecyclerAdapter<AgencySubject>(subjects, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final AgencySubject item, int position) {
                SexItemBinding itemBinding = (SexItemBinding) binding1;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.text.setText(item.getSubjectName());
                if (!TextUtils.isEmpty(name)) {
                    if (name.equalsIgnoreCase(item.getSubjectName())) {
                        itemBinding.checkBox.setChecked(true);
                    } else {
                        itemBinding.checkBox.setChecked(false);
                    }
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(item);
                    }
                });
            }
        });
        return showDialog(builder);
    }

    /**
     * Same as showAgencySubjectChooser for AgencyGrade items, matched on grade name, with a null
     * list again replaced by an empty one.
     */
    public static AlertDialog showAgencyGradeChooser(Context context, List<AgencyGrade> list, final String name, final ItemSelectListener listener) {
        final ChooseDialogLayoutBinding chooseBinding = inflateChooserLayout(context, new GridLayoutManager(context, 2), false);
        AlertDialog.Builder builder = createBuilder(context);
        builder.setView(chooseBinding.getRoot());
        if (list == null) list = new ArrayList<>();

        chooseBinding.chooseRecycler.setAdapter(new BindingRecyclerAdapter<AgencyGrade>(list, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final AgencyGrade item, int position) {
                SexItemBinding itemBinding = (SexItemBinding) binding1;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.text.setText(item.getGradeName());
                if (!TextUtils.isEmpty(name)) {
                    if (name.equalsIgnoreCase(item.getGradeName())) {
                        itemBinding.checkBox.setChecked(true);
                    } else {
                        itemBinding.checkBox.setChecked(false);
                    }
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(item);
                    }
                });
            }
        });
        return showDialog(builder);
    }

    /**
     * Shows the shared Constant.bookversions list in one column and checks the entry whose dict
     * key equals key, ignoring case; key must not be null. The adapter is constructed on that same
     * list object, which the network fill below refills.
     */
    public static AlertDialog showBookVersionChooser(final Context context, final String key, final ItemSelectListener listener) {
        final ChooseDialogLayoutBinding chooseBinding = inflateChooserLayout(context, new LinearLayoutManager(context), false);
        AlertDialog.Builder builder = createBuilder(context);
        builder.setView(chooseBinding.getRoot());
        final BindingRecyclerAdapter<DictItem> adapter = new BindingRecyclerAdapter<DictItem>(Constant.bookversions, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final DictItem item, int position) {
                SexItemBinding itemBinding = (SexItemBinding) binding1;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.text.setText(item.getDictValue());
                if (key.equalsIgnoreCase(item.getDictKey())) {
                    itemBinding.checkBox.setChecked(true);
                } else {
                    itemBinding.checkBox.setChecked(false);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.onItemSelected(item);
                    }
                });
            }
        };
        chooseBinding.chooseRecycler.setAdapter(adapter);
        // The versions are fetched only while the cache is empty. A failed response leaves it
        // empty, so the next opening of this chooser asks again, while a success serves every
        // later opening from memory.
        if (Constant.bookversions.size() <= 0) {
            ApiClient.getDictByCode("book_version", context, new ResultCallback() {
                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    // The progress bar is visible from the start of the request to its finish,
                    // whether it succeeds or fails.
                    chooseBinding.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    chooseBinding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JsonResult jsonResult) {
                    if (jsonResult.isSuccess()) {
                        List<DictItem> dictItems = JsonUtils.parseDictItems(String.valueOf(jsonResult.getResult()));
                        // The list is refilled in place rather than replaced, because the adapter
                        // was built on this list object; the adapter is then told the data
                        // changed.
                        Constant.bookversions.clear();
                        Constant.bookversions.addAll(dictItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        return showDialog(builder);
    }

    /**
     * Two-column version of the same cache-then-fetch pattern over Constant.subjects, loaded
     * through ApiClient.getAllSubjects and matched on subject id. An empty id leaves the
     * checkboxes as they are.
     */
    public static AlertDialog showSubjectChooser(Context context, final String id, final ItemSelectListener listener) {
        final ChooseDialogLayoutBinding chooseBinding = inflateChooserLayout(context, new GridLayoutManager(context, 2), false);
        AlertDialog.Builder builder = createBuilder(context);
        builder.setView(chooseBinding.getRoot());
        final BindingRecyclerAdapter<Subject> adapter = new BindingRecyclerAdapter<Subject>(Constant.subjects, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final Subject item, int position) {
                SexItemBinding itemBinding = (SexItemBinding) binding1;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.text.setText(item.getName());
                if (!TextUtils.isEmpty(id)) {
                    if (id.equalsIgnoreCase(item.getId())) {
                        itemBinding.checkBox.setChecked(true);
                    } else {
                        itemBinding.checkBox.setChecked(false);
                    }
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemSelected(item);
                    }
                });
            }
        };
        chooseBinding.chooseRecycler.setAdapter(adapter);
        if (Constant.subjects.size() <= 0) {
            ApiClient.getAllSubjects(context, new ResultCallback() {
                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    chooseBinding.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    chooseBinding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JsonResult jsonResult) {
                    if (jsonResult.isSuccess()) {
                        List<Subject> objects = JsonUtils.parseSubjects(String.valueOf(jsonResult.getResult()));
                        Constant.subjects.clear();
                        Constant.subjects.addAll(objects);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }


        return showDialog(builder);
    }

    /**
     * Multi-select list over Constant.teacherstyles with the cancel/ok menu shown. The caller's
     * styles map is the selection: a row is checked when its dict key is in the map, and each tap
     * changes the map in place while the dialog is open.
     */
    public static AlertDialog showTeacherStyleChooser(Context context, final HashMap<String, String> styles, final ValueListener listener) {
        final ChooseDialogLayoutBinding chooseBinding = inflateChooserLayout(context, new LinearLayoutManager(context), true);
        chooseBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });
        chooseBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ok passes an empty string; the chosen styles are read back by the caller from
                // the map it passed in.
                listener.onValueSelected("");
            }
        });
        AlertDialog.Builder builder = createBuilder(context);
        builder.setView(chooseBinding.getRoot());
        final BindingRecyclerAdapter<DictItem> adapter = new BindingRecyclerAdapter<DictItem>(Constant.teacherstyles, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final DictItem item, int position) {
                final SexItemBinding itemBinding = (SexItemBinding) binding1;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A null entry is bound with no text change and no click handler.
                if (item != null) {
                    itemBinding.text.setText(item.getDictValue());
                    if (styles.containsKey(item.getDictKey())) {
                        itemBinding.checkBox.setChecked(true);
                    } else {
                        itemBinding.checkBox.setChecked(false);
                    }
                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggle example: tapping a row whose key is absent puts its key and
                            // value into the map and checks the box; a second tap removes the key
                            // and clears the box.
                            if (!styles.containsKey(item.getDictKey())) {
                                styles.put(item.getDictKey(), item.getDictValue());
                                itemBinding.checkBox.setChecked(true);
                            } else {
                                styles.remove(item.getDictKey());
                                itemBinding.checkBox.setChecked(false);
                            }
                        }
                    });
                }
            }
        };
        chooseBinding.chooseRecycler.setAdapter(adapter);
        // Filled from the dict code teach_style while the cache is empty, with the same progress
        // bar and in-place refill as the book versions.
        if (Constant.teacherstyles.size() <= 0) {
            ApiClient.getDictByCode("teach_style", context, new ResultCallback() {
                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    chooseBinding.progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    chooseBinding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JsonResult jsonResult) {
                    if (jsonResult.isSuccess()) {
                        List<DictItem> dictItems = JsonUtils.parseDictItems(String.valueOf(jsonResult.getResult()));
                        Constant.teacherstyles.clear();
                        Constant.teacherstyles.addAll(dictItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }


        return showDialog(builder);
    }

    /**
     * 选择日期的对话框
     * @param context 上下文
     * @param valueListener 日期监听
     */
    public static AlertDialog showPawInputDialog(final Context context, final ValueListener valueListener) {
        // Shows month and day wheels with the year wheel hidden. On ok, the listener gets the
        // month and day numbers joined by a hyphen without zero padding, so the seventh of March
        // arrives as "3-7".
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final TimeDialogBinding binding = (TimeDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.time_dialog, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        binding.yearStart.setVisibility(View.GONE);
        // 日历初始化
        final Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.YEAR);

        // Month labels are the strings "1" to "12", so wheel index i stands for month i + 1 and
        // equals the Calendar.MONTH value i.
        final List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(String.valueOf(m));
        }

        final List<String> days = new ArrayList<>();
        binding.monthStart.setDataList(months);
        // The month wheel starts on the current month; indexOfValue falls back to index 0 if the
        // label is not found.
        binding.monthStart.setInitPosition(indexOfValue(months, String.valueOf(calendar.get(Calendar.MONTH) + 1)));
        // The selected index is used directly as Calendar.MONTH under the rule above, so
        // getActualMaximum gives that month's length: 28 or 29 for index 1, 30 for index 3.
        calendar.set(Calendar.MONTH, binding.monthStart.getSelectedItem());
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= maxDays; d++) {
            days.add(String.valueOf(d));
        }

        binding.dayStart.setDataList(days);
        // The day wheel opens on today's day of the month, looked up among the labels just built.
        binding.dayStart.setInitPosition(indexOfValue(days, String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))));

        // Changing the month rebuilds the day list to that month's length and moves the day wheel
        // back to its first entry, so an old day index cannot point past a shorter list.
        binding.monthStart.setLoopListener(new SelectionListener() {
            @Override
            public void onSelected(int selectedItem) {
                // Day 1 first, so that the 29th to 31st do not roll a shorter month into the next.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, Integer.parseInt(months.get(selectedItem)) - 1);
                int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // The days list is cleared and refilled in place because the ok handler reads
                // labels from this same list object.
                days.clear();
                for (int d = 1; d <= maxDays; d++) {
                    days.add(String.valueOf(d));
                }
                binding.dayStart.setDataList(days);
                binding.dayStart.setInitPosition(0);
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valueListener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two wheel indices are turned back into labels from the lists the wheels were
                // given, so a list and its wheel must stay in step.
                int mPosition = binding.monthStart.getSelectedItem();

                int dPosition = binding.dayStart.getSelectedItem();

                String m = months.get(mPosition);

                String d = days.get(dPosition);

                valueListener.onValueSelected(String.valueOf(m + "-" + d));
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }
    /**
     * 年月选择器
     * @param context 上下文
     * @param valueListener 返回值
     */
    public static AlertDialog showYearMonthPicker(final Context context, final ValueListener valueListener) {
        // Shows year and month wheels. Years run from 1970 through the current year, and the wheel
        // opens on the last entry, the current year, and on the current month. Ok reports the
        // year, a hyphen and the unpadded month, so March arrives with "-3" after the year.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final TimeChooseBinding binding = (TimeChooseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.time_choose, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        // 日历初始化
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        final List<String> years = new ArrayList<>();
        for (int y = 1970; y <= year; y++) {
            years.add(String.valueOf(y));
        }

        final List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(String.valueOf(m));
        }

        binding.year.setDataList(years);
        binding.month.setDataList(months);

        binding.year.setInitPosition(years.size() - 1);
        binding.month.setInitPosition(indexOfValue(months, String.valueOf(calendar.get(Calendar.MONTH) + 1)));

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valueListener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int yPosition = binding.year.getSelectedItem();
                int mPosition = binding.month.getSelectedItem();

                String y = years.get(yPosition);
                String m = months.get(mPosition);

                valueListener.onValueSelected(String.valueOf(y + "-" + m));
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }

    /**
     * Linear search by text equality; TextUtils.equals accepts null on either side. A value not in
     * the list returns 0, not -1, so callers always get a usable wheel position, and a missing
     * value selects the first entry.
     */
    public static int indexOfValue(List<String> values, String find) {
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.equals(find, values.get(i))) return i;
        }
        return 0;
    }

    /**
     * Finds a number among two-digit labels by padding values under 10 with a leading zero, so 7
     * is matched as "07" and 15 as "15". Like indexOfValue, it returns 0 when nothing matches,
     * which is always the case for a negative input, since -1 becomes "0-1".
     */
    public static int indexOfNumber(List<String> values, int find) {
        String num = find < 10 ? String.valueOf("0"+find) : String.valueOf(find);
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.equals(num, values.get(i))) return i;
        }
        return 0;
    }

    /**
     * Shows hour and minute wheels opened on the current time. Ok reports the two labels as
     * "HH:mm", so hour 9 and minute 5 arrive as "09:05".
     */
    public static AlertDialog showHourMinutePicker(final Context context, final ValueListener valueListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final HourMinuteDialogBinding binding = (HourMinuteDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hour_minute_dialog, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        Calendar calendar = Calendar.getInstance();
        // getMaximum gives 23 for HOUR_OF_DAY and 59 for MINUTE, so the lists run from "00" to
        // "23" and "00" to "59", and zero padding makes each list index equal its number.
        int maxHour = calendar.getMaximum(Calendar.HOUR_OF_DAY);
        final List<String> hours = new ArrayList<>();
        for (int h = 0; h <= maxHour; h++) {
            if (h < 10) {
                hours.add(String.valueOf("0" + h));
            } else {
                hours.add(String.valueOf(h));
            }
        }

        int maxMinute = calendar.getMaximum(Calendar.MINUTE);
        final List<String> minutes = new ArrayList<>();
        for (int m = 0; m <= maxMinute; m++) {
            if (m < 10) {
                minutes.add(String.valueOf("0" + m));
            } else {
                minutes.add(String.valueOf(m));
            }
        }

        binding.hour.setDataList(hours);
        binding.minute.setDataList(minutes);
        binding.hour.setInitPosition(indexOfNumber(hours, calendar.get(Calendar.HOUR_OF_DAY)));
        binding.minute.setInitPosition(indexOfNumber(minutes, calendar.get(Calendar.MINUTE)));

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valueListener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hourpos = binding.hour.getSelectedItem();
                int minute = binding.minute.getSelectedItem();

                String h = hours.get(hourpos);

                String m = minutes.get(minute);


                valueListener.onValueSelected(String.valueOf(h + ":" + m));
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }

    /**
     * Shows start and end time wheels, all four opened on the current time. Ok accepts only an end
     * strictly after the start, then reports four two-digit labels joined with no separator in the
     * order start hour, start minute, end hour, end minute, so 09:30 to 11:05 arrives as
     * "09301105".
     */
    public static AlertDialog showHourRangePicker(final Context context, final ValueListener valueListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final HourDialogBinding binding = (HourDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hour_dialog, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        Calendar calendar = Calendar.getInstance();
        int maxHour = calendar.getMaximum(Calendar.HOUR_OF_DAY);
        final List<String> hours = new ArrayList<>();
        for (int h = 0; h <= maxHour; h++) {
            if (h < 10) {
                hours.add(String.valueOf("0" + h));
            } else {
                hours.add(String.valueOf(h));
            }
        }

        int maxMinute = calendar.getMaximum(Calendar.MINUTE);
        final List<String> minutes = new ArrayList<>();
        for (int m = 0; m <= maxMinute; m++) {
            if (m < 10) {
                minutes.add(String.valueOf("0" + m));
            } else {
                minutes.add(String.valueOf(m));
            }
        }

        binding.hourView.setDataList(hours);
        binding.minuteView.setDataList(minutes);

        binding.hourEndView.setDataList(hours);
        binding.minuteEndView.setDataList(minutes);

        binding.hourView.setInitPosition(indexOfNumber(hours, calendar.get(Calendar.HOUR_OF_DAY)));
        binding.minuteView.setInitPosition(indexOfNumber(minutes, calendar.get(Calendar.MINUTE)));

        binding.hourEndView.setInitPosition(indexOfNumber(hours, calendar.get(Calendar.HOUR_OF_DAY)));
        binding.minuteEndView.setInitPosition(indexOfNumber(minutes, calendar.get(Calendar.MINUTE)));

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valueListener.onCancel();
            }
        });

        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hourpos = binding.hourView.getSelectedItem();
                int minute = binding.minuteView.getSelectedItem();
                int endhourpos = binding.hourEndView.getSelectedItem();
                int endminute = binding.minuteEndView.getSelectedItem();

                String h = hours.get(hourpos);

                String m = minutes.get(minute);

                String eh = hours.get(endhourpos);

                String emin = minutes.get(endminute);

                // Because the labels are zero padded and in order, comparing wheel indices is the
                // same as comparing the times themselves.
                boolean check = true;

                // A start hour after the end hour fails. With equal hours, the start minute must
                // be strictly less, so identical start and end times, including the untouched
                // initial state, are rejected too.
                if (hourpos > endhourpos) {
                    check = false;
                } else if(hourpos == endhourpos) {
                    if (minute > endminute) {
                        check = false;
                    } else if (minute == endminute) {
                        check = false;
                    }
                }

                if (!check) {
                    // On failure, only a toast is shown; the listener is not called and the dialog
                    // stays open.
                    Toast.makeText(context,"开始时间不能大于结束时间",Toast.LENGTH_SHORT).show();
                } else {
                    valueListener.onValueSelected(String.valueOf(h + "" + m +""+ eh + "" + emin));
                }
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }

    /**
     * Two-row choice with the default dialog style. isOpen 0 checks the first row, 1 checks the
     * second, and any other value leaves both checkboxes as the layout declares them. Each tap
     * makes its row the only checked one before calling the listener.
     */
    public static AlertDialog showOkOrNoDialog(final Context context, int isOpen, final OkOrNoListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final OkOrNoLayoutBinding binding = (OkOrNoLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ok_or_no_layout, null, false);

        if (isOpen == 0) {
            binding.checkBox.setChecked(true);
            binding.checkBox1.setChecked(false);
        } else if (isOpen == 1) {
            binding.checkBox.setChecked(false);
            binding.checkBox1.setChecked(true);
        }

        binding.rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkBox1.isChecked()) {
                    binding.checkBox1.setChecked(false);
                }
                binding.checkBox.setChecked(true);
                listener.onYes();
            }
        });

        binding.rlNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkBox.isChecked()) {
                    binding.checkBox.setChecked(false);
                }
                binding.checkBox1.setChecked(true);
                listener.onNo();
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Set by every showRecentCourseDialog call to that dialog's countdown view, so it refers to
     * the latest such dialog. This class never clears the static reference.
     */
    public static CountDownView countDownView;
    /**
     * Centred dialog at four fifths of the screen width whose countdown starts from the course's
     * class time; data must not be null, because its class time is read at once.
     */
    public static AlertDialog showRecentCourseDialog(final Context context, CourseTab data, final RecentCourseListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final RecentDialogBinding binding = (RecentDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recent_dialog, null, false);
        countDownView = binding.countDown;
        binding.countDown.setStartTime(data.getClassTime());

        binding.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm(binding.countDown);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReset(binding.countDown);
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Lists the given courses one per row as "grade/subject" plus a class-time to end-time range
     * formatted by DateUtils.formatTime; a tapped row reports its CourseTab.
     */
    public static AlertDialog showRecentClassDialog(final Context context, List<CourseTab> data, final CourseClassListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final RecentClassDialogBinding binding = (RecentClassDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recent_class_dialog, null, false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        BindingRecyclerAdapter<CourseTab> adapter = new BindingRecyclerAdapter<CourseTab>(data, R.layout.recent_class_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final CourseTab tab, int position) {
                RecentClassItemBinding itemBinding = (RecentClassItemBinding) binding1;
                itemBinding.tvSubGrade.setText(tab.getGradeName() + "/" + tab.getSubjectName());
                itemBinding.tvTime.setText(DateUtils.formatTime(tab.getClassTime()) + "-" + DateUtils.formatTime(tab.getEndTime()));
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCourseSelected(tab);
                    }
                });
            }
        };
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });
        binding.recycler.setAdapter(adapter);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Three-row single choice checked against the grade_scorpe string array. A non-empty select is
     * compared, ignoring case, with the array's first three entries and checks the matching row; a
     * select that matches none leaves the rows as declared. Once select is non-empty, the array
     * needs enough entries for each comparison reached.
     */
    public static AlertDialog showGradeScoreDialog(final Context context, String select, final GradeScoreListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] strings = context.getResources().getStringArray(R.array.grade_scorpe);
        final GradeScorpeLayoutBinding binding = (GradeScorpeLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.grade_scorpe_layout, null, false);

        if (!TextUtils.isEmpty(select)) {
            if (select.equalsIgnoreCase(strings[0])) {
                binding.checkbox.setChecked(true);
                binding.checkbox1.setChecked(false);
                binding.checkbox2.setChecked(false);
            } else if (select.equalsIgnoreCase(strings[1])) {
                binding.checkbox.setChecked(false);
                binding.checkbox1.setChecked(true);
                binding.checkbox2.setChecked(false);
            } else if (select.equalsIgnoreCase(strings[2])) {
                binding.checkbox.setChecked(false);
                binding.checkbox1.setChecked(false);
                binding.checkbox2.setChecked(true);
            }
        }

        // The rows map to options in order: rlSecond, rlMinute and rlHour are options one, two and
        // three, paired with checkbox, checkbox1 and checkbox2.
        binding.rlSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkbox1.isChecked()) binding.checkbox1.setChecked(false);
                if (binding.checkbox2.isChecked()) binding.checkbox2.setChecked(false);
                binding.checkbox.setChecked(true);
                listener.onOptionOne();
            }
        });

        binding.rlMinute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkbox.isChecked()) binding.checkbox.setChecked(false);
                if (binding.checkbox2.isChecked()) binding.checkbox2.setChecked(false);
                binding.checkbox1.setChecked(true);
                listener.onOptionTwo();
            }
        });

        binding.rlHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkbox.isChecked()) binding.checkbox.setChecked(false);
                if (binding.checkbox1.isChecked()) binding.checkbox1.setChecked(false);
                binding.checkbox2.setChecked(true);
                listener.onOptionThree();
            }
        });
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }


    /**
     * Calendar range picker taking half the screen height. The picked ends are kept in the dates
     * array, start first, and handed over only when both are set.
     */
    public static AlertDialog showDateRangeDialog(final Context context, final DateRangeListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final DateTimePicBinding binding = (DateTimePicBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.date_time_pic, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 2));
        // 日历初始化
        final Calendar calendar = Calendar.getInstance();
        // The calendar is moved one year ahead, and its year is what the controller's no-argument
        // override returns.
        calendar.add(Calendar.YEAR, 1);

        // dates[0] is the start and dates[1] the end; both stay null until the picker calls the
        // overrides below.
        final Date[] dates = new Date[2];

        binding.pickerView.setController(new com.andexert.calendarlistview.library.c_2() {

            @Override
            public int a() {
                return calendar.get(Calendar.YEAR);
            }

            @Override
            public void a(int year, int month, int day) {
                // A single-day report starts a new selection: the end is cleared, and the tapped
                // day becomes the start, parsed from an unpadded year-month-day string.
                dates[1] = null;
                dates[0] = DateUtils.parseDate(String.valueOf(year) + "-" + String.valueOf(month) + "-" + String.valueOf(day));
            }

            @Override
            public void a(com.andexert.calendarlistview.library.e.b_2<com.andexert.calendarlistview.library.e.a_2> range) {
                com.andexert.calendarlistview.library.e.a_2 first = range.a();
                com.andexert.calendarlistview.library.e.a_2 last = range.b();

                // The two range ends can arrive in either order. Comparing their millisecond times
                // stores the earlier one as the start, so picking the 20th and then the 5th still
                // gives the 5th to the 20th.
                if (first.a().getTime() > last.a().getTime()) {
                    dates[1] = first.a();
                    dates[0] = last.a();
                } else {
                    dates[0] = first.a();
                    dates[1] = last.a();
                }
            }
        });


        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arrays.asList returns a fixed-size view on the dates array itself, so the list
                // follows any later change to the array.
                List<Date> datas = Arrays.asList(dates);
                // A missing start is checked before a missing end, each with its own toast, and in
                // both cases the dialog stays open.
                if (dates[0] == null) {
                    Toast.makeText(context, "请选择希望上课的开始日期", Toast.LENGTH_SHORT).show();
                }else if(dates[1] == null) {
                    Toast.makeText(context, "请选择希望上课的截止日期", Toast.LENGTH_SHORT).show();
                } else {
                    listener.onDatesPicked(datas);
                }
            }
        });

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 2);
        return dialog;
    }

    /**
     * Number wheel from min to 50 where each value is shown and returned doubled. The wheel lists
     * even numbers from twice min up to 100, so picking the value 3 shows and reports "6".
     */
    public static AlertDialog showNumberDialog(final Context context, int min, final ValueListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final NumberLayoutBinding binding = (NumberLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        binding.numberPicker.setMaxValue(50);
        binding.numberPicker.setMinValue(min);
        // The formatter changes only the label, and getValue still returns the raw wheel value,
        // which is why the ok handler doubles it again.
        binding.numberPicker.setFormatter(new com.shawnlin.numberpicker.NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return String.valueOf(i * 2);
            }
        });
        builder.setView(binding.getRoot());

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = binding.numberPicker.getValue() * 2;
                listener.onValueSelected(String.valueOf(val));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }

    /**
     * Ten-position wheel labelled from the teach_ages string array, with the unit label hidden.
     * The formatter indexes the array by position 0 to 9, so it needs at least ten entries.
     */
    public static AlertDialog showTeachAgeDialog(final Context context, final ValueListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final String[] datas = context.getResources().getStringArray(R.array.teach_ages);
        final NumberLayoutBinding binding = (NumberLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        binding.tvLab.setVisibility(View.GONE);
        binding.numberPicker.setMaxValue(9);
        binding.numberPicker.setMinValue(0);
        binding.numberPicker.setFormatter(new com.shawnlin.numberpicker.NumberPicker.Formatter() {
            @Override
            public String format(int i) {
                return datas[i];
            }
        });
        builder.setView(binding.getRoot());

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int poi = binding.numberPicker.getValue();
                int val = 0;
                // Positions map to 1, 2, 3, 4, 5, 10, 15, 20, 25 and 30. The value reported is
                // this number, not the label shown, so position 6 reports "15".
                switch (poi) {
                    case 0:
                        val = 1;
                        break;

                    case 1:
                        val = 2;
                        break;

                    case 2:
                        val = 3;
                        break;

                    case 3:
                        val = 4;
                        break;

                    case 4:
                        val = 5;
                        break;

                    case 5:
                        val = 10;
                        break;

                    case 6:
                        val = 15;
                        break;

                    case 7:
                        val = 20;
                        break;

                    case 8:
                        val = 25;
                        break;

                    case 9:
                        val = 30;
                        break;

                }

                listener.onValueSelected(String.valueOf(val));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }

    /**
     * Like showNumberDialog with caller-given bounds: the wheel runs from min to max and shows and
     * reports twice the value, so min 1 and max 5 offer 2, 4, 6, 8 and 10.
     */
    public static AlertDialog showNumberRangeDialog(final Context context, int min, int max, final ValueListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final NumberLayoutBinding binding = (NumberLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        binding.numberPicker.setMaxValue(max);
        binding.numberPicker.setMinValue(min);
        binding.numberPicker.setFormatter(new com.shawnlin.numberpicker.NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value * 2);
            }
        });
        builder.setView(binding.getRoot());

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = binding.numberPicker.getValue() * 2;
                listener.onValueSelected(String.valueOf(val));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3);
        return dialog;
    }



    /**
     * Bottom keypad of three columns, built from the number_array strings, that types into a
     * PawView. The key "del" removes the last character, a tap on "." is ignored, and any other
     * key goes to the PawView through setPaw. Whatever the PawView reports as changed is forwarded
     * to listener.onInput.
     */
    public static AlertDialog showNumberInputDialog(final Context context, final boolean isCharge, final PasswordListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final NumberInputLayoutBinding binding = (NumberInputLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_input_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.numberRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.numberRecycler.addItemDecoration(new ItemDividerDecoration(context));
        String[] strings = context.getResources().getStringArray(R.array.number_array);
        List<String> datas = Arrays.asList(strings);
        BindingRecyclerAdapter<String> adapter = new BindingRecyclerAdapter<String>(datas, R.layout.number_input_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final String key, int position) {
                NumberInputItemBinding itemBinding = ((NumberInputItemBinding) binding1);
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // When isCharge is false, the "." key is drawn as a blank grey cell; otherwise it
                // shows its text. A tap on it is ignored either way.
                if (!isCharge) {
                    if (key.equalsIgnoreCase(".")) {
                        itemBinding.tvNumber.setText("");
                        itemBinding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.divider_color));
                    } else {
                        itemBinding.tvNumber.setText(key);
                        itemBinding.getRoot().setBackgroundResource(R.drawable.item_sel);
                    }
                } else {
                    itemBinding.tvNumber.setText(key);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (key.equalsIgnoreCase("del")) {
                            binding.pawView.deleteLast();
                        } else if (!key.equalsIgnoreCase(".")) {

                            binding.pawView.setPaw(key);
                        }
                    }
                });
            }
        };

        binding.numberRecycler.setAdapter(adapter);
        builder.setView(binding.getRoot());

        binding.pawView.setInputedListener(new PawView.OnPawChangeListener() {
            @Override
            public void onPawChanged(String values) {
                listener.onInput(values);
            }
        });

        // The forget link calls onForget first and then opens the FogetPayPaw screen itself, so
        // the caller does not have to start it.
        binding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onForget();
                context.startActivity(new Intent(context, FogetPayPaw.class));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Same keypad without a PawView. Each tap goes straight to the listener, "del" as onDelete and
     * any key other than "." as onInput, so the entered value lives with the caller. The "." key
     * is always drawn as a blank grey cell.
     */
    public static AlertDialog showNumberInputPawDialog(final Context context, final PawInputListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ChooseDialog);
        final NumberInputPawLayoutBinding binding = (NumberInputPawLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_input_paw_layout, null, false);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.numberRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        binding.numberRecycler.addItemDecoration(new ItemDividerDecoration(context));
        String[] strings = context.getResources().getStringArray(R.array.number_array);
        List<String> datas = Arrays.asList(strings);
        BindingRecyclerAdapter<String> adapter = new BindingRecyclerAdapter<String>(datas, R.layout.number_input_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final String key, int position) {
                NumberInputItemBinding itemBinding = ((NumberInputItemBinding) binding1);
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (key.equalsIgnoreCase(".")) {
                    itemBinding.tvNumber.setText("");
                    itemBinding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.divider_color));
                } else {
                    itemBinding.tvNumber.setText(key);
                    itemBinding.getRoot().setBackgroundResource(R.drawable.item_sel);
                }

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (key.equalsIgnoreCase("del")) {
                            listener.onDelete();
                        } else if (!key.equalsIgnoreCase(".")) {

                            listener.onInput(key);
                        }
                    }
                });
            }
        };

        binding.numberRecycler.setAdapter(adapter);
        builder.setView(binding.getRoot());

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Signup dialog at eight tenths of the screen width showing an amount, an optional title and
     * an available count, with a quantity picker, a notice link, two radio buttons and a submit
     * button. maxCount -11 hides llTitles and skips the picker setup, and mode -13 picks the
     * agency notice link.
     */
    public static AlertDialog showSignupDialog(final Context context, final int mode, String title,
                                               int maxCount, int availableCount, String amount, final SignupListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final SignupDialogBinding binding = (SignupDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.signup_dialog, null, false);

        // Only when both values match is the tvLab text cleared; in every case, the price text is
        // the amount.
        if (mode == -13 && maxCount == -11){
            binding.tvLab.setText("");
            binding.tvPrice.setText(amount);
        }else {
            binding.tvPrice.setText(amount+"");
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        // The count row is shown only for a positive availableCount; zero or less keeps the
        // layout's own visibility.
        if (availableCount > 0) {
            binding.rlCountTotal.setVisibility(View.VISIBLE);
            binding.tvCountTotal.setText(availableCount + "");
        }

        if (maxCount == -11){
            binding.llTitles.setVisibility(View.GONE);
        }else {
            binding.numPic.setMinValue(1);
            // The picker runs from 1 to maxCount / 2 with doubled labels, so maxCount 9 gives a
            // maximum of 4 and labels 2, 4, 6 and 8; integer division drops an odd remainder.
            binding.numPic.setMaxValue(maxCount / 2);
            binding.numPic.setFormatter(new com.shawnlin.numberpicker.NumberPicker.Formatter() {
                        @Override
                        public String format(int i) {
                            return String.valueOf(i * 2);
                        }
                    }

            );
        }

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Only the two radio ids named here are reported, radio_ok as 0 and radio_no as 1;
                // any other id is ignored.
                switch (i) {
                    case R.id.radio_ok:
                        listener.check(0);
                        break;

                    case R.id.radio_no:
                        listener.check(1);
                        break;
                }
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.close();
            }
        });

        binding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebActivity.class);
                // Mode -13 opens the agency notice URL and any other mode the teacher one, both in
                // WebActivity under the extra intent_string_url.
                if(mode == -13){
                    intent.putExtra("intent_string_url", ApiClient.getAgencyNoticeUrl());
                }else {
                    intent.putExtra("intent_string_url", ApiClient.getTeacherNoticeUrl());
                }
                context.startActivity(intent);
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // submit receives the picker's raw value, not its doubled label, so a shown 6
                // arrives as 3.
                int count = binding.numPic.getValue();
                listener.submit(count);
            }
        });
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Agreement dialog in which tapping llCheck flips the checkbox's selected state. The ok and
     * close buttons run the caller's listeners directly.
     */
    public static AlertDialog showAddAgencyDialog(final Context context,
                                                  View.OnClickListener okListener,
                                                  View.OnClickListener closeListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final TeacherAddAgencyDialogBinding binding = (TeacherAddAgencyDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.teacher_add_agency_dialog, null, false);
        binding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the first tap on, the ok button is enabled exactly while the box is
                // selected.
                if (binding.checkbox.isSelected()) {
                    binding.checkbox.setSelected(false);
                    binding.btnOk.setEnabled(false);
                } else {
                    binding.checkbox.setSelected(true);
                    binding.btnOk.setEnabled(true);
                }
            }
        });

        binding.btnOk.setOnClickListener(okListener);

        binding.ivColose.setOnClickListener(closeListener);

        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Shows the audition's final price and the audition_toast text followed by its duration; data
     * must not be null. Ok and the close icon report ok and cancel.
     */
    public static AlertDialog showAuditionDialog(Context context, Audition data, final ConfirmListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final AuditionDialogBinding binding = (AuditionDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.audition_dialog, null, false);
        binding.tvPrice.setText(data.getFinalPrice());
        binding.tvShow.setText(context.getResources().getString(R.string.audition_toast) + data.getDuration() + "");
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ok();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel();
            }
        });
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Shows finalPrice, and reports the ok button as ok and the close icon as cancel.
     */
    public static AlertDialog showTrailRefundDialog(Context context, String finalPrice, final ConfirmListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final TrailRefundDialogBinding binding = (TrailRefundDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.trail_refund_dialog, null, false);
        binding.tvPrice.setText(finalPrice);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ok();
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.cancel();
            }
        });
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 8 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Neither a back press nor an outside tap can close this dialog; only the two caller listeners
     * act on it, so one of them has to dismiss it.
     */
    public static AlertDialog showEaseLoginDialog(Context context, View.OnClickListener okListener, View.OnClickListener reLoginListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final EaseLoginDialogBinding binding = (EaseLoginDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ease_login_dialog, null, false);
        binding.tvOk.setOnClickListener(okListener);
        binding.tvRelogin.setOnClickListener(reLoginListener);
        builder.setView(binding.getRoot());
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Message with ok and cancel bound to the caller's listeners. A back press or an outside tap
     * also closes it without calling either listener.
     */
    public static AlertDialog showQuitLiveDialog(Context context, String message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final QuitLiveDialogBinding binding = (QuitLiveDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.quit_live_dialog, null, false);
        binding.tvMesg.setText(message);
        binding.tvOk.setOnClickListener(okListener);
        binding.tvCancel.setOnClickListener(cancelListener);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Callbacks of showArrangeDialog; onConfirm receives the chosen time as "HH:mm".
     */
    public interface ArrangeListener {
        void onCancel();

        void onConfirm(String time);
    }

    /**
     * Centred dialog at three quarters of the screen width and half its height, with course name,
     * class time, and hour and minute wheels opened on the current time. An empty name or time
     * keeps the layout's own text.
     */
    public static AlertDialog showArrangeDialog(Context context, String courseName, String classTime, final ArrangeListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final ArrangeDialogBinding binding = (ArrangeDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.arrange_dialog, null, false);
        if (!TextUtils.isEmpty(courseName)) {
            binding.tvCourseName.setText(""+courseName);
        }
        if (!TextUtils.isEmpty(classTime)) {
            binding.tvTitle.setText(classTime);
        }
        // The root gets the same size as the window is given after show(), so the content and the
        // window agree.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenHeight/2));
        Calendar calendar = Calendar.getInstance();
        int maxHour = calendar.getMaximum(Calendar.HOUR_OF_DAY);
        final List<String> hours = new ArrayList<>();
        for (int h = 0; h <= maxHour; h++) {
            if (h < 10) {
                hours.add(String.valueOf("0" + h));
            } else {
                hours.add(String.valueOf(h));
            }
        }

        int maxMinute = calendar.getMaximum(Calendar.MINUTE);
        final List<String> minutes = new ArrayList<>();
        for (int m = 0; m <= maxMinute; m++) {
            if (m < 10) {
                minutes.add(String.valueOf("0" + m));
            } else {
                minutes.add(String.valueOf(m));
            }
        }

        binding.hour.setDataList(hours);
        binding.minute.setDataList(minutes);
        binding.hour.setInitPosition(indexOfNumber(hours, calendar.get(Calendar.HOUR_OF_DAY)));
        binding.minute.setInitPosition(indexOfNumber(minutes, calendar.get(Calendar.MINUTE)));

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hourpos = binding.hour.getSelectedItem();
                int minute = binding.minute.getSelectedItem();

                String h = hours.get(hourpos);

                String m = minutes.get(minute);

                listener.onConfirm(h + ":" + m);
            }
        });


        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ScreenUtils.screenWidth*3/4, ScreenUtils.screenHeight / 2);
        return dialog;
    }

    /**
     * Builds the month grids for the change-class calendar: the current month and the three after
     * it. Each is a list of MyDate with leading nulls so day 1 falls in its weekday column. Days
     * before today in the first month, and days after today's day number in the last month, are
     * flagged as past.
     */
    private static List<List<MyDate>> buildMonthDays(long classTime) {
        List<List<MyDate>> result = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        int startMonth = now.get(Calendar.MONTH);
        int startYear = now.get(Calendar.YEAR);
        // Adding three months to now gives the last month shown and, through endDay, its last day
        // that is not flagged past.
        now.add(Calendar.MONTH, +3);
        int endMonth = now.get(Calendar.MONTH);
        int endYear = now.get(Calendar.YEAR);
        int endDay = now.get(Calendar.DAY_OF_MONTH);
        // When the four months stay within one year, the indices run from startMonth to endMonth;
        // otherwise the other branch counts endMonth past December.
        if (startYear == endYear) {
            // c1 starts at today and moves forward one month per pass, so the loop index only
            // counts passes while c1 supplies the real month and year.
            Calendar c1 = Calendar.getInstance();
            List<MyDate> items = null;
            for (int i = startMonth; i <= endMonth; i++) {
                if (i > startMonth) {
                    // The day loop leaves c1 on the last day of the previous month; Calendar.add
                    // clamps the day, so the 31st moves to the end of the next month instead of
                    // skipping it.
                    c1.add(Calendar.MONTH, 1);
                }
                int month = c1.get(Calendar.MONTH);
                int year = c1.get(Calendar.YEAR);
                // Read before the day loop moves c1, so in the first pass this is today's day of
                // the month, the only pass where it is used.
                int today = c1.get(Calendar.DAY_OF_MONTH);
                int days = c1.getActualMaximum(Calendar.DAY_OF_MONTH);
                items = new ArrayList<>();
                for (int d = 1; d <= days; d++) {
                    c1.set(Calendar.DAY_OF_MONTH, d);
                    int week = c1.get(Calendar.DAY_OF_WEEK);
                    MyDate myDate = new MyDate();
                    myDate.setDay(String.valueOf(d));
                    myDate.setYear(String.valueOf(year));
                    myDate.setWeek(week);
                    myDate.setMonth(String.valueOf(month + 1));
                    if (i == startMonth) {
                        if (d < today) {
                            myDate.setPast(true);
                        }
                        if (d == today) {
                            myDate.setToday(true);
                        }
                    }
                    // Example: with today the 15th, the first month has days 1 to 14 flagged past
                    // and day 15 flagged today, and the last month has every day after the 15th
                    // flagged past.
                    if (i == endMonth && d > endDay) {
                        myDate.setPast(true);
                    }
                    items.add(myDate);
                }
                // DAY_OF_WEEK is 1 for Sunday, so a month whose first day is a Wednesday (4) gets
                // three nulls in front, and the grid starts on Sunday.
                int firstValueWeek = items.get(0).getWeek();
                for (int j = 0; j < firstValueWeek - 1; j++) {
                    items.add(0, null);
                }
                result.add(items);
            }
        } else {
            // Example: with the current month November (index 10), three months on is February
            // (index 1) of the next year, so i runs from 10 to 13, again four passes.
            Calendar c1 = Calendar.getInstance();
            List<MyDate> items = null;
            // The range crosses a year boundary, so the end month is counted past December
            for (int i = startMonth; i <= endMonth + 12; i++) {
                if (i > startMonth) {
                    c1.add(Calendar.MONTH, 1);
                }
                int month = c1.get(Calendar.MONTH);
                int year = c1.get(Calendar.YEAR);
                int today = c1.get(Calendar.DAY_OF_MONTH);
                int days = c1.getActualMaximum(Calendar.DAY_OF_MONTH);
                items = new ArrayList<>();
                for (int d = 1; d <= days; d++) {
                    c1.set(Calendar.DAY_OF_MONTH, d);
                    int week = c1.get(Calendar.DAY_OF_WEEK);
                    MyDate myDate = new MyDate();
                    myDate.setDay(String.valueOf(d));
                    myDate.setYear(String.valueOf(year));
                    myDate.setWeek(week);
                    myDate.setMonth(String.valueOf(month + 1));
                    if (i == startMonth) {
                        if (d < today) {
                            myDate.setPast(true);
                        }
                        if (d == today) {
                            myDate.setToday(true);
                        }
                    }
                    // The last pass is the one where i equals endMonth + 12, in step with how this
                    // loop counts.
                    if (i == endMonth + 12 && d > endDay) {
                        myDate.setPast(true);
                    }
                    items.add(myDate);
                }
                int firstValueWeek = items.get(0).getWeek();
                for (int j = 0; j < firstValueWeek - 1; j++) {
                    items.add(0, null);
                }
                result.add(items);
            }
        }

        return result;
    }

    /**
     * Callbacks of showChangeClassDialog; onConfirm gets the chosen date and time as year-MM-dd,
     * two spaces, then HH:mm.
     */
    public interface ChangeClassListener {
        void onCancel();

        void onConfirm(String date);
    }

    /**
     * Centred dialog at three quarters of the screen width and nine tenths of its height, with a
     * month pager over buildMonthDays and hour and minute wheels. The chosen day passes through
     * the static Constant.selectedDate, which the adapter callback sets and the ok button reads.
     */
    public static AlertDialog showChangeClassDialog(Context context, String courseName, String currentClass, long classTime, final ChangeClassListener listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final ChangeClassDialogBinding binding = (ChangeClassDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.change_class_dialog, null, false);
        if (!TextUtils.isEmpty(courseName)) {
            binding.tvCoursename.setText(""+courseName);
        }
        if (!TextUtils.isEmpty(currentClass)) {
            binding.tvClassTime.setText(""+currentClass);
        }
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenHeight*9/10));

        CalendarMonthAdapter adapter = new CalendarMonthAdapter(buildMonthDays(classTime),context);
        adapter.setDateListener(new CalendarMonthAdapter.OnDateSelectListener() {
            @Override
            public void onDateSelected(MyDate myDate) {
                Constant.selectedDate = myDate;
                // The pager is notified so its pages can be redrawn against the new
                // Constant.selectedDate.
                binding.viewpager.getAdapter().notifyDataSetChanged();
            }
        });
        binding.viewpager.setAdapter(adapter);

        Calendar calendar = Calendar.getInstance();
        int maxHour = calendar.getMaximum(Calendar.HOUR_OF_DAY);
        final List<String> hours = new ArrayList<>();
        for (int h = 0; h <= maxHour; h++) {
            if (h < 10) {
                hours.add(String.valueOf("0" + h));
            } else {
                hours.add(String.valueOf(h));
            }
        }

        int maxMinute = calendar.getMaximum(Calendar.MINUTE);
        final List<String> minutes = new ArrayList<>();
        for (int m = 0; m <= maxMinute; m++) {
            if (m < 10) {
                minutes.add(String.valueOf("0" + m));
            } else {
                minutes.add(String.valueOf(m));
            }
        }

        binding.hour.setDataList(hours);
        binding.minute.setDataList(minutes);
        binding.hour.setInitPosition(indexOfNumber(hours, calendar.get(Calendar.HOUR_OF_DAY)));
        binding.minute.setInitPosition(indexOfNumber(minutes, calendar.get(Calendar.MINUTE)));

        // A tap on the llTime view is what calls onCancel in this dialog.
        binding.llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hourpos = binding.hour.getSelectedItem();
                int minute = binding.minute.getSelectedItem();

                String h = hours.get(hourpos);

                String m = minutes.get(minute);
                // This method does not clear Constant.selectedDate, so a date chosen in an earlier
                // dialog still counts as chosen here.
                if (Constant.selectedDate == null) {
                    Toast.makeText(context, "请选择调整的日期", Toast.LENGTH_SHORT).show();
                }else {
                    String day = Constant.selectedDate.getDay();
                    String month = Constant.selectedDate.getMonth();

                    // Month and day are zero padded while the year is used as stored, so month
                    // "3", day "7" and 09:05 give the year followed by "-03-07  09:05".
                    if (Integer.parseInt(day) < 10) {
                        day = "0" + day;
                    }
                    if (Integer.parseInt(month) < 10) {
                        month = "0" + month;
                    }

                    listener.onConfirm(Constant.selectedDate.getYear()+"-"+month+"-"+day+"  "+h + ":" + m);
                }
            }
        });


        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(ScreenUtils.screenWidth*3/4, ScreenUtils.screenHeight*9/10);
        return dialog;
    }

    /**
     * Shows versionDesc with an ok button and a close icon bound to the two caller listeners; a
     * back press or an outside tap also closes it.
     */
    public static AlertDialog showVersionDialog(Context context,String versionDesc,View.OnClickListener clickListener,View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final VersionDialogBinding binding = (VersionDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.version_dialog, null, false);
        binding.btnOk.setOnClickListener(clickListener);
        binding.ivClose.setOnClickListener(listener);
        binding.tvVersionDesc.setText(versionDesc);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Three report options that act as a single choice through the views' selected state, plus an
     * ok button and a close icon bound to the caller's listener, styled Live_Dialog.
     */
    public static AlertDialog showReportDialog(Context context, final ReportListener reportListener, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Live_Dialog);
        final ReportDialogBinding binding = (ReportDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.report_dialog, null, false);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = "";
                int type = 0;
                // The first selected option, checked in the order one, two, three, wins; with none
                // selected, the report is an empty text with type 0.
                if (binding.tvOne.isSelected()) {
                    content = binding.tvOne.getText().toString();
                    type = 1;
                } else if (binding.tvTwo.isSelected()) {
                    content = binding.tvTwo.getText().toString();
                    type = 2;
                } else if (binding.tvThree.isSelected()) {
                    content = binding.tvThree.getText().toString();
                    type = 3;
                }
                reportListener.onReport(content,type);
            }
        });

        binding.ivClose.setOnClickListener(listener);

        binding.tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvOne.setSelected(true);
                binding.tvTwo.setSelected(false);
                binding.tvThree.setSelected(false);
            }
        });

        binding.tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvOne.setSelected(false);
                binding.tvTwo.setSelected(true);
                binding.tvThree.setSelected(false);
            }
        });

        binding.tvThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvOne.setSelected(false);
                binding.tvTwo.setSelected(false);
                binding.tvThree.setSelected(true);
            }
        });

        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Sign-in dialog styled Live_Dialog whose button reports onCancel. A back press closes it, but
     * an outside tap does not.
     */
    public static AlertDialog showLiveSignDialog(Context context, final SignListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Live_Dialog);
        final LiveSignDialogBinding binding = (LiveSignDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.live_sign_dialog, null, false);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });

        // The countdown view is handed over before the dialog is created, so the caller gets it
        // while the window is not yet visible.
        listener.onViewReady(binding.countDown);

        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Text-and-rating form whose ok, cancel and close controls each map to their own callback;
     * back press and outside taps also close it.
     */
    public static AlertDialog showCommentDialog(Context context, final CommentListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final CommentDialogBinding binding = (CommentDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.comment_dialog, null, false);
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The float rating is cast to int, dropping any fraction, so 3.5 stars is
                // submitted as 3.
                listener.onSubmit(binding.contentEdit.getText().toString(), (int) binding.ratingBar.getRating());
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancelled();
            }
        });

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDismiss();
            }
        });

        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Three-column grid of the platforms from MenuProvider.getAllSharePlatforms at full screen
     * width. Each cell's icon and label are looked up by resource name through ResContainer.
     */
    public static AlertDialog showShareDialog(final Context context, final ShareListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        final FragmentShareBinding binding = (FragmentShareBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_share, null, false);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        binding.recyclerShare.setLayoutManager(layoutManager);
        BindingRecyclerAdapter<com.umeng.socialize.bean.SHARE_MEDIA> adapter = new BindingRecyclerAdapter<com.umeng.socialize.bean.SHARE_MEDIA>(MenuProvider.getAllSharePlatforms(), R.layout.socialize_share_menu_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final com.umeng.socialize.bean.SHARE_MEDIA item, int position) {
                SocializeShareMenuItemBinding itemBinding = (SocializeShareMenuItemBinding) binding1;
                com.umeng.socialize.shareboard.SnsPlatform media = item.toSnsPlatform();
                // A failed lookup is caught and printed for that cell alone, which may leave it
                // without an icon or label but still clickable.
                try {
                    int id = com.umeng.socialize.utils.ResContainer.getResourceId(context, "drawable", media.mIcon);
                    ImageLoader.loadResourceWithPlaceholder(context, id, itemBinding.socializeImageView);
                    String content = com.umeng.socialize.utils.ResContainer.getString(context, media.mShowWord);
                    itemBinding.socializeTextView.setText(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                itemBinding.flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onShareSelected(item);
                    }
                });
            }
        };
        binding.recyclerShare.setAdapter(adapter);
        builder.setView(binding.getRoot());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setLayout(ScreenUtils.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
