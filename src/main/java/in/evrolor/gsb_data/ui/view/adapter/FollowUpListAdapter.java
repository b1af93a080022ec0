/*
 * Binds a list of follow-up records to RecyclerView cards, each showing the customer name, mobile
 * number and next follow-up date, coloured by how near that date is. onCreateViewHolder inflates
 * the card through data binding and wraps it in MyViewHolder. onBindViewHolder turns the record's
 * timestamp into day-month-year text. It compares that text with today and tomorrow, formatted the
 * same way, to choose high, normal or low colours. The phone icon on each card opens the dialer
 * with the record's number, and getArrayList returns the very list the adapter reads, so edits to
 * it change what later binds see.
 */
package in.evrolor.gsb_data.ui.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;

import in.evrolor.activity.R;
import in.evrolor.gsb_data.data.model.dst.GetFollowUpResModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FollowUpListAdapter extends RecyclerView.Adapter<FollowUpListAdapter.MyViewHolder>{

    /**
     * Indexed directly by adapter position in every bind and in the dial click, and sized by
     * getItemCount, so it must not be null.
     */
    private final ArrayList<GetFollowUpResModel.FollowUpData> arrayList;
    private final Context mContext;
    /**
     * Overwritten by each onCreateViewHolder, so it only ever refers to the most recently inflated
     * card.
     */
    private CardItemBinding followupBinding;
    private Date oneWayTripDate;

    public FollowUpListAdapter(ArrayList<GetFollowUpResModel.FollowUpData> arrayList, Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    public final ArrayList<GetFollowUpResModel.FollowUpData> getArrayList() {
        return this.arrayList;
    }

    /**
     * Formats the present moment with whatever format is passed; with "dd-MM-yyyy" it gives the
     * same text shape as the bound dates, so the two can be compared as strings.
     */
    public final String getCurrentDate(DateFormat dateFormat) {
        return dateFormat.format(new Date());
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    /**
     * Calendar.add rolls over month and year ends, so on the last day of a year this yields the
     * first day of the next year.
     */
    public final String getTommorowDate(DateFormat dateFormat) {
        Calendar cal= Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        Date tommorowDate = cal.getTime();
        return dateFormat.format(tommorowDate);
    }


    /**
     * Parsing "dd-MM-yyyy" gives midnight at the start of that day, which is earlier than the
     * current instant for today as well, so today and all past days return true. Unparseable text
     * returns false.
     */
    public final boolean isDateBefore(String fup_datestring) {
        boolean return_bol = false;
        try {
            Date fup_date = new SimpleDateFormat("dd-MM-yyyy").parse(fup_datestring);
            Date current_date = new Date();
            // The equals test only holds at the exact instant of midnight; the before test is what
            // catches today and earlier days.
            if (fup_date.before(current_date) || fup_date.equals(current_date)) {
                return_bol= true;
            }else{
                return_bol=false;
            }
        } catch (Exception e) {
            return false;
        }
        return  return_bol;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Uses the holder's own binding rather than the field, because the field points at the
        // last inflated card, which may not be this row.
        CardItemBinding followupBinding = holder.getFollowupBinding();
        followupBinding.amountText.setText(this.arrayList.get(position).getCustomerName());
        followupBinding.descriptionText.setText(this.arrayList.get(position).getCustomerMobileNumber());

        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);
        String display_dt,curr_date = "";

        // Shown when the date cannot be read; a readable date replaces the text, and the colours
        // unless it falls after tomorrow.
        followupBinding.primaryText.setText("NA");
        // Defaults are reapplied on every bind because cards are reused; without this a recycled
        // card would keep the text and colours of the row it showed before.
        followupBinding.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.followup_low));
        followupBinding.amountText.setTextColor(mContext.getResources().getColor(R.color.low_text));
        followupBinding.descriptionText.setTextColor(mContext.getResources().getColor(R.color.low_mob_text));
        followupBinding.secondaryText.setTextColor(mContext.getResources().getColor(R.color.low_mob_text));
        followupBinding.primaryText.setTextColor(mContext.getResources().getColor(R.color.low_text));

        try {

            // If parsing throws or returns null, nothing below runs and the row keeps the "NA"
            // text and low colours set above.
            Date dt = inFormat.parse(this.arrayList.get(position).getNextFollowUpDate());
            if(dt!=null)
            {
                curr_date = formatter.format(dt);
                display_dt = curr_date;
                // A record whose date formats to this value shows "NA", but it still goes through
                // the colour checks, where isDateBefore treats it as a past date and gives it high
                // colours.
                if("01-01-0001".equalsIgnoreCase(curr_date)){
                    followupBinding.primaryText.setText("NA");
                }else
                {
                    followupBinding.primaryText.setText(display_dt);
                }

                // Comparing formatted day strings ignores the time of day in the record, so only
                // the calendar day decides the colour.
                SimpleDateFormat simpleSDF = new SimpleDateFormat("dd-MM-yyyy");
                // Today is tested before isDateBefore because that method also returns true for
                // today; both branches apply the same high colours.
                if (curr_date.equals(getCurrentDate(simpleSDF)))
                {
                    //followup today
                    followupBinding.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.followup_high));
                    followupBinding.amountText.setTextColor(mContext.getResources().getColor(R.color.high_text));
                    followupBinding.descriptionText.setTextColor(mContext.getResources().getColor(R.color.high_mob_text));
                    followupBinding.secondaryText.setTextColor(mContext.getResources().getColor(R.color.high_mob_text));
                    followupBinding.primaryText.setTextColor(mContext.getResources().getColor(R.color.high_text));

                }else if (isDateBefore(curr_date))
                {
                    //due date before
                    followupBinding.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.followup_high));
                    followupBinding.amountText.setTextColor(mContext.getResources().getColor(R.color.high_text));
                    followupBinding.descriptionText.setTextColor(mContext.getResources().getColor(R.color.high_mob_text));
                    followupBinding.secondaryText.setTextColor(mContext.getResources().getColor(R.color.high_mob_text));
                    followupBinding.primaryText.setTextColor(mContext.getResources().getColor(R.color.high_text));

                }else if (curr_date.equals(getTommorowDate(simpleSDF)))
                {
                    //followup tommorow
                    followupBinding.cardView.setBackgroundColor(mContext.getResources().getColor(R.color.followup_normal));
                    // Reached only when the date is neither today nor earlier, so tomorrow is the
                    // one day that gets the normal colours.
                    followupBinding.amountText.setTextColor(mContext.getResources().getColor(R.color.normal_text));
                    followupBinding.descriptionText.setTextColor(mContext.getResources().getColor(R.color.normal_mob_text));
                    followupBinding.secondaryText.setTextColor(mContext.getResources().getColor(R.color.normal_mob_text));
                    followupBinding.primaryText.setTextColor(mContext.getResources().getColor(R.color.normal_text));
                }
                // Dates after tomorrow keep the low colours set above.
            }
        } catch (Exception e){}



        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // number is looked up when the icon is tapped, using the position captured at bind.
        followupBinding.iconImage.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_DIAL);
            String p = "tel:"+arrayList.get(position).getCustomerMobileNumber();
            i.setData(Uri.parse(p));
            mContext.startActivity(i);
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.followup_item_layout,
                parent,
                false);
        // The cast requires the layout's generated binding class to be CardItemBinding; otherwise
        // this throws ClassCastException.
        followupBinding = (CardItemBinding) dataBinding;
        return new MyViewHolder(followupBinding);
    }

    /**
     * Keeps the binding so a bind can reach the card's views without lookups; the binding's root
     * becomes the holder's itemView.
     */
    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        private CardItemBinding followupBinding;

        public MyViewHolder(CardItemBinding followupBinding) {
            super(followupBinding.getRoot());
            this.followupBinding = followupBinding;
        }

        public final CardItemBinding getFollowupBinding() {
            return followupBinding;
        }

        /**
         * Swaps only the stored binding; itemView stays the root passed to the constructor.
         */
        public final void setFollowupBinding(CardItemBinding cardItemBinding) {
            followupBinding = cardItemBinding;
        }
    }


}
