package in.evrolor.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.R;
import in.evrolor.model.FreeHDOfferPackageDetail;

import java.util.ArrayList;

/**
 * Spinner adapter with one checkbox per free HD regional package. The checked state is kept on each
 * FreeHDOfferPackageDetail in listState, not on the row view, so it survives row recycling.
 */
public class MyAdapterFreeHDRegional extends ArrayAdapter<FreeHDOfferPackageDetail> {
    private Context mContext;
    private ArrayList<FreeHDOfferPackageDetail> listState;
    private MyAdapterFreeHDRegional myAdapter;
    private boolean isFromView = false;
    private ArrayList<FreeHDOfferPackageDetail> selectedPackList = null;

    public MyAdapterFreeHDRegional(Context context, int resource, ArrayList<FreeHDOfferPackageDetail> objects) {
        super(context, resource, objects);
        this.mContext = context;
        this.listState = objects;
        this.myAdapter = this;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Shared by getView and getDropDownView, so the closed spinner and its drop-down list render
     * rows the same way.
     */
    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(mContext);
            convertView = layoutInflator.inflate(R.layout.spinner_item_checkbox, null);
            holder = new ViewHolder();
            holder.mTextView = (TextView) convertView
                    .findViewById(R.id.text);
            holder.mCheckBox = (CheckBox) convertView
                    .findViewById(R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextView.setText(listState.get(position).getOfferPackageName());
        // To check weather checked event fire from getview() or user input
        isFromView = true;
        holder.mCheckBox.setChecked(listState.get(position).isChecked());
        isFromView = false;

        // Packages with a mandatory flag of 1 are shown disabled. Both branches set every enabled
        // and clickable flag because a recycled row keeps the previous row's state.
        if (listState.get(position).getIsMandatoryFlag() == 1) {
            holder.mCheckBox.setEnabled(false);
            holder.mTextView.setEnabled(false);
            holder.mTextView.setClickable(false);
            convertView.setEnabled(false);
        } else {
            holder.mCheckBox.setEnabled(true);
            holder.mTextView.setEnabled(true);
            holder.mTextView.setClickable(true);
            convertView.setEnabled(true);
        }

        // Row 0 never shows its checkbox. INVISIBLE keeps its space so the text lines up with the
        // other rows. Row 0 is still counted by getSelectedChannelList if its item is checked.
        if (position == 0) {
            holder.mCheckBox.setVisibility(View.INVISIBLE);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
        }
        holder.mCheckBox.setTag(position);
        final ViewHolder holderFinal = holder;
        // A click anywhere on a row other than the first is forwarded to the checkbox. Listeners
        // are replaced on every bind so they capture the current position.
        InstrumentationCallbacks.setOnClickListenerCalled(convertView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != 0) {
                    holderFinal.mCheckBox.performClick();
                }
            }
        });

        // Copies the checkbox state back into the item, which is what getSelectedChannelList
        // reads.
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mCheckBox, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    listState.get(position).setChecked(true);
                } else {
                    listState.get(position).setChecked(false);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        private TextView mTextView;
        private CheckBox mCheckBox;
    }


    /**
     * Returns {ids joined with a trailing comma, count as text}. For example, checked ids 5 and 9
     * give {"5,9,", "2"}, and nothing checked gives {"", "0"}. A null or empty list gives {"", ""}
     * and leaves selectedPackList null. Each call also rebuilds selectedPackList.
     */
    public String[] getSelectedChannelList() {
        String selectedItem[] = new String[]{"", ""};
        selectedPackList = null;
        if (listState != null && listState.size() > 0) {
            selectedPackList = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < listState.size(); i++) {
                if (listState.get(i).isChecked()) {
                    selectedItem[0] = selectedItem[0] + listState.get(i).getOfferPackageDetailId() + ",";
                    selectedPackList.add(listState.get(i));
                    count++;
                }
            }
            selectedItem[1] = count + "";
        }
        Log.d("SelectedChannelList", selectedItem + "");
        return selectedItem;
    }

    /**
     * Holds the items picked by the last getSelectedChannelList call. It is null before the first
     * call and when the list was null or empty.
     */
    public ArrayList<FreeHDOfferPackageDetail> getSelectPackList() {
        return selectedPackList;
    }
}
