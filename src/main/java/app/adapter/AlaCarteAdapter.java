/*
 * Lists à la carte package details by their printable name, one text row each, reusing row views
 * through a holder kept in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;

import java.util.ArrayList;

public class AlaCarteAdapter extends BaseAdapter {

    // Declare Variables
    protected ArrayList<OfferPackageDetail> packages = null;
    private Context context;

    public AlaCarteAdapter(Context context, ArrayList<OfferPackageDetail> packages) {
        this.context = context;
        this.packages = packages;
    }

    public int getCount() {
        return packages.size();
    }

    public Object getItem(int position) {
        return packages.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the name view so that recycled rows skip findViewById.
     */
    static class AlaCarteHolder {
        public TextView nameText;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        AlaCarteHolder holder;
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.custom_item_alacarte, null);
            holder = new AlaCarteHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.txtAlacarteName);
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder that was attached when it was inflated.
            holder = (AlaCarteHolder) convertView.getTag();
        }
        // Any exception while reading the name, including a null package, leaves the row blank
        // instead of ending the bind.
        try {
            holder.nameText.setText(packages.get(position).getPrintAlaCarteName());
        } catch (Exception e) {
            holder.nameText.setText("");
        }

        return convertView;
    }
}
