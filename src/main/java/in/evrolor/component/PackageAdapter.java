/*
 * Lists OfferPackage items, one row each, showing the package type and the package name, which are
 * read directly from the item's fields through a reused view holder.
 */
package in.evrolor.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.OfferPackage;

import java.util.ArrayList;

public class PackageAdapter extends  BaseAdapter {
    private ArrayList<OfferPackage> offerPackageList;
    private Activity mContext;

    public PackageAdapter(Activity mContext, ArrayList<OfferPackage> offerPackageList) {
        this.mContext = mContext;
        this.offerPackageList=offerPackageList;
    }

    @Override
    public int getCount() {
        return offerPackageList.size();
    }

    @Override
    public Object getItem(int position) {
        return offerPackageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share the id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Each row is inflated once with no parent, and its holder is cached in the view tag
            // for reuse.
            view = mContext.getLayoutInflater().inflate(R.layout.offer_package_item, null);
            holder = new ViewHolder();
            holder.packTypeTxt = (TextView) view.findViewById(R.id.packTypeTxt);
            holder.packNameTxt = (TextView) view.findViewById(R.id.packNameTxt);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both texts are reset on every bind, so a recycled row never shows the previous package.
        holder.packTypeTxt.setText(offerPackageList.get(position).packageType);
        holder.packNameTxt.setText(offerPackageList.get(position).offerPackageName);
        return view;
    }

    static class ViewHolder {
        public TextView packNameTxt;
        public TextView packTypeTxt;
    }
}
