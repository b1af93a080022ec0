/*
 * An ArrayAdapter over a fixed String array. It inflates custom_item_offer anew for each row
 * instead of reusing convertView, and shows the string at that position in textView5.
 */
package in.evrolor.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;

public class ArrayAdapterOffer extends ArrayAdapter<String> {

    private final Context context;
    private final String[] values;

    public ArrayAdapterOffer(Context context, String[] values) {
        super(context, R.layout.custom_item_offer, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with false gives the row layout params from the parent without
        // attaching it; the list attaches the returned view itself.
        View rowView = inflater.inflate(R.layout.custom_item_offer, parent, false);
        TextView textView = (TextView) rowView.findViewById(R.id.textView5);
        textView.setText(values[position]);

        return rowView;
    }
}
