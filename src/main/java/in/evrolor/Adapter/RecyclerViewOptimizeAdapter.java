/*
 * Lists package names with prices in a RecyclerView and hides entries in the Flexi and HybridFlexi
 * categories. The row count comes from the itemCount passed in, not from the list. It must not
 * exceed packages.size(), or onBindViewHolder throws IndexOutOfBoundsException.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.activity.R;

import java.util.List;

public class RecyclerViewOptimizeAdapter extends RecyclerView.Adapter<RecyclerViewOptimizeAdapter.ViewHolder> {
    private View inflatedView;
    private Context context;
    private int itemCount;
    List<GetNTOUpdateResult> packages;
    public RecyclerViewOptimizeAdapter(Context context, List<GetNTOUpdateResult> packages, int itemCount, int totalQty) {
        this.context = context;
        this.packages = packages;
        this.itemCount = itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_PackageName)
        TextView m_tv_PackageName;
        @BindView(R.id.tv_PackagePrice)
        TextView m_tv_PackagePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.optimize_pack_detail, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The category match ignores case. Hidden rows also get 0 by 0 layout params so that they
        // take no space in the list.
        if (packages.get(position).getPackageCategory().equalsIgnoreCase("HybridFlexi") || packages.get(position).getPackageCategory().equalsIgnoreCase("Flexi")) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        else
        {
            // Visibility and full-width params are restored here because holders are recycled and
            // may have been collapsed for a Flexi row before.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.m_tv_PackageName.setText(packages.get(position).getPackageName());
            // Double.valueOf feeds String.format, which shows two decimals after the currency
            // sign: for example, 199.5 becomes 199.50. String.format uses the default locale, so
            // the decimal separator can differ between devices.
            holder.m_tv_PackagePrice.setText("\u20b9"+String.format("%.2f",Double.valueOf(packages.get(position).getPriceWithoutTax())));
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
