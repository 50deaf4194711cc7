/*
 * Bottom-sheet date and time picker built from six string wheels (year, month, day, hour, minute,
 * second) whose labels are zero-padded numbers. The setDate overloads fill the wheels: the range
 * form fills years and months, and the PickerType form hides wheels, fills month, hour, minute and
 * second, and records selectDate. Whenever the year or month wheel changes, updateDays rebuilds
 * the day wheel for that month's length and reselects selectDate's day. On confirm, the selected
 * labels of all six wheels, hidden ones included, are parsed with a fallback per field into a Date
 * that goes to the listener along with the dialog.
 */
package com.obmerel.app.view.dialog;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obmerel.app.R;
import com.obmerel.app.util.timer.DateFormatUtil;
import com.obmerel.app.view.picker.StringScrollPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialogTimeScrollPicker extends DialogBuilder {

    /**
     * The wheels hold CharSequence labels; every value read back is parsed from the label text,
     * not taken from a position.
     */
    private StringScrollPicker scrollPickerYear, scrollPickerMonth, scrollPickerDay, scrollPickerHour, scrollPickerMinute, scrollPickerSeconds;

    /**
     * Companion views, hidden and shown together with the wheel of the same name in
     * switchPickerType.
     */
    private View year, month, day, hour, minute, seconds;

    /**
     * If unset, confirm does nothing. When set, confirm still does not dismiss the dialog, so the
     * listener receives the dialog in order to close it.
     */
    private OnConfirmClickListener onConfirmClickListener;

    /** The date last given to setDate(Date, PickerType); the day wheel selects its day. */
    private Date selectDate = new Date(System.currentTimeMillis());

    public DialogTimeScrollPicker(AppCompatActivity context) {
        super(context, R.style.Bottom_Sheet_Dialog);
        // init ends with initDate, so the wheels already hold a year range and the months before
        // any setDate call.
        init();
    }

    private void init() {
        rootView = mInflater.inflate(R.layout.item_time_scroll_picker, null, false);

        scrollPickerYear = rootView.findViewById(R.id.scrollPicker_year);
        scrollPickerMonth = rootView.findViewById(R.id.scrollPicker_month);
        scrollPickerDay = rootView.findViewById(R.id.scrollPicker_day);
        scrollPickerHour = rootView.findViewById(R.id.scrollPicker_hour);
        scrollPickerMinute = rootView.findViewById(R.id.scrollPicker_minute);
        scrollPickerSeconds = rootView.findViewById(R.id.scrollPicker_seconds);


        year = rootView.findViewById(R.id.year);
        month = rootView.findViewById(R.id.month);
        day = rootView.findViewById(R.id.day);
        hour = rootView.findViewById(R.id.hour);
        minute = rootView.findViewById(R.id.minute);
        seconds = rootView.findViewById(R.id.seconds);


        rootView.findViewById(R.id.cancel_layout).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.confirm_layout).setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                // Hidden wheels still keep a selection, so their labels are read too; in
                // Day_Hour_Minute mode, for example, the year and month come from the hidden
                // wheels.
                String mM = scrollPickerMonth.getSelectedItem().toString();
                String mD = scrollPickerDay.getSelectedItem().toString();
                String mH = scrollPickerHour.getSelectedItem().toString();
                String mMin = scrollPickerMinute.getSelectedItem().toString();
                String mSec = scrollPickerSeconds.getSelectedItem().toString();

                // Each field has its own fallback on a parse failure: year 1970, month and day 1,
                // and hour, minute and second 0. The stack trace is printed and the confirm still
                // goes ahead.
                int mY;
                try {
                    mY = Integer.parseInt(scrollPickerYear.getSelectedItem().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    mY = 1970;
                }

                try {
                    // removeLeadingZero turns "03" into "3"; if it throws, mM keeps its padded
                    // label.
                    mM = removeLeadingZero(mM);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int month;
                try {
                    month = Integer.parseInt(mM);
                } catch (Exception e) {
                    e.printStackTrace();
                    month = 1;
                }
                int day;
                try {
                    day = Integer.parseInt(removeLeadingZero(mD));
                } catch (Exception e) {
                    e.printStackTrace();
                    day = 1;
                }

                int hour;
                try {
                    hour = Integer.parseInt(mH);
                } catch (Exception e) {
                    e.printStackTrace();
                    hour = 0;
                }

                int minute;
                try {
                    minute = Integer.parseInt(mMin);
                } catch (Exception e) {
                    e.printStackTrace();
                    minute = 0;
                }
                int seconds;
                try {
                    seconds = Integer.parseInt(mSec);
                } catch (Exception e) {
                    e.printStackTrace();
                    seconds = 0;
                }

                // Calendar.set leaves the millisecond field from getInstance(); it is cleared so
                // that whole minutes between two picks stay whole. For example, 2024/03/05
                // 14:30:00 selected becomes month index 2.
                Calendar calendar = Calendar.getInstance();
                //月份从0开始
                calendar.set(mY, (month - 1), day, hour, minute, seconds);
                calendar.set(Calendar.MILLISECOND, 0);
                onConfirmClickListener.onConfirmClick(calendar.getTime(), this);
            }
        });
        initDate();
    }


    /**
     * Removes only the first character, and only when it is '0': "05" becomes "5", "10" stays
     * "10", and "00" becomes "0".
     */
    private String removeLeadingZero(String t) {
        return t.startsWith("0") ? t.replaceFirst("0", "") : t;
    }


    /**
     * Changes visibility only, never wheel data. Most cases only set GONE, so a wheel hidden by an
     * earlier call stays hidden unless the new type sets it VISIBLE. Only Month_Day_Hour_Minute
     * and YEAR_Month_Day_Hour_Minute do that, for month through minute.
     */
    private void switchPickerType(PickerType type) {
        switch (type) {
            case Year_Month:
                scrollPickerDay.setVisibility(View.GONE);
                day.setVisibility(View.GONE);
                scrollPickerHour.setVisibility(View.GONE);
                hour.setVisibility(View.GONE);
                scrollPickerMinute.setVisibility(View.GONE);
                minute.setVisibility(View.GONE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            case Year_Month_Day:
                scrollPickerHour.setVisibility(View.GONE);
                hour.setVisibility(View.GONE);
                scrollPickerMinute.setVisibility(View.GONE);
                minute.setVisibility(View.GONE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            case Month_Day:
                scrollPickerYear.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                scrollPickerHour.setVisibility(View.GONE);
                hour.setVisibility(View.GONE);
                scrollPickerMinute.setVisibility(View.GONE);
                minute.setVisibility(View.GONE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            case Month_Day_Hour:
                scrollPickerYear.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                scrollPickerMinute.setVisibility(View.GONE);
                minute.setVisibility(View.GONE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            case Month_Day_Hour_Minute:
                year.setVisibility(View.GONE);
                scrollPickerYear.setVisibility(View.GONE);
                month.setVisibility(View.VISIBLE);
                scrollPickerMonth.setVisibility(View.VISIBLE);
                day.setVisibility(View.VISIBLE);
                scrollPickerDay.setVisibility(View.VISIBLE);
                hour.setVisibility(View.VISIBLE);
                scrollPickerHour.setVisibility(View.VISIBLE);
                minute.setVisibility(View.VISIBLE);
                scrollPickerMinute.setVisibility(View.VISIBLE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            // The year wheel keeps whatever visibility it had before.
            case YEAR_Month_Day_Hour_Minute:
                month.setVisibility(View.VISIBLE);
                scrollPickerMonth.setVisibility(View.VISIBLE);
                day.setVisibility(View.VISIBLE);
                scrollPickerDay.setVisibility(View.VISIBLE);
                hour.setVisibility(View.VISIBLE);
                scrollPickerHour.setVisibility(View.VISIBLE);
                minute.setVisibility(View.VISIBLE);
                scrollPickerMinute.setVisibility(View.VISIBLE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            case Day_Hour_Minute:
                scrollPickerYear.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                scrollPickerMonth.setVisibility(View.GONE);
                month.setVisibility(View.GONE);
                scrollPickerSeconds.setVisibility(View.GONE);
                seconds.setVisibility(View.GONE);
                break;
            // Hides only year and month, so the seconds wheel stays in view.
            case Day_Hour_Minute_Millis:
                scrollPickerYear.setVisibility(View.GONE);
                year.setVisibility(View.GONE);
                scrollPickerMonth.setVisibility(View.GONE);
                month.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * The range starts in 1900 (Calendar month index 1 is February) and ends now, so the year
     * wheel lists 1900 through the current year, the current year minus 1899 entries, with the
     * last one selected.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1900, 1, 1);
        setDate(calendar.getTime(), Calendar.getInstance().getTime());
    }

    /**
     * 设置日期
     */
    public DialogTimeScrollPicker setDate(Date time) {
        // Passes the same date as start and end, so the year wheel gets a single entry.
        this.setDate(time, time);
        return this;
    }

    /**
     * 设置日期
     */
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public DialogTimeScrollPicker setDate(Date startTime, Date endTime) {
        if (startTime == null || endTime == null) {
            throw new IllegalArgumentException("起始时间参数错误");
        }
        /*年*/
        int sY = DateFormatUtil.getYear(startTime);
        int eY = DateFormatUtil.getYear(endTime);

        // The range is inclusive. The ySpace == 0 branch gives the same single entry that the loop
        // would.
        int ySpace = eY - sY;
        List<CharSequence> yearDates = new ArrayList<>();
        if (ySpace == 0) {
            yearDates.add(String.valueOf(sY));
        } else {
            for (int i = 0; i <= ySpace; i++) {
                yearDates.add(String.valueOf(sY + i));
            }
        }
        scrollPickerYear.setData(yearDates);
        // Selects the end year, which is the last entry.
        scrollPickerYear.setSelectedPosition(yearDates.size() - 1);
        // A year change rebuilds the day wheel, since the length of a month can depend on the
        // year.
        scrollPickerYear.setOnSelectedListener((view, position) -> updateDays());

        /*月*/
        List<CharSequence> monthDates = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            // The ternary yields int 0 or an empty string, so %s%s pads single digits: 3 becomes
            // "03" and 12 stays "12". No month position is chosen in this overload.
            monthDates.add(String.format("%s%s", i < 10 ? 0 : "", i));
        }
        scrollPickerMonth.setData(monthDates);
        scrollPickerMonth.setOnSelectedListener((view, position) -> updateDays());
        // post runs updateDays later on the UI thread instead of now; updateDays reads the year
        // and month selections.
        scrollPickerMonth.post(this::updateDays);
        return this;
    }


    /**
     * 设置日期
     */
    @SuppressWarnings("WeakerAccess")
    public DialogTimeScrollPicker setDate(Date time, PickerType pickerType) {
        // Visibility is set before any data. The year wheel is not refilled, so it keeps the range
        // from initDate or from an earlier range setDate.
        switchPickerType(pickerType);
        /*月*/
        List<CharSequence> monthDates = new ArrayList<>();
        if (time == null) {
            time = new Date(System.currentTimeMillis());
        }
        // Stored for updateDays, which takes the day to select from it.
        selectDate = time;
        int selMonth = DateFormatUtil.getMonth(time);
        for (int i = 1; i < 13; i++) {
            monthDates.add(String.format("%s%s", i < 10 ? 0 : "", i));
        }
        scrollPickerMonth.setData(monthDates);
        // selMonth from DateFormatUtil.getMonth is used directly as an index into the twelve
        // labels "01" to "12".
        scrollPickerMonth.setSelectedPosition(selMonth);
        scrollPickerMonth.setOnSelectedListener((view, position) -> updateDays());
        scrollPickerMonth.post(this::updateDays);

        /*小时*/
        String[] st = DateFormatUtil.getDateToString(time, "HH:mm").split(":");
        List<CharSequence> hourDates = new ArrayList<>();
        int position = 0;
        // The hour list is "00".."23", so hour i sits at index i. For example, "14" is at index
        // 14.
        for (int i = 0; i < 24; i++) {
            String t = String.format("%s%s", i < 10 ? 0 : "", i);
            hourDates.add(t);
            if (st[0].equals(t)) {
                position = i;
            }
        }
        scrollPickerHour.setData(hourDates);
        scrollPickerHour.setSelectedPosition(position);

        /*分钟*/
        List<CharSequence> minuteDates = new ArrayList<>();
        // The minute lookup works like the hour one; with no match the selection stays at index 0.
        int position2 = 0;
        for (int i = 0; i < 60; i++) {
            String t = String.format("%s%s", i < 10 ? 0 : "", i);
            minuteDates.add(t);
            if (st[1].equals(t)) {
                position2 = i;
            }
        }
        scrollPickerMinute.setData(minuteDates);
        scrollPickerMinute.setSelectedPosition(position2);

        /*秒*/
        List<CharSequence> secondsDates = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String t = String.format("%s%s", i < 10 ? 0 : "", i);
            secondsDates.add(t);
        }
        scrollPickerSeconds.setData(secondsDates);
        // Seconds always start at "00", whatever time was given.
        scrollPickerSeconds.setSelectedPosition(0);
        return this;
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    private void updateDays() {
        // Runs on every year or month change and after each setDate. It parses both selected
        // labels, so both wheels need data first.
        String selectMonth = scrollPickerMonth.getSelectedItem().toString();
        selectMonth = removeLeadingZero(selectMonth);
        int selectYear = Integer.parseInt(scrollPickerYear.getSelectedItem().toString());
        int dayNum = DateFormatUtil.getDaysByYearMonth(selectYear, Integer.parseInt(selectMonth));
        List<CharSequence> dates = new ArrayList<>();
        // Labels run from "01" to the month length; a dayNum of 29, for example, gives "01"
        // through "29".
        for (int i = 0; i < dayNum; i++) {
            int value = (i + 1);
            String day = String.format("%s%s", value < 10 ? 0 : "", value);
            dates.add(day);
        }
        scrollPickerDay.setData(dates);
        // The day selection resets to the set date's day of month, taken as the third
        // '-'-separated field, not the previously chosen day. If that day exceeds the month's
        // length, indexOf returns -1.
        String[] today = DateFormatUtil.getDateToString(selectDate).split("-");
        scrollPickerDay.setSelectedPosition(dates.indexOf(today[2]));
    }


    public DialogTimeScrollPicker setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        return this;
    }


    /**
     * Each value names the wheels to show; switchPickerType turns it into visibility changes.
     */
    public enum PickerType {
        /**
         * 年月
         */
        Year_Month,
        /**
         * 年月日
         */
        Year_Month_Day,
        /**
         * 月日
         */
        Month_Day,
        /**
         * 月日时
         */
        Month_Day_Hour,
        /**
         * 年月日时分
         */
        YEAR_Month_Day_Hour_Minute,
        /**
         * 月日时分
         */
        Month_Day_Hour_Minute,
        /**
         * 日时分
         */
        Day_Hour_Minute,
        /**
         * 日时分秒毫
         */
        Day_Hour_Minute_Millis
    }

    /**
     * Receives the composed Date, with milliseconds zeroed, and the dialog itself, which stays
     * open until the listener dismisses it.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(Date date, DialogTimeScrollPicker dialog);
    }
}
