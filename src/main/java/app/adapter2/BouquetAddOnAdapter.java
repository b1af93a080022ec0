package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DthAddonItemBinding;

import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.activity.R;

import java.util.List;

/**
 * Single-choice list of add-ons with radio-style icons. A tap moves the check and reports the
 * item.
 */
public class BouquetAddOnAdapter extends RecyclerView.Adapter<BouquetAddOnAdapter.ViewHolder> {

    public interface OnOptionSelectedListener {
        void onOptionSelected(Result item);
    }

    private List<Result> items;
    private final OnOptionSelectedListener listener;
    private int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Starts at construction time, so a tap within one second of creating the adapter is not
     * reported.
     */
    private long lastClickTime = System.currentTimeMillis();
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Holds the icon view of the checked row. It is cleared when that recycled view is bound to a
     * row that is not checked.
     */
    private ImageView selectedIcon = null;
    private boolean hasPreselected = false;

    public BouquetAddOnAdapter(Context context, List<Result> items, OnOptionSelectedListener listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Result result = items.get(position);

        holder.binding.titleText.setText(result.getDisplayName());

        if(result.getPriceWithTax()!=null && !result.getPriceWithTax().equalsIgnoreCase("")){
            // The price is truncated toward zero, so "499.99" shows 499. Text that is not numeric
            // throws NumberFormatException.
            int priceval = (int) Double.parseDouble(result.getPriceWithTax());
            holder.binding.priceText.setText(String.valueOf(priceval));
        }else{
            holder.binding.priceText.setText("");
        }

        if (result.getIsAlreadyOpted().equalsIgnoreCase("1")) {
            hasPreselected = true;
        }

        // getIsAlreadyOpted must not be null. Until the user picks a row, already-opted rows show
        // checked and become the selected icon; the last such row bound wins.
        boolean checked = selectedPosition == RecyclerView.NO_POSITION
                ? result.getIsAlreadyOpted().equalsIgnoreCase("1")
                : position == selectedPosition;
        if(checked) {
            selectedIcon = holder.binding.checkBox;
            selectedIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked_radiobutton_bg));
        }else {
            if (selectedIcon == holder.binding.checkBox) {
                selectedIcon = null;
            }
            holder.binding.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked_radiobutton_bg));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DthAddonItemBinding binding = DthAddonItemBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<Result> newItems) {
        this.items = newItems;
        // Full refresh, so every row is rebound from the new items.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public DthAddonItemBinding binding;

        public ViewHolder(DthAddonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The one-second check runs before the icon is changed, so a dropped tap leaves the
            // check mark where it was.
            binding.getRoot().setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (listener != null) {
                    long currentTime = System.currentTimeMillis();
                    // Measured from the last accepted tap. With taps at 5000, 5600 and 6100 ms,
                    // 5600 is ignored and 6100 passes because 6100 - 5000 = 1100.
                    if (currentTime - lastClickTime < 1000) return;
                    lastClickTime = currentTime;
                }

                // Update selected icon
                if (selectedIcon != null) {
                    selectedIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked_radiobutton_bg));
                }

                // Set newly selected icon
                binding.checkBox.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked_radiobutton_bg));
                selectedIcon = binding.checkBox;
                selectedPosition = position;

                // Notify the listener; clicks within a second of the previous one were ignored above
                if (listener != null) {
                    listener.onOptionSelected(items.get(selectedPosition));
                }
            });
        }
    }
}
