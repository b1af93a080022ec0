/*
 * Binds a list of EventDetails to schedule rows that show a formatted start-end time range and an
 * amount, and reports the row picked with the book-now button to a MovieSelectionListener.
 * onBindViewHolder reads each row's data from movieList by position, formats times with formatTime
 * and the MRP to two decimals, and attaches click handlers. onScheduleClick ticks the row's box
 * and builds a SelectedMovieSchedule from the same item. The listener is optional and is set
 * through setListener after construction; without it, a tap only ticks the box.
 */
package fenlabex.movielist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.fenlabex.movielist.model.EventDetails;
import in.evrolor.fenlabex.movielist.model.SelectedMovieSchedule;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MovieScheduleAdapter extends RecyclerView.Adapter<MovieScheduleAdapter.MovieViewHolder> {
    public interface MovieSelectionListener {
        void selectedMovie(SelectedMovieSchedule details);
    }

    private Context context;
    private List<EventDetails> movieList;
    private MovieSelectionListener listener;

    /**
     * The getters map to fields by the view each holds: getTimingView returns bookButton
     * (TextView_Timing), getBookButton returns amountView (btn_book_now), and getMTextViewAmount
     * returns timingView (TextViewAmount).
     */
    public static final class MovieViewHolder extends RecyclerView.ViewHolder {
        private TextView bookButton;
        private CheckBox selectionBox;
        private TextView timingView;
        private TextView ticketValueView;
        private ConstraintLayout dataLayout;
        private Button amountView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.bookButton = (TextView) itemView.findViewById(R.id.TextView_Timing);
            this.selectionBox = (CheckBox) itemView.findViewById(R.id.selection);
            this.timingView = (TextView) itemView.findViewById(R.id.TextViewAmount);
            this.ticketValueView = (TextView) itemView.findViewById(R.id.tv_lcnvalue);
            this.dataLayout = (ConstraintLayout) itemView.findViewById(R.id.ConstraintLayoutDataSelection);
            this.amountView = (Button) itemView.findViewById(R.id.btn_book_now);
        }

        public final Button getBookButton() {
            return amountView;
        }

        public final ConstraintLayout getDataLayout() {
            return dataLayout;
        }

        public final TextView getTimingView() {
            return bookButton;
        }

        public final CheckBox getSelectionBox() {
            return selectionBox;
        }

        public final TextView getMTextViewAmount() {
            return timingView;
        }
    }


    public MovieScheduleAdapter(Context mContext, List<EventDetails> mList) {
        super();
        this.context = mContext;
        this.movieList = mList;
    }

    /**
     * Turns yyyy-MM-dd HH:mm:ss text into 12-hour time; for example, a value ending in 18:30:00
     * becomes 06:30 PM in an English locale. Null comes back as null and unparseable text comes
     * back unchanged, and both formats use the default time zone, so the hour is not shifted.
     */
    private String formatTime(String inputTime) {
        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputDate = new SimpleDateFormat("hh:mm aa");
        if (inputTime == null) {
            return inputTime;
        }
        try {
            Date date = inputDate.parse(inputTime);
            inputTime = outputDate.format(date);

        } catch (ParseException ex) {
            // An unparseable value is shown as it came
        }
        return inputTime;
    }

    @Override
    public void onBindViewHolder(MovieScheduleAdapter.MovieViewHolder holder, final int position) {
        // Rows are recycled, so the box is cleared on every bind; otherwise a box ticked in one
        // row would show up on another.
        holder.getSelectionBox().setChecked(false);
        TextView timingText = holder.getTimingView();
        StringBuilder timingBuilder = new StringBuilder();
        EventDetails startDetails = this.movieList.get(position);
        EventDetails endDetails = this.movieList.get(position);
        // A null entry passes null to formatTime, and StringBuilder then appends the text null on
        // that side of the dash.
        timingText.setText(timingBuilder.append(formatTime(startDetails != null ? startDetails.getEventStartDateTime() : null)).append(" - ").append(formatTime(endDetails != null ? endDetails.getEventEndDateTime() : null)).toString());

        // Falls back to the plain amount when formatting fails
        try {
            EventDetails amountDetails = this.movieList.get(position);
            // An MRP of 150 shows as ₹150.00; if formatting throws, the catch writes the Integer
            // value instead, giving ₹150.
            holder.getMTextViewAmount().setText("₹" + String.format("%.02f", amountDetails != null ? Double.valueOf(amountDetails.getMRP()) : null));
        } catch (Exception e) {
            EventDetails amountDetails = this.movieList.get(position);
            holder.getMTextViewAmount().setText("₹" + (amountDetails != null ? Integer.valueOf(amountDetails.getMRP()) : null));
        }


        holder.getDataLayout().setOnClickListener((it) -> {
            onBookClick(it);
        });
        // position is fixed at bind time, so the tap reads that index from movieList when it
        // happens.
        holder.getBookButton().setOnClickListener((it) -> {
            this.onScheduleClick(holder, this, position, it);
        });
    }

    @Override
    public MovieScheduleAdapter.MovieViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.moviedescription, parent, false);

        return new MovieViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Follows movieList directly; the constructor keeps the caller's list reference, so later
        // changes show once the adapter is notified.
        return this.movieList.size();
    }


    // Tapping the row itself does nothing; selection goes through the book button
    private static final void onBookClick(View it) {
    }

    /**
     * Builds the selection from the item at position: formatted start and end times, the MRP as
     * text and the event code. Boxes ticked in other rows stay ticked until those rows are
     * rebound.
     */
    private static final void onScheduleClick(MovieViewHolder holder, MovieScheduleAdapter adapter, int position, View it) {

        holder.getSelectionBox().setChecked(true);
        SelectedMovieSchedule details = new SelectedMovieSchedule();
        details.setMovieStartTime(adapter.formatTime(adapter.movieList.get(position).getEventStartDateTime()));
        details.setMovieEndTime(adapter.formatTime(adapter.movieList.get(position).getEventEndDateTime()));
        details.setProductPrice(String.valueOf(adapter.movieList.get(position).getMRP()));
        details.setEventCode(adapter.movieList.get(position).getEventCode().toString());
        MovieSelectionListener listener = adapter.listener;
        if (listener != null) {
            listener.selectedMovie(details);
        }


    }

    /**
     * Can be set at any time, since onScheduleClick reads the current value on every tap; null
     * stops selections being reported.
     */
    public final void setListener(MovieSelectionListener movieClicked) {
        this.listener = movieClicked;
    }

}
