/*
 * Static helpers that validate user input with regular expressions and format numbers, money,
 * distances and years for display. Others turn numbers into Chinese numerals, URL-encode and
 * decode text, and build display text for chat contacts and courses. Each method works on its
 * arguments alone. The only shared state is the decimalFormat field used by formatDistance and the
 * digit table read by digitToChinese.
 */
package cn.melvorio.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.GiftAttachment;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.sj.emoji.b_2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils {
    /**
     * One-decimal pattern shared by formatDistance; formatMoney uses its own two-decimal format
     * instead.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * 中文数字
     */
    private static String[] CHINESE_DIGITS = new String[]{"零", "一", "二", "三", "四",
            "五", "六", "七", "八", "九"};

    /**
     * 将空字符串转化为空串
     *
     * @param data 原始串
     * @return 结果串
     */
    public static String nullToEmpty(String data) {
        // TextUtils.isEmpty treats null and "" alike, so both give "". Whitespace-only strings are
        // returned unchanged.
        if (TextUtils.isEmpty(data)) {
            return "";
        } else {
            return data;
        }
    }

    /**
     * 是否手机号
     *
     * @param mobiles 手机号
     * @return boolean
     */
    public static boolean isPhoneNumber(String mobiles) {
        // The whole string must match: an optional +86 or 86 prefix, a 1, one character from the
        // bracketed class and nine digits, e.g. 13812345678 or +8613812345678.
        Pattern p = Pattern.compile("((\\+86)|(86))?1[3|4|5|7|8]\\d{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 是否有效身份证号(仅限15位或18位的)
     *
     * @param idCard 身份证号
     * @return boolean
     */
    public static boolean isIdCard(String idCard) {
        // Either 17 digits followed by a digit or lowercase x, or exactly 15 digits; uppercase X
        // doesn't match.
        Pattern p = Pattern.compile("\\d{17}[\\d|x]|\\d{15}");
        Matcher m = p.matcher(idCard);
        return m.matches();
    }

    /**
     * 首位补零
     *
     * @param i
     * @return
     */
    public static String twoDigits(int i) {
        // Pads only values below 10, e.g. 7 gives 07 while 12 stays 12.
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    /**
     * 获取文件后缀
     *
     * @param fileName
     * @return
     */
    public static String getFileSuffix(String fileName) {
        // The dot is kept: "a.tar.gz" gives ".gz".
        // With no dot, "" is returned.
        int dot = fileName.lastIndexOf(".");
        return dot < 0 ? "" : fileName.substring(dot, fileName.length());
    }

    /**
     * 获取文件扩展名
     *
     * @param fileName
     * @return
     */
    public static String getFileExtension(String fileName) {
        // Without a dot, lastIndexOf returns -1, so the whole name comes back; a.tar.gz gives gz.
        return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
    }

    /**
     * 去除emoji
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String removeEmoji(String str) throws PatternSyntaxException {
        // The two surrogate-pair ranges cover code points U+1F000 to U+1F7FF and the last class
        // covers U+2600 to U+27FF. Matches are deleted and the result is trimmed, so leading or
        // trailing spaces also go.
        String Regx = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";

        Pattern p = Pattern.compile(Regx);
        Matcher m = p.matcher(str);
        str = m.replaceAll("");
        str = str.trim();
        return str;
    }

    /**
     * 是否可上课时间区间
     *
     * @param timeRanges 可上课时间
     * @return boolean
     */
    public static boolean isTimeRanges(String timeRanges) {
        // Accepts one range or a comma-separated list without spaces, e.g. 8:00-10:30,14:00-16:00.
        // Each number has one or two digits, and the unescaped dot lets any single character sit
        // between hour and minute.
        Pattern p = Pattern.compile("^((\\d{1,2}.\\d{1,2}-\\d{1,2}.\\d{1,2},)+)?(\\d{1,2}.\\d{1,2}-\\d{1,2}.\\d{1,2})$");
        Matcher m = p.matcher(timeRanges);
        return m.matches();
    }

    /**
     * 验证是否正数为金钱格式
     *
     * @param positiveNumber 正数
     * @return boolean
     */
    public static boolean isPositiveNumber(String positiveNumber) {
        // Accepts either a whole number not starting with 0 or a number with one or two decimals,
        // such as "12", "0.5" or "3.25".
        Pattern p = Pattern.compile("^(([1-9][0-9]*)|([0-9]+\\.[0-9]{1,2}))$");
        // The leading-digit rule rejects 0 and 05, while 0.00 passes through the decimal branch.
        Matcher m = p.matcher(positiveNumber);
        return m.matches();
    }

    /**
     * 格式化金钱
     *
     * @param money
     * @return
     */
    public static String formatMoney(float money) {
        // Always two decimals, e.g. 3.5 gives 3.50. DecimalFormat rounds half-even and uses the
        // default locale's decimal separator.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }

    public static String formatDistance(int distance) {
        // Below 1000 prints metres, e.g. 850m. From 1000 to 30000 inclusive it shows km with one
        // decimal, e.g. 1234 gives 1.2km. Anything larger gives a fixed over-30km label.
        if (distance < 1000) {
            return distance + "m";
        } else if (distance >= 1000 && distance <= 30000) {
            return decimalFormat.format((float) distance / 1000) + "km";
        } else {
            return "大于30km";
        }
    }

    /**
     * 字符转浮点
     *
     * @param str
     * @return
     */
    public static float parseFloatSafe(String str) {
        float floatSafe = 0;
        // Null, empty or unparsable input yields 0; a parse failure only prints its stack trace.
        if (!TextUtils.isEmpty(str)) {
            try {
                floatSafe = Float.parseFloat(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return floatSafe;
    }

    /**
     * 获取最近联系人消息
     *
     * @param recent
     * @return
     */
    public static String getRecentContactText(RecentContact recent, Context context) {
        String content = "";
        // Images and audio become placeholder labels, and text messages show their content. For
        // custom messages, a gift attachment gives the gift label plus its content, no attachment
        // gives the raw content, and any other attachment leaves the empty string. All other types
        // give "".
        switch (recent.getMsgType()) {
            case image:
                content = "[图片]";
                break;
            case audio:
                content = "[语音]";
                break;
            case text:
                content = recent.getContent();
                break;
            case custom:
                if (recent.getAttachment() != null) {
                    if (recent.getAttachment() instanceof GiftAttachment) {
                        content = "[礼物]" + ((GiftAttachment) recent.getAttachment()).getContent();
                    }
                } else {
                    content = recent.getContent();
                }
                break;
            default:
                content = "";
                break;
        }
        return content;
    }

    /**
     * 设置表情
     *
     * @param textView
     * @param text
     */
    public static void setEmojiText(TextView textView, String text) {
        // Null or empty text clears the view and returns before any span processing.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        textView.setText(b_2.a(textView.getContext(), spannable, b_2.a(textView), "emoji_0x", null));
    }

    /**
     * UTF-8编码
     *
     * @param msgId
     * @return
     */
    public static String urlEncode(String msgId) {
        String msgEncode = "";
        try {
            // The bytes are turned back into a String with the platform default charset, then
            // form-encoded as UTF-8. Spaces become + and non-ASCII characters become percent
            // escapes, e.g. a b gives a+b. Returns "" if UTF-8 isn't supported.
            msgEncode = URLEncoder.encode(new String(msgId.getBytes("UTF-8")), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return msgEncode;
    }

    /**
     * UTF-8解码
     *
     * @param msgId
     * @return
     */
    public static String urlDecode(String msgId) {
        String msgDecode = "";
        try {
            // Reverses urlEncode: + becomes a space and %XX escapes are read as UTF-8. A malformed
            // escape throws IllegalArgumentException, which isn't caught here.
            msgDecode = URLDecoder.decode(msgId, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return msgDecode;
    }

    /**
     * 格式化课程信息
     *
     * @param item
     * @return
     */
    public static String formatCourseInfo(CourseInfo item) {
        StringBuilder info = new StringBuilder();
        // Three lines: subject, teacher, and the start time formatted by
        // DateUtils.formatMonthDayTime.
        info.append("科目:").append(item.getSubjectName());
        info.append("\n").append("主讲人:").append(item.getTeacherName());
        info.append("\n").append("时间:").append(DateUtils.formatMonthDayTime(item.getStartDate()));
        return info.toString();
    }

    /**
     * 关联课程id
     *
     * @param courseInfos
     * @return
     */
    public static String joinCourseIds(List<CourseInfo> courseInfos) {
        StringBuffer courses = new StringBuffer();
        for (CourseInfo item : courseInfos) {
            // Each id is followed by a comma, and the last comma is removed after the loop, e.g.
            // ids 3 and 7 give 3,7. An empty list gives "".
            courses.append(item.getId() + ",");
        }
        if (courses.length() > 0) {
            courses.deleteCharAt(courses.length() - 1);
        }
        return courses.toString();
    }

    /**
     * 数字串转换为中文数字
     *
     * @param a
     * @return
     */
    public static String numberToChinese(String a) {
        // Expects digit characters only and at most 12 of them, since n holds units for the powers
        // 1 to 11.
        String m[] = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String n[] = new String[]{"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int len = a.length();
        String newa = "";
        for (int i = 0; i < len; i++) {
            int x = a.charAt(i) - '0';
            // For digit i the power of ten is len - 1 - i, and n[len - 2 - i] is its unit. Nonzero
            // digits other than the last get a unit. A zero is written only when it is the whole
            // input or the next digit is nonzero, so a run of zeros gives one 零 and trailing zeros
            // vanish. Examples: 10010 gives 一万零一十, 100 gives 一百 and 0 gives 零.
            if (i != len - 1 && x != 0) {
                newa += (m[x] + (n[len - 2 - i]));
            } else if (x != 0 || len == 1 || (i < len - 1 && a.charAt(i + 1) != '0')) {
                newa += (m[x]);
            }
        }
        return newa;
    }

    /**
     * 工作经年
     *
     * @param years 年数
     * @return string
     */
    public static String formatYears(int years) {
        // Up to 4 years prints the count, e.g. 3年; 5 or more adds a plus, e.g. 6年+.
        if (years <= 4) {
            return years + "年";
        } else {
            return years + "年+";
        }
    }

    public static String maskPhone(String phone) {
        if (StringUtils.isPhoneNumber(phone)) {
            // For a valid number, keeps everything before the last 8 characters and the last 4
            // characters, masking the 4 between, e.g. 13812345678 gives 138****5678. A +86 prefix
            // stays in the kept head. Other input comes back unchanged.
            return phone.substring(0, phone.length() - 8) + "****" + phone.substring(phone.length() - 4, phone.length());
        } else {
            return phone;
        }
    }

    /**
     * 转换成中文的数字写法
     *
     * @param d
     * @return
     */
    public static String intToChinese(int d) {
        // Handles 1 to 5 digits by writing the leading digit with its unit and recursing on the
        // remainder; longer numbers give "". One 零 is inserted when the remainder is nonzero but
        // shorter than the next place, e.g. 2005 gives 二千零五 and 105 gives 一百零五. Two-digit numbers
        // starting with 1 drop the leading digit, so 15 gives 十五. Because digitToChinese maps 0 to
        // "", 0 gives "" and 10 gives 十.
        String nums = String.valueOf(d);
        String num = "";
        if (nums.length() == 1) {
            num += digitToChinese(d);
        } else if (nums.length() == 2) {
            // 是不是10-19这样的
            if (nums.substring(0, 1).equalsIgnoreCase("1")) {
                num += ("" + "十");
            } else {
                num += (digitToChinese(d / 10) + ("十"));
            }
            num += (intToChinese(d % 10));
        } else if (nums.length() == 3) {
            num += (digitToChinese(d / 100) + ("百"));
            if (d % 100 != 0 && String.valueOf(d % 100).length() < 2) {
                num += ("零");
            }
            num += (intToChinese(d % 100));
        } else if (nums.length() == 4) {
            num += (digitToChinese(d / (1000)) + ("千"));
            if (d % 1000 != 0 && String.valueOf(d % 1000).length() < 3) {
                num += ("零");
            }
            num += (intToChinese(d % 1000));
        } else if (nums.length() == 5) {
            num += (digitToChinese(d / (10000)) + ("万"));
            if (d % 10000 != 0 && String.valueOf(d % 10000).length() < 4) {
                num += ("零");
            }
            num += (intToChinese(d % 10000));
        }

        return num;
    }

    /**
     * 单个数字转成中文数字，0 返回空串
     *
     * @param x
     * @return
     */
    private static String digitToChinese(int x) {
        // Returning "" for 0 lets intToChinese drop zero remainders, e.g. 20 gives 二十 with no
        // trailing 零.
        return x == 0 ? "" : CHINESE_DIGITS[x];
    }
}
