/*
 * Lists Result entries from a run-optimizer reply as rows showing a package name and a price.
 * onCreateViewHolder inflates the optimize_pack_detail row, the holder binds its two text views
 * through ButterKnife, and onBindViewHolder fills them from the item at that position. The list is
 * held by reference, not copied.
 */
package in.evrolor.VirtualPack.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.VirtualPack.models.RunOptimizerModel.Result;
import in.evrolor.activity.R;

import java.util.List;

public class VirtualPackRunOptimizerAdapter extends RecyclerView.Adapter<VirtualPackRunOptimizerAdapter.VirtualPackViewHolder> {
    /**
     * Holds only the most recently inflated row, and each new holder replaces it.
     */
    private View inflatedView;
    List<Result> items;

    public VirtualPackRunOptimizerAdapter(List<Result> list) {
        this.items = list;
    }

    public class VirtualPackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_PackageName)
         TextView m_tv_PackageName;
        @BindView(R.id.tv_PackagePrice)
         TextView m_tv_PackagePrice;

        public VirtualPackViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

     @Override
    public void onBindViewHolder(VirtualPackViewHolder virtualPackViewHolder, int position) {
        VirtualPackViewHolder viewHolder = virtualPackViewHolder;
        viewHolder.m_tv_PackageName.setText(this.items.get(position).getPackageName());
        // Shows the price without tax to two decimal places after a rupee sign, so 149.5 becomes
        // "₹149.50"; the digits follow the device's default locale.
        viewHolder.m_tv_PackagePrice.setText("₹" + String.format("%.2f", new Object[]{this.items.get(position).getPriceWithoutTax()}));
    }

    @Override
    public VirtualPackViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.inflatedView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.optimize_pack_detail, viewGroup, false);
        return new VirtualPackViewHolder(this.inflatedView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
