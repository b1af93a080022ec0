/*
 * Shows attendance records in a RecyclerView, one row per AttendanceResult in the list given to
 * the constructor. onCreateViewHolder inflates a row, and the holder looks up its four TextViews
 * once. onBindViewHolder then writes the in-time, out-time, date and day into those views, each as
 * HTML with a bold label. The adapter keeps the caller's list by reference, so getItemCount
 * follows its size and edits show only after the caller notifies the adapter.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import in.evrolor.activity.R;
import in.evrolor.models.attendance.AttendanceResult;

import java.util.ArrayList;

public final class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder> {

    /**
     * The same list instance the caller passed in; RecyclerView positions index straight into it.
     */
    private final ArrayList<AttendanceResult> attendanceList;

    public AttendanceAdapter(ArrayList<AttendanceResult> viewAttendanceResultList) {

        this.attendanceList = viewAttendanceResultList;
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder viewAttendanceHolder, int position) {

        AttendanceResult attendanceData = this.attendanceList.get(position);

        String intime = attendanceData.getInTime();

        // A null field clears its TextView, so a recycled holder does not keep the text from the
        // row it last showed.
        if (intime != null) {
            TextView inTimeTextView = viewAttendanceHolder.getInTimeView();

            // A row layout without this id leaves the holder's field null, so the text is skipped
            // instead of throwing.
            if (inTimeTextView != null) {
                // The value is joined into the markup before parsing, so any tags or entities
                // inside it are rendered rather than shown literally; a value of 09:30 becomes a
                // bold "In Time :" followed by 09:30.
                inTimeTextView.setText(HtmlCompat.fromHtml("<b>In Time :</b> "+intime, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        } else if (viewAttendanceHolder.getInTimeView() != null) {
            viewAttendanceHolder.getInTimeView().setText("");
        }

        // The out-time, date and day blocks follow the in-time pattern: labelled HTML when the
        // value is present, empty text when it is null.
        String outTime = attendanceData.getOutTime();

        if (outTime != null) {
            TextView outTimeTextView = viewAttendanceHolder.getOutTimeView();

            if (outTimeTextView != null) {
                outTimeTextView.setText(HtmlCompat.fromHtml("<b>Out Time :</b> "+outTime, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        } else if (viewAttendanceHolder.getOutTimeView() != null) {
            viewAttendanceHolder.getOutTimeView().setText("");
        }

        String date = attendanceData.getDate();

        if (date != null) {
            TextView dateTextView = viewAttendanceHolder.getDateView();

            if (dateTextView != null) {
                dateTextView.setText(HtmlCompat.fromHtml("<b>Date :</b> "+date, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        } else if (viewAttendanceHolder.getDateView() != null) {
            viewAttendanceHolder.getDateView().setText("");
        }

        String day = attendanceData.getDay();

        if (day != null) {
            TextView dayTextView = viewAttendanceHolder.getDayView();

            if (dayTextView != null) {
                dayTextView.setText(HtmlCompat.fromHtml("<b>Day :</b> "+day, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        } else if (viewAttendanceHolder.getDayView() != null) {
            viewAttendanceHolder.getDayView().setText("");
        }

    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent so the root's layout params apply, but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_attendance_layout, parent, false);

        return new AttendanceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.attendanceList.size();
    }

    /**
     * Declared as an inner class, so each holder also carries a reference to its adapter, though
     * it reads only its own views.
     */
    public final class AttendanceViewHolder extends RecyclerView.ViewHolder {

        private TextView inTimeView;
        private TextView outTimeView;
        private TextView dateView;
        private TextView dayView;

        public AttendanceViewHolder(View itemView) {
            super(itemView);

            // Each lookup runs once per holder, and every later bind reuses these references; an
            // id missing from the layout yields null, which the bind null-checks absorb.
            this.inTimeView = itemView.findViewById(ResourceIds.inTimeText);
            this.outTimeView = itemView.findViewById(ResourceIds.outTimeText);
            this.dateView = itemView.findViewById(ResourceIds.dateText);
            this.dayView = itemView.findViewById(ResourceIds.dayText);
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getDayView() {
            return this.dayView;
        }

        public final TextView getInTimeView() {
            return this.inTimeView;
        }

        public final TextView getOutTimeView() {
            return this.outTimeView;
        }
    }
}
