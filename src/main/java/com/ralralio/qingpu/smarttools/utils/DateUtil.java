/*
 * Converts between date strings, Date objects and epoch-millisecond longs, using a
 * SimpleDateFormat pattern passed by the caller, usually one of the pattern constants. Parse
 * failures are printed and returned as null, "" or 0 rather than thrown, so callers must check for
 * those values. Conversions from a long go through a formatted string, so the result keeps only
 * the fields that the pattern holds.
 */
package com.ralralio.qingpu.smarttools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * 日期时间格式化类型
     */
    public final static String formatType_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public final static String formatType_yyyy_MM_dd = "yyyy-MM-dd";
    public final static String formatType_yyyy_MM_dd2 = "yyyy/MM/dd";
    public final static String formatType_yyyy_MM_dd3  = "MM/dd/yyyy";
    public final static String formatType_MM_dd_yy  = "MM/dd/yy";
    public final static String formatType_MM_dd_yy_HH_mm_ss  = "MM/dd/yy HH:mm:ss";
    public final static String formatType_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public final static String formatType_yyyy_MM_dd_hh_mm_ss = "yyyy-MM-dd hh:mm:ss";
    public final static String formatType_MM_dd_yyyy  = "MMMM dd,yyyy ";
    public final static String formatType_MMM_dd_yyyy_hh_mm_a = "MMM dd,yyyy | hh:mm a";
    public final static String formatType_MMM_dd_yyyy_HH_mm_a = "MMM dd,yyyy | HH:mm a";
    public final static String formatType_MM_dd_yyyy_HH_mm_a  = "MM dd,yyyy HH:mm a";


    /**
     * 字符串转换为日期
     *
     * @param dateString
     */
    public static java.util.Date stringToDate(String dateString, String typ) {
        // A new formatter is built on each call, using the default locale and time zone; null is
        // returned when the text does not match the pattern.
        SimpleDateFormat sdf = new SimpleDateFormat(typ);
        try {
            return sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Parses and then reformats with the same pattern, which normalises the text: with
     * "MM/dd/yyyy", a single-digit month "3" comes back as "03". Returns an empty string when
     * parsing fails.
     */
    public static String stringTo12Date(String dateString, String typ) {
        SimpleDateFormat sdf = new SimpleDateFormat(typ);
        try {
           Date date=sdf.parse(dateString);
           return dateToString(date,typ);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats the instant and parses it back, so fields that the pattern lacks are dropped. With
     * "yyyy-MM-dd HH:mm", the seconds and milliseconds become zero.
     */
    public static Date longToDate(long time, String typ) {
        Date date=new Date(time);
        String dateStr=dateToString(date,typ);
        return stringToDate(dateStr, typ);
    }


    public static String dateToString(java.util.Date date, String typ) {
        SimpleDateFormat sdf = new SimpleDateFormat(typ);
        return sdf.format(date);
    }

    /**
     * 根据时间戳返回格式化时间
     *
     * @param timestampString
     */
    public static String dateToStrin1(long timestampString) {
        // Uses a fixed Locale.US so that the MMM month abbreviation and the AM/PM marker are
        // always English, whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat(formatType_MMM_dd_yyyy_hh_mm_a, Locale.US);
        return format.format(new Date(timestampString));
    }

    public static String longToString(long timestampString, String typ) {
        Date date=longToDate(timestampString,typ);
        return dateToString(date,typ);
    }

    public static long stringToLong(String strTime, String typ)
            throws ParseException {
        // A return value of 0 stands for a failed parse, since stringToDate returns null in that
        // case.
        Date d = stringToDate(strTime, typ);
        if (d == null) {
            return 0;
        }
        return dateToLong(d);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }
}
