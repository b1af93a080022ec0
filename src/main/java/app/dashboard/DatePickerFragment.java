/*
 * Wraps a DatePickerDialog in a DialogFragment. The caller supplies the initial date, bounds and
 * listener through setDateRange before showing it, onCreateDialog builds the dialog from those
 * values, and onDateSet relays the chosen date to the caller's listener.
 */
package app.dashboard;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
    
    private static final String TAG = DatePickerFragment.class.getSimpleName();
    private Calendar currentDate, maxDate, minDate;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without setDateRange the dialog opens on today; the month uses Calendar's zero-based
        // numbering, which DatePickerDialog also expects.
        if(currentDate == null)
            currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth, this, year, month, day);
        pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bounds are optional; a null min or max leaves that side of the picker open.
        if(minDate != null)
            pickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        if(maxDate != null)
            pickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        return pickerDialog;
    }
    
    /**
     * Argument order is current, max, then min; the call must come before the dialog is created
     * for these values to apply.
     */
    public void setDateRange(Calendar current, Calendar max, Calendar min, DatePickerDialog.OnDateSetListener listener){
        currentDate = current;
        maxDate = max;
        minDate = min;
        dateSetListener = listener;
    }
    
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if(dateSetListener != null){
            dateSetListener.onDateSet(view, year, month, day);
        }else{
            Log.w(TAG, "onDateSetListener callback is not initialized.");
        }
    }
}
