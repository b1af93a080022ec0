/*
 * Lists brands, each with a quantity field, and gathers the typed quantities into CompetitionSale
 * records. onBindViewHolder puts the brand name in the row's label and attaches a TextWatcher to
 * the row's EditText. On each edit the watcher stores the raw text in typedByBrand, then either
 * puts a sale for that brand into salesByBrand or removes it when the text is empty. Both maps are
 * keyed by brand id, so they outlive recycled rows, and getSaleList reads salesByBrand to build
 * the list.
 */
package app.adapter2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.ISD.brandsales.Result;
import in.evrolor.models.ISD.submit.CompetitionSale;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CompetitionSaleAdapter extends RecyclerView.Adapter<CompetitionSaleAdapter.ViewHolder> {

    private Context context;

    private List<? extends Result> items;

    /**
     * Maps brand id to the sale built from its current non-empty quantity; a brand whose field is
     * cleared has no entry.
     */
    private final HashMap<Integer, CompetitionSale> salesByBrand;

    /**
     * Text last typed in each brand's quantity field, shown again when a row is rebound.
     */
    private final HashMap<Integer, String> typedByBrand = new HashMap<>();

    public CompetitionSaleAdapter(Context context, List<? extends Result> list) {
        this.context = context;
        this.items = list;
        this.salesByBrand = new HashMap();
    }

    /**
     * Static accessor returning this adapter's own salesByBrand map, the one the row watcher
     * writes into.
     */
    public static final HashMap access$getSalesByBrand$p(CompetitionSaleAdapter thiz) {
        return thiz.salesByBrand;
    }

    /**
     * Unchecked cast of the wildcard list; callers get the same list object the adapter binds
     * from.
     */
    public final List<Result> getItems() {
        return (List<Result>) this.items;
    }

    /**
     * Collects one sale per brand with a non-empty quantity. Order follows HashMap key iteration,
     * not row order, and with no typed quantities the list is empty.
     */
    public final ArrayList<CompetitionSale> getSaleList() {
        ArrayList<CompetitionSale> list = new ArrayList<>();
        Iterator iterator = this.salesByBrand.keySet().iterator();

        while(true) {
            while(iterator.hasNext()) {
                Object key = iterator.next();
                Integer brandId = (Integer)key;
                CompetitionSale salesByBrand = (CompetitionSale)this.salesByBrand.get(brandId);
                if (salesByBrand != null) {
                    list.add(salesByBrand);
                }
            }

            return list;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getQuantityInput returns the txt_data TextView, so this writes the brand name into the
        // row label.
        holder.getQuantityInput().setText(this.items.get(position).getBrandName());
        // The watcher from the previous bind is removed before a new one, tied to this position,
        // is added.
        if (holder.watcher != null) {
            holder.getBrandText().removeTextChangedListener(holder.watcher);
        }
        // The old watcher is already removed, so restoring the text cannot write into another
        // brand's entry, and the new watcher is not attached yet, so the restore does not rebuild
        // the sale.
        String typed = this.typedByBrand.get(this.items.get(position).getBrandId());
        holder.getBrandText().setText(typed != null ? typed : "");
        // The watcher captures this bind's position and looks the brand up again through
        // getItems() on each edit.
        holder.watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Raw text is kept even when empty, so a cleared field is also remembered for
                // rebinding.
                CompetitionSaleAdapter.this.typedByBrand.put(CompetitionSaleAdapter.this.getItems().get(position).getBrandId(), editable.toString());
                if (!editable.toString().equals("")) {
                    CompetitionSale sale = new CompetitionSale();
                    sale.setBrandId(String.valueOf(CompetitionSaleAdapter.this.getItems().get(position).getBrandId()));
                    sale.setBrandName(CompetitionSaleAdapter.this.getItems().get(position).getBrandName());
                    // getBrandText returns the editext_quantt EditText this watcher listens to, so
                    // typing 12 stores a sale with quantity "12".
                    sale.setDthSaleQty(holder.getBrandText().getText().toString());
                    Map map = CompetitionSaleAdapter.access$getSalesByBrand$p(CompetitionSaleAdapter.this);
                    Integer brandId = CompetitionSaleAdapter.this.getItems().get(position).getBrandId();
                    map.put(brandId, sale);
                } else {
                    // An emptied field drops the brand out of getSaleList.
                    CompetitionSaleAdapter.this.salesByBrand.remove(CompetitionSaleAdapter.this.getItems().get(position).getBrandId());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }
        };
        holder.getBrandText().addTextChangedListener(holder.watcher);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.isd_dashboard_item_tv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // items must not be null here.
        return this.items.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private EditText quantityInput;
        private TextView brandText;
        private TextWatcher watcher;

        public ViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.editext_quantt);
            this.quantityInput = (EditText)found;
            found = view.findViewById(R.id.txt_data);
            this.brandText = (TextView)found;
        }

        /**
         * Returns the editext_quantt EditText, while getQuantityInput below returns the txt_data
         * TextView.
         */
        public final EditText getBrandText() {
            return this.quantityInput;
        }

        public final TextView getQuantityInput() {
            return this.brandText;
        }
    }
}
