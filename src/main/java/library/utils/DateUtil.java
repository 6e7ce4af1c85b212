package library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date texts the lists, notes and exports show; the parsing and other formats are inherited
 * from the app's DateUtil.
 */
public class DateUtil extends com.ralralio.qingpu.smarttools.utils.DateUtil {

    /**
     * Today as "MM/dd/yy", the form SearchActivity parses back.
     */
    public static String getMmDDYyTime() {
        return new SimpleDateFormat(formatType_MM_dd_yy, Locale.US).format(new Date());
    }

    /**
     * A duration given in milliseconds (as text) as "mm:ss"; "7000" gives "00:07".
     */
    public static String getMmSsTime(String millis) {
        long seconds = Math.max(0, Long.parseLong(millis.trim())) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A time in epoch milliseconds on the 12-hour clock, e.g. "Mar 05,2024 | 02:30 pm".
     */
    public static String get12DateTime(long time) {
        return new SimpleDateFormat(formatType_MMM_dd_yyyy_hh_mm_a, Locale.US).format(new Date(time));
    }
}
