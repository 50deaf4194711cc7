package com.obmerel.app.util.timer;

import com.android.room.model.meeting.Meeting;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and meeting times. Times passed as long are milliseconds.
 */
public class DateFormatUtil {

    /**
     * Format of Meeting.data_startTime.
     */
    private static final String PATTERN_SERVER = "yyyy-MM-dd HH:mm:ss";

    /**
     * The server answers the start 8 hours behind the Beijing time it was given (UTC), so 8 × 3600
     * × 1000 ms are added back.
     */
    private static final long START_OFFSET = 28800000L;

    /**
     * 20 × 3600 × 1000 ms, the longest meeting.
     */
    private static final long MAX_DURATION = 72000000L;

    public static String getDateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * As "yyyy-MM-dd".
     */
    public static String getDateToString(Date date) {
        return getDateToString(date, "yyyy-MM-dd");
    }

    public static String getDateFromMillis(long time, String pattern) {
        return getDateToString(new Date(time), pattern);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's zone. Text that doesn't parse gives 0.
     */
    public static long getMillisFromDate(String date) {
        try {
            return new SimpleDateFormat(PATTERN_SERVER, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static long getMeetingStartTime(Meeting meeting) {
        return getMillisFromDate(meeting.getData_startTime()) + START_OFFSET;
    }

    /**
     * The start plus the duration, which is in minutes.
     */
    public static long getMeetingEndTime(Meeting meeting) {
        return getMeetingStartTime(meeting) + meeting.getData_duration() * 60 * 1000L;
    }

    /**
     * As "HH:mm".
     */
    public static String getMeetingTimeFormat(long time) {
        return getDateFromMillis(time, "HH:mm");
    }

    /**
     * As "yyyy年MM月dd日".
     */
    public static String getMeetingDateFormat(long time) {
        return getDateFromMillis(time, "yyyy年MM月dd日");
    }

    /**
     * "今天" for a time today, otherwise its month, e.g. "6月".
     */
    public static String getMeetingDateToday(long time) {
        if (getDateFromMillis(time, "yyyy-MM-dd").equals(getDateToString(new Date()))) {
            return "今天";
        }
        return getDateFromMillis(time, "M月");
    }

    /**
     * E.g. "2024-06-01 10:00-11:30". A meeting running past midnight shows the end's date too.
     */
    public static String getMeetingShareTime(Meeting meeting) {
        long start = getMeetingStartTime(meeting);
        long end = getMeetingEndTime(meeting);
        String startDate = getDateFromMillis(start, "yyyy-MM-dd");
        String endText = startDate.equals(getDateFromMillis(end, "yyyy-MM-dd"))
                ? getMeetingTimeFormat(end) : getDateFromMillis(end, "yyyy-MM-dd HH:mm");
        return String.format("%s %s-%s", startDate, getMeetingTimeFormat(start), endText);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * From 0 for January, as Calendar counts.
     */
    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * @param month from 1 for January
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Whether the span is longer than 20 hours; exactly 20 is allowed.
     */
    public static boolean isOutOfDuration(Date start, Date end) {
        return end.getTime() - start.getTime() > MAX_DURATION;
    }

    /**
     * Whole minutes between the two, rounded down.
     */
    public static int getDuration(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 1000 / 60);
    }
}
