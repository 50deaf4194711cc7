/*
 * Binds Meeting objects into item_meeting rows. For each row, the start and end times in
 * milliseconds come from DateFormatUtil. From those it derives the day of month, a month label, a
 * "start-end" time range and a status from MeetingStatus. A tap on a row passes the row's position
 * and its meeting to the shared onItemClickListener.
 */
package com.obmerel.app.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.room.model.meeting.Meeting;
import com.obmerel.app.R;
import com.obmerel.app.base.BaseRecyclerAdapter;
import com.obmerel.app.databinding.ItemMeetingBinding;
import com.obmerel.app.util.MeetingStatus;
import com.obmerel.app.util.timer.DateFormatUtil;

import java.util.List;

public class MeetingAdapter extends BaseRecyclerAdapter<Meeting> {

    public MeetingAdapter(Context context, List<Meeting> beans) {
        super(context, beans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_meeting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Meeting meeting = getItem(position);
        long startTime = DateFormatUtil.getMeetingStartTime(meeting);
        long endTime = DateFormatUtil.getMeetingEndTime(meeting);
        // The start time is formatted as year-month-day with dashes, so that it can be split into
        // parts below.
        String sdate = DateFormatUtil.getDateFromMillis(startTime, "yyyy-MM-dd");
        String startTimeStr = DateFormatUtil.getMeetingTimeFormat(startTime);
        String endTimeStr = DateFormatUtil.getMeetingTimeFormat(endTime);
        String[] split = sdate.split("-");
        // After splitting on "-", index 2 is the two-digit day of month, kept with any leading
        // zero.
        viewHolder.binding.setDay(split[2]);

        String month = DateFormatUtil.getMeetingDateToday(startTime);

        viewHolder.binding.setMonth(month);
        viewHolder.binding.setMeetingContent(meeting.getData_confName());

        // The status depends on both the start and end milliseconds, so it is recomputed on every
        // bind.
        viewHolder.binding.setStatus(MeetingStatus.getStatus(startTime, endTime));

        // The two formatted times are joined by a single dash, with no spaces.
        String time = String.format("%s-%s", startTimeStr,
                endTimeStr);

        viewHolder.binding.setTime(time);

        // The lambda captures the meeting bound here, not a fresh lookup at click time.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, meeting);
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemMeetingBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
