/*
 * Builds the lists behind menus, share panels and date pickers. Each menu method reads a title
 * array and a class-name array from resources and pairs entry i of each with icon i from a
 * matching hard-coded drawable array. The three arrays must line up in order, and the icon and
 * class arrays must be at least as long as the titles. The share methods return fresh lists of
 * Umeng SHARE_MEDIA targets. The calendar methods walk a Calendar day by day and fill DayTime
 * entries with month, day number and weekday name.
 */
package cn.melvorio.util;

import android.content.Context;

import cn.melvorio.R;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DayTime;
import cn.melvorio.model.ItemMenu;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MenuProvider {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so position 0 is Sunday.
     */
    private static String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Position i pairs with entry i of R.array.houbao_titles and R.array.houbao_class. There are
     * four entries, so those arrays can list at most four menus before the loop overruns.
     */
    public static int[] houbaoIcons = new int[]{R.drawable.houbao_three, R.drawable.houbao_two, R.drawable.houbao_five, R.drawable.houbao_four};
    /**
     * Two entries matched by position to R.array.monkey_butler and R.array.mokey_butler_class.
     */
    public static int[] monkeyIcons = new int[]{R.drawable.mb_course, R.drawable.mb_housework};
    /**
     * Twelve icons in the order of R.array.student_array. A longer title array overruns this one
     * and throws ArrayIndexOutOfBoundsException.
     */
    private static int[] studentIcons = new int[]{R.drawable.pro_px, R.drawable.tabble_px, R.drawable.course_manage_px, R.drawable.discount_icon, R.drawable.cash_coupon_icon, R.drawable.monkey_px, R.drawable.my_care_px, R.drawable.pub_px, R.drawable.coomment_px, R.drawable.em_px, R.drawable.tel_px, R.drawable.set_px};
    /**
     * Thirteen icons in the order of R.array.teacher_array, with the same overrun rule as the
     * student icons.
     */
    private static int[] teacherIcons = new int[]{R.drawable.pro_px, R.drawable.teacher_order_px, R.drawable.cert_px, R.drawable.cash_px, R.drawable.tabble_px, R.drawable.monkey_px, R.drawable.stud_px, R.drawable.tea_px, R.drawable.photo_px, R.drawable.coomment_px, R.drawable.em_px, R.drawable.tel_px, R.drawable.set_px};

    /**
     * Builds a new list on each call, so a caller can modify it without affecting later calls.
     */
    public static List<SHARE_MEDIA> getAllSharePlatforms() {
        List<SHARE_MEDIA> platforms = new ArrayList<>();
        platforms.add(SHARE_MEDIA.QQ);
        platforms.add(SHARE_MEDIA.WEIXIN);
        platforms.add(SHARE_MEDIA.SINA);
        platforms.add(SHARE_MEDIA.QZONE);
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        platforms.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        return platforms;
    }

    /**
     * The same as getAllSharePlatforms without SINA and WEIXIN_FAVORITE, leaving four targets in
     * the same relative order.
     */
    public static List<SHARE_MEDIA> getShortSharePlatforms() {
        List<SHARE_MEDIA> platforms = new ArrayList<>();
        platforms.add(SHARE_MEDIA.QQ);
        platforms.add(SHARE_MEDIA.WEIXIN);
        platforms.add(SHARE_MEDIA.QZONE);
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        return platforms;
    }

    /**
     * The loop length comes from the titles, so a class array shorter than the titles throws.
     * Extra class names or icons are ignored.
     */
    public static List<ItemMenu> getStudentMenus(Context context) {
        List<ItemMenu> menus = new ArrayList<>();
        String arrayTitles[] = context.getResources().getStringArray(R.array.student_array);
        String arrayClass[] = context.getResources().getStringArray(R.array.student_class);
        for (int i = 0; i < arrayTitles.length; i++) {
            ItemMenu menu = new ItemMenu();
            menu.setText(arrayTitles[i]);
            menu.setIcon(studentIcons[i]);
            menu.setClassName(arrayClass[i]);
            menus.add(menu);
        }
        return menus;
    }

    /**
     * Uses the same pairing as getStudentMenus, but with the teacher resources and the thirteen
     * teacher icons.
     */
    public static List<ItemMenu> getTeacherMenus(Context context) {
        List<ItemMenu> menus = new ArrayList<>();
        String arrayTitles[] = context.getResources().getStringArray(R.array.teacher_array);
        String arrayClass[] = context.getResources().getStringArray(R.array.teacher_class);
        for (int i = 0; i < arrayTitles.length; i++) {
            ItemMenu menu = new ItemMenu();
            menu.setText(arrayTitles[i]);
            menu.setIcon(teacherIcons[i]);
            menu.setClassName(arrayClass[i]);
            menus.add(menu);
        }
        return menus;
    }

    /**
     * Pairs the monkey_butler titles with monkeyIcons, so at most two titles fit.
     */
    public static List<ItemMenu> getMonkeyButlerMenus(Context context) {
        List<ItemMenu> menus = new ArrayList<>();
        String arrayTitles[] = context.getResources().getStringArray(R.array.monkey_butler);
        String arrayClass[] = context.getResources().getStringArray(R.array.mokey_butler_class);
        for (int i = 0; i < arrayTitles.length; i++) {
            ItemMenu menu = new ItemMenu();
            menu.setText(arrayTitles[i]);
            menu.setIcon(monkeyIcons[i]);
            menu.setClassName(arrayClass[i]);
            menus.add(menu);
        }
        return menus;
    }

    /**
     * 获取猴堡首页菜单列表
     */
    public static List<ItemMenu> getHoubaoMenus(Context context) {
        List<ItemMenu> menus = new ArrayList<>();
        String arrayTitles[] = context.getResources().getStringArray(R.array.houbao_titles);
        String arrayClass[] = context.getResources().getStringArray(R.array.houbao_class);
        for (int i = 0; i < arrayTitles.length; i++) {
            ItemMenu menu = new ItemMenu();
            menu.setText(arrayTitles[i]);
            menu.setIcon(houbaoIcons[i]);
            menu.setClassName(arrayClass[i]);
            menus.add(menu);
        }
        return menus;
    }

    /**
     * 按用户角色获取首页菜单列表
     */
    public static List<ItemMenu> getHomeMenus(Context context) {
        List<ItemMenu> menus = new ArrayList<>();
        String[] arrayTitles = null;
        String arrayClass[] = null;
        int[] arrayIcons = null;
        // A positive role value selects the teacher set with four icons; zero or negative selects
        // the student set with five. Each icon list must match its resource arrays in order and
        // length.
        if (Constant.UUROLE > 0) {
            arrayTitles = context.getResources().getStringArray(R.array.home_titles_teacher);
            arrayClass = context.getResources().getStringArray(R.array.home_class_teacher);
            arrayIcons = new int[]{R.drawable.find_agency, R.drawable.take_class, R.drawable.school_wiki, R.drawable.video_share};
        } else {
            arrayIcons = new int[]{R.drawable.find_teacher, R.drawable.find_agency, R.drawable.listen_class, R.drawable.school_wiki, R.drawable.video_share};
            arrayTitles = context.getResources().getStringArray(R.array.home_titles_student);
            arrayClass = context.getResources().getStringArray(R.array.home_class_student);
        }
        // Both branches fill all three arrays, so the shared loop below reads non-null arrays.
        for (int i = 0; i < arrayTitles.length; i++) {
            ItemMenu menu = new ItemMenu();
            menu.setText(arrayTitles[i]);
            menu.setIcon(arrayIcons[i]);
            menu.setClassName(arrayClass[i]);
            menus.add(menu);
        }
        return menus;
    }

    /**
     * Returns every day of the previous, current and next month in order. For example, February,
     * March and April of a non-leap year give 28 + 31 + 30 = 89 entries. Only today's entry is
     * marked selected.
     */
    public static List<DayTime> getCalendarDays() {
        List<DayTime> days = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        // Stepping back a month clamps the day, so the 31st moves to the last day of a shorter
        // month, and the loop then sets each day anyway. January steps back to December of the
        // prior year, and the entry keeps only the month number.
        calendar.add(Calendar.MONTH, -1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 获取当月最大天数
        for (int i = 1; i <= maxDays; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            DayTime dayTime = new DayTime();
            // The month is read after setting the day, and it stays within the same month because
            // i never exceeds that month's maximum.
            dayTime.month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            dayTime.num = String.valueOf(i);
            dayTime.week = weekNames[weekDay - 1];
            days.add(dayTime);
        }
        // A fresh instance, so the day changes made to the first calendar do not carry over.
        final Calendar calendarThisMonth = Calendar.getInstance();
        int monthThis = calendarThisMonth.get(Calendar.MONTH);
        int currentDay = calendarThisMonth.get(Calendar.DAY_OF_MONTH);
        maxDays = calendarThisMonth.getActualMaximum(Calendar.DAY_OF_MONTH);// 获取当月最大天数
        for (int i = 1; i <= maxDays; i++) {
            calendarThisMonth.set(Calendar.DAY_OF_MONTH, i);
            int weekDay = calendarThisMonth.get(Calendar.DAY_OF_WEEK);
            DayTime dayTime = new DayTime();
            dayTime.month = String.valueOf(monthThis + 1);
            dayTime.num = String.valueOf(i);
            // Only this loop marks a selection, comparing against today's day number, which is
            // captured before the loop starts changing DAY_OF_MONTH.
            if (currentDay == i) {
                dayTime.selected = true;
            }
            dayTime.week = weekNames[weekDay - 1];
            days.add(dayTime);
        }
        final Calendar calendarNextMonth = Calendar.getInstance();
        // Moving forward also clamps the day to the next month's length, and it rolls December
        // into January.
        calendarNextMonth.add(Calendar.MONTH, 1);
        int maxDaysNext = calendarNextMonth.getActualMaximum(Calendar.DAY_OF_MONTH);// 获取当月最大天数
        for (int i = 1; i <= maxDaysNext; i++) {
            calendarNextMonth.set(Calendar.DAY_OF_MONTH, i);
            int weekDay = calendarNextMonth.get(Calendar.DAY_OF_WEEK);
            DayTime dayTime = new DayTime();
            dayTime.month = String.valueOf(calendarNextMonth.get(Calendar.MONTH) + 1);
            dayTime.num = String.valueOf(i);
            dayTime.week = weekNames[weekDay - 1];
            days.add(dayTime);
        }
        return days;
    }

    /**
     * 从今天开始产生一个七天的周时间
     */
    public static List<DayTime> getWeekDays() {
        // Today is entry 0 because the first pass skips the add. Each later pass moves one date
        // forward and Calendar carries month and year changes, so starting on the 30th of a 30-day
        // month gives 30, 1, 2 and so on.
        List<DayTime> days = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (i > 0) {
                calendar.add(Calendar.DATE, 1);
            }
            int dayNum = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            DayTime dayTime = new DayTime();
            dayTime.month = String.valueOf(month + 1);
            dayTime.num = String.valueOf(dayNum);
            dayTime.week = weekNames[weekDay - 1];
            // weekNo runs from 0 for Sunday to 6 for Saturday, the same index used to pick the
            // weekday name.
            dayTime.weekNo = weekDay - 1;
            days.add(dayTime);
        }
        return days;
    }

}
