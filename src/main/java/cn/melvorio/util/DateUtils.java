/*
 * Converts between epoch milliseconds and display text in fixed patterns, parses such text back to
 * milliseconds, and builds relative descriptions such as elapsed time, remaining time and
 * today/yesterday labels. Each formatter is created inside its method, so no formatter state is
 * shared between callers or threads. Every method uses the device's default time zone except
 * parseIsoUtcToMillis, which sets GMT+8. The smart formatters go through the private isToday and
 * isYesterday checks, which call getTodayRange and getYesterdayRange to compute local-midnight
 * bounds at the moment of the call.
 */
package cn.melvorio.util;

import cn.melvorio.model.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Uses the default time zone and locale, so the same instant can print as a different date on
     * devices in different zones.
     */
    public static String formatDate(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(new Date(time));
    }

    /**
     * The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
     * IllegalArgumentException to the caller, because nothing here catches it.
     */
    public static String formatWithPattern(long time, String pattern) {
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(new Date(time));
    }

    public static String formatMonthDay(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd");
        return sf.format(new Date(time));
    }

    public static String formatMonthDayTime(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        return sf.format(new Date(time));
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(new Date(time));
    }

    /**
     * Appends the weekday from getChineseWeekday in parentheses after the date and minutes, with
     * no space between them.
     */
    public static String formatDateTimeWithWeek(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sf.format(new Date(time)) + "(" + getChineseWeekday(time) + ")";
    }

    public static String formatDateTimeSeconds(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(new Date(time));
    }

    /**
     * Reads the clock itself rather than taking a time, and gives eight digits with no separators
     * for today's local date.
     */
    public static String formatTodayCompact() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        return sf.format(new Date(System.currentTimeMillis()));
    }

    public static String formatTime(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(new Date(time));
    }

    /**
     * Returns null after printing the stack trace when the text does not parse or is null. Text
     * after a valid leading date is ignored, because DateFormat.parse(String) only needs a
     * parsable prefix.
     */
    public static Date parseDate(String value) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sf.parse(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getChineseWeekday(long time) {
        String[] weekDaysName = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance(); // 获得一个日历
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the array
        // directly; for example, a Wednesday gives 4 - 1 = 3.
        int dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayIndex < 0) {
            dayIndex = 0;
        }
        return weekDaysName[dayIndex];
    }

    /**
     * 获取时间的中文描述
     */
    public static String getTimeAgo(long time) {
        String suffix = "";
        try {
            // Zero is treated as unset and yields an empty string instead of a distance from the
            // epoch.
            if (time == 0) {
                return "";
            }
            final long n = System.currentTimeMillis();
            // Elapsed whole seconds. A future time makes this negative, so every branch below
            // fails and the result is the just-now text.
            final long c = (n - time) / 1000;
            // Units are checked from largest to smallest, and each division truncates: 90,000 s
            // gives 1 day and 7,199 s gives 1 hour. More than 30 whole days (31 or more) collapses
            // to the fixed one-month-ago text.
            if (c / (24 * 3600) > 30) {
                suffix = "一个月前";
            } else if (c / (24 * 3600) > 0) {
                suffix = c / (24 * 3600) + "天前";
            } else if (c / 3600 > 0) {
                suffix = c / 3600 + "小时前";
            } else if (c / 60 > 0) {
                suffix = c / 60 + "分钟前";
            } else {
                suffix = "刚刚";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return suffix;
    }

    public static String getTimeUntil(long until) {
        String suffix = "";
        final long now = System.currentTimeMillis();
        final long seconds = (until - now) / 1000;
        // An instant already passed returns "0" with no unit. Otherwise the largest whole unit is
        // reported: 5,400 s gives 1 hour, and 59 s gives 59 seconds.
        if (now > until) {
            suffix = "0";
        } else if (seconds / (24 * 3600) > 0) {
            suffix = seconds / (24 * 3600) + "天";
        } else if (seconds / 3600 > 0) {
            suffix = seconds / 3600 + "小时";
        } else if (seconds / 60 > 0) {
            suffix = seconds / 60 + "分钟";
        } else {
            suffix = seconds + "秒";
        }
        return suffix;
    }

    public static String getDurationText(long startTime, long endTime) {
        String suffix = "";
        // There is no ordering check: an end before the start makes every quotient non-positive,
        // so the seconds branch returns a negative count.
        final long duration = (endTime - startTime) / 1000;
        if (duration / (24 * 3600) > 0) {
            suffix = duration / (24 * 3600) + "天";
        } else if (duration / 3600 > 0) {
            suffix = duration / 3600 + "小时";
        } else if (duration / 60 > 0) {
            suffix = duration / 60 + "分钟";
        } else {
            suffix = duration + "秒";
        }
        return suffix;
    }

    /**
     * Counts whole 24-hour spans plus one. Two times within the same 24 hours give 1, and times 36
     * hours apart give 2. This measures elapsed time, not changes of calendar date.
     */
    public static int getDayDifference(long startTime, long endTime) {
        final long duration = (endTime - startTime) / 1000;
        return (int) (duration / (24 * 3600)) + 1;
    }

    /**
     * Returns 0 when parsing fails, which a caller cannot tell apart from text naming the epoch.
     */
    public static long parseDateTimeToMillis(String value) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long millis = 0;
        try {
            millis = sf.parse(value).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static long parseDateToMillis(String value) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        long millis = 0;
        try {
            millis = sf.parse(value).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Fields missing from the pattern default to 1970-01-01, so the result is the time of day
     * measured from the epoch in the default zone. For example, "01:30" on a UTC device gives
     * 5,400,000.
     */
    public static long parseTimeToMillis(String value) {
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        long millis = 0;
        try {
            millis = sf.parse(value).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Gives local midnight on the first day of the named month; it returns 0 on failure, as the
     * other parsers do.
     */
    public static long parseMonthToMillis(String value) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        long millis = 0;
        try {
            millis = sf.parse(value).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String formatMonth(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
        return sf.format(new Date(time));
    }

    public static long parseIsoUtcToMillis(String value) {
        // The trailing Z is a quoted literal, so the text is read in GMT+8. GMT+8's raw
        // offset of 28,800,000 ms is then added. The two cancel on any device, and
        // the result is the UTC instant the text names.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        long millis = 0;
        try {
            TimeZone timeZone = TimeZone.getTimeZone("GMT+8"); // 加上北京时间的时区偏移
            sf.setTimeZone(timeZone);
            millis = sf.parse(value).getTime() + timeZone.getRawOffset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 产生智能的时间日期格式，比如说，当前时间是今天，返回今天+小时+分钟等
     */
    public static String formatSmartDateTime(long time) {
        // Every pattern ends with the five characters of HH:mm, and the split below depends on
        // that.
        String fmt = "M月d日 HH:mm";
        if (isToday(time)) {
            fmt = "今天 HH:mm";
        } else if (isYesterday(time)) {
            fmt = "昨天 HH:mm";
        }
        SimpleDateFormat sf = new SimpleDateFormat(fmt, Locale.CHINESE);
        // DateFormat.format(Object) accepts the long as a Number holding milliseconds.
        String timeStr = sf.format(time);
        // The last five characters become the time line, and everything before them becomes the
        // date line, including the trailing space of the pattern. The result is the label, a
        // space, a newline, then for example 09:05.
        String timePart = timeStr.substring(timeStr.length() - 5,
                timeStr.length());
        String datePart = timeStr.substring(0,
                timeStr.length() - 5);
        return datePart + "\n" + timePart;
    }

    public static String formatSmartDate(Date date) {
        long time = date.getTime();
        // aa is the AM/PM marker, rendered in Chinese under Locale.CHINESE, and hh is the 12-hour
        // clock. A time from today shows only the marker and the time.
        String fmt = "M月d日aa hh:mm";
        if (isToday(time)) {
            fmt = "aa hh:mm";
        } else if (isYesterday(time)) {
            fmt = "昨天aa hh:mm";
        }
        SimpleDateFormat sf = new SimpleDateFormat(fmt, Locale.CHINESE);
        return sf.format(date);
    }

    /**
     * Both bounds are exclusive, so exactly 00:00:00.000 and 23:59:59.999 of a day fall through to
     * the month-day format.
     */
    private static boolean isToday(long time) {
        TimeInfo timeInfo = getTodayRange();
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }

    private static boolean isYesterday(long time) {
        TimeInfo timeInfo = getYesterdayRange();
        return time > timeInfo.getStartTime() && time < timeInfo.getEndTime();
    }

    /**
     * 判断两个时间戳之间是否相差在一分钟之内
     */
    public static boolean isWithinOneMinute(long beginTime, long endTime) {
        // The absolute difference must be strictly under 60,000 ms, so times exactly one minute
        // apart return false.
        long delta = beginTime - endTime;
        delta = delta < 0 ? -1 * delta : delta;
        return delta < 1000 * 60;
    }

    /**
     * 获取今天的起始与结束时间
     */
    public static TimeInfo getTodayRange() {
        // Start and end come from two separate Calendar instances in the default zone. Each
        // instance keeps today's date and overwrites only the time fields.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long start = todayStart.getTime().getTime();

        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        long end = todayEnd.getTime().getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(start);
        timeInfo.setEndTime(end);
        return timeInfo;
    }

    /**
     * 获取昨天的起始与结束时间
     */
    public static TimeInfo getYesterdayRange() {
        Calendar ystdStart = Calendar.getInstance();
        // Stepping back one date before setting the time lets Calendar handle month and year
        // boundaries; for example, the 1st of a month yields the last day of the previous month.
        ystdStart.add(Calendar.DATE, -1);
        ystdStart.set(Calendar.HOUR_OF_DAY, 0);
        ystdStart.set(Calendar.MINUTE, 0);
        ystdStart.set(Calendar.SECOND, 0);
        ystdStart.set(Calendar.MILLISECOND, 0);
        long start = ystdStart.getTime().getTime();

        Calendar ystdEnd = Calendar.getInstance();
        ystdEnd.add(Calendar.DATE, -1);
        ystdEnd.set(Calendar.HOUR_OF_DAY, 23);
        ystdEnd.set(Calendar.MINUTE, 59);
        ystdEnd.set(Calendar.SECOND, 59);
        ystdEnd.set(Calendar.MILLISECOND, 999);
        long end = ystdEnd.getTime().getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(start);
        timeInfo.setEndTime(end);
        return timeInfo;
    }
}
