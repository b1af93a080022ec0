/*
 * Puts a list of choices into a spinner behind a fixed prompt entry taken from string resources,
 * then selects an initial row without animation. When the requested row does not exist, it falls
 * back to the prompt.
 */
package in.evrolor.VirtualPack.Adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatSpinner;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import in.evrolor.activity.R;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerAdapter {

    private CustomSpinnerAdapter() {
    }

    public static void setAdapter(AppCompatSpinner AppCompatSpinner, List<CharSequence> dataList, int selectedItemPos) {

        AppCompatSpinner.setAdapter(getSpinnerAdapter(AppCompatSpinner, dataList));
        // Positions count the prompt, so a dataList of 3 gives 4 rows and valid positions 0 to 3;
        // asking for 4 selects the prompt at 0.
        if ((AppCompatSpinner.getAdapter().getCount() - 1) < selectedItemPos) {
            AppCompatSpinner.setSelection(0, false);
        } else {
            AppCompatSpinner.setSelection(selectedItemPos, false);
        }

    }

    private static BaseAdapter getSpinnerAdapter(AppCompatSpinner AppCompatSpinner, List<CharSequence> list) {

        // creating default first position of drop down list
        List<CharSequence> charSequences = new ArrayList<>();
        // The prompt always sits at index 0, which shifts every real entry up by one.
        charSequences.add(AppCompatSpinner.getContext().getString(R.string.Please_Select));

        // Add any extra data
        charSequences.addAll(list);

        Context context = AppCompatSpinner.getContext();
        ArrayAdapter<CharSequence> objArrayAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item_bold, charSequences);
        objArrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        return objArrayAdapter;
    }
}
