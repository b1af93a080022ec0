/*
 * Lists InstPackageDetails entries as rows that show the scheme name, an empty type and the
 * requested amount. getItemCount returns the itemCount passed in rather than packages.size(). A
 * larger count makes onBindViewHolder throw IndexOutOfBoundsException.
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

import in.evrolor.activity.R;
import in.evrolor.model.InstPackageDetails;

import java.util.List;

public class RecyclerViewOptimizeAdapterNew extends RecyclerView.Adapter<RecyclerViewOptimizeAdapterNew.ViewHolder> {
    private View inflatedView;
    private Context context;
    private int itemCount;
    List<InstPackageDetails> packages;
    public RecyclerViewOptimizeAdapterNew(Context context, List<InstPackageDetails> packages, int itemCount) {
        this.context = context;
        this.packages = packages;
        this.itemCount = itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_PackageName)
        TextView m_tv_PackageName;
        @BindView(R.id.bouquet_name)
        TextView bouquet_name;
        @BindView(R.id.package_type)
        TextView package_type;
        @BindView(R.id.tv_PackagePrice)
        TextView m_tv_PackagePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.optimize_pack_detail_new, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        holder.m_tv_PackageName.setText(packages.get(position).getSchemeName());
        // The package-name view and the bouquet-name view both show the scheme name.
        holder.bouquet_name.setText(packages.get(position).getSchemeName());
        // Cleared on every bind so that a recycled holder shows no earlier text.
        holder.package_type.setText("");
        // The amount is appended to the currency sign exactly as returned, with no rounding or
        // formatting, unlike the two-decimal format in RecyclerViewOptimizeAdapter.
        holder.m_tv_PackagePrice.setText("\u20b9"+packages.get(position).getReqAmount());
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
