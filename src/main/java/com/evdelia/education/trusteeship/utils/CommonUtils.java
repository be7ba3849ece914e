package com.evdelia.education.trusteeship.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.widget.EditText;

import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.model.WeekModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * The app's version code, or 0 when the package can't be read.
     */
    public static int getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The app's version name, or "" when the package can't be read.
     */
    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The folder subDir under the app's cache, made if it is missing.
     */
    public static String setCachePath(Context context, String subDir) {
        File dir = new File(context.getCacheDir(), subDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * dp to pixels on this screen.
     */
    public static int tran2PX(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(Constants.REGEX_MOBILE_EXACT, input);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True when the text is no number or a number equal to zero, such as "0" or "0.00".
     */
    public static boolean isValueEqualZero(String value) {
        try {
            return new BigDecimal(value.trim()).signum() == 0;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /**
     * Rounded half up to two decimals.
     */
    public static double formatDoubleValue(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Today in the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String getDate(String pattern) {
        return getTime(new Date(), pattern);
    }

    /**
     * The day as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return getTime(date, "yyyy-MM-dd");
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The seconds since midnight today, so that a Chronometer started that far back shows the clock.
     */
    public static long getTime() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 3600L + now.get(Calendar.MINUTE) * 60L + now.get(Calendar.SECOND);
    }

    /**
     * The seven days around today, today in the middle (index 3): the day of month ("dd") and
     * the weekday ("周一").
     */
    public static List<WeekModel> getWeekDateNew() {
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        List<WeekModel> weekModels = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        for (int i = 0; i < 7; i++) {
            weekModels.add(new WeekModel(getTime(day.getTime(), "dd"), weeks[day.get(Calendar.DAY_OF_WEEK) - 1]));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return weekModels;
    }

    /**
     * The start of the first and the end of the last day of getWeekDateNew(), as
     * "yyyyMMddHHmmss" like a sign time.
     */
    public static List<String> getRangeTime() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        List<String> range = new ArrayList<>();
        range.add(getTime(day.getTime(), "yyyyMMdd") + "000000");
        day.add(Calendar.DAY_OF_MONTH, 6);
        range.add(getTime(day.getTime(), "yyyyMMdd") + "235959");
        return range;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Lets the user edit the text, or shows it read-only.
     */
    public static void editTextState(boolean editable, EditText editText) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        editText.setEnabled(editable);
    }

    /**
     * A relative path made safe for a URL, its slashes kept.
     */
    public static String encodeUrl(String path) {
        try {
            return URLEncoder.encode(path, "UTF-8").replace("%2F", "/").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return path;
        }
    }
}
