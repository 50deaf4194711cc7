package com.obmerel.app.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.util.TimeZone;

/**
 * Writes events with a reminder into the app's own local calendar. Needs READ_CALENDAR and
 * WRITE_CALENDAR.
 */
public class CalendarReminderUtils {

    private static final String CALENDARS_NAME = "obmerel";
    private static final String CALENDARS_ACCOUNT_NAME = "obmerel@obmerel.com";
    private static final String CALENDARS_ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String CALENDARS_DISPLAY_NAME = "会议提醒";
    /**
     * Callers give only the start, so an event lasts one hour.
     */
    private static final long EVENT_LENGTH = 60 * 60 * 1000L;

    /**
     * @param startTime       start in milliseconds
     * @param previousMinutes how many minutes before the start the reminder fires
     * @return whether the event and its reminder were written
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long startTime, int previousMinutes) {
        long calendarId = checkAndAddCalendarAccount(context);
        if (calendarId < 0) {
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(Events.CALENDAR_ID, calendarId);
        event.put(Events.TITLE, title);
        event.put(Events.DESCRIPTION, description);
        event.put(Events.DTSTART, startTime);
        event.put(Events.DTEND, startTime + EVENT_LENGTH);
        event.put(Events.HAS_ALARM, 1);
        event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(Reminders.MINUTES, previousMinutes);
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        return context.getContentResolver().insert(Reminders.CONTENT_URI, reminder) != null;
    }

    /**
     * The id of the app's calendar, made first when missing; -1 when it can't be made.
     */
    private static long checkAndAddCalendarAccount(Context context) {
        long id = checkCalendarAccount(context);
        return id >= 0 ? id : addCalendarAccount(context);
    }

    private static long checkCalendarAccount(Context context) {
        try (Cursor cursor = context.getContentResolver().query(Calendars.CONTENT_URI,
                new String[]{Calendars._ID},
                Calendars.ACCOUNT_NAME + " = ? AND " + Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    private static long addCalendarAccount(Context context) {
        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, CALENDARS_NAME);
        values.put(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        values.put(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        values.put(Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may add a calendar, so the insert is made as the local account's.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
