/*
 * Shows each virtual pack as a list row with its name, zone, state, prices and creation date, and
 * hands enable/disable and edit taps to two callback interfaces. onBindViewHolder parses the price
 * strings to doubles and the creation timestamp to month/day/year, falling back to defaults when
 * parsing fails. The enable button toggles the isActive flag on the shared Result before calling
 * back, so both the caller and the next bind see the new state.
 */
package in.evrolor.VirtualPack.Adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.VirtualPack.models.Result;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

public class VirtualPackAdapter extends RecyclerView.Adapter<VirtualPackAdapter.MyViewHolder> {

    private List<Result> virtualPackList;
    private ClickOfButton clickOfButton;
    private ClickOfButtonEdit clickOfButtonEdit;
    private Context context;

    /**
     * Keeps the caller's list itself, so flag changes made on taps land in the caller's Result
     * objects and getItemCount follows the list's current size.
     */
    public VirtualPackAdapter(Context context, List<Result> virtualPackList, ClickOfButton clickOfButton, ClickOfButtonEdit clickOfButtonEdit) {
        this.virtualPackList = virtualPackList;
        this.context = context;
        this.clickOfButton = clickOfButton;
        this.clickOfButtonEdit = clickOfButtonEdit;
    }

    @NonNull
    @Override
    public VirtualPackAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.virtual_pack_list_row, parent, false);
        return new VirtualPackAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VirtualPackAdapter.MyViewHolder holder, int position) {
        // Each amount stays 0.0 when its string is null or not a number, because the exception is
        // caught; the row then shows ₹0.00.
        Double packPrice = 0.0, totalPrice = 0.0, ncf = 0.0;
        try {
            // Whole numbers get ".00" appended before parsing, e.g. "150" becomes "150.00" and
            // parses to 150.0.
            if (virtualPackList.get(position).getPackPrice().contains(".")) {
                packPrice = Double.parseDouble(virtualPackList.get(position).getPackPrice());
            } else {
                packPrice = Double.parseDouble(virtualPackList.get(position)
                        .getPackPrice() + ".00");
            }

        } catch (Exception e) {
            Logger m_logger = Logger.getLogger(e.getMessage());
        }

        try {
            if (virtualPackList.get(position).getTotalPrice().contains(".")) {
                totalPrice = Double.parseDouble(virtualPackList.get(position).getTotalPrice());
            } else {
                totalPrice = Double.parseDouble(virtualPackList.get(position).getTotalPrice() + ".00");
            }

        } catch (Exception ex) {
            Logger m_logger = Logger.getLogger(ex.getMessage());
        }

        try {
            if (virtualPackList.get(position).getNcf().contains(".")) {
                ncf = Double.parseDouble(virtualPackList.get(position).getNcf());
            } else {
                ncf = Double.parseDouble(virtualPackList.get(position).getNcf() + ".00");
            }

        } catch (Exception exnc) {
            Logger m_logger = Logger.getLogger(exnc.getMessage());
        }
        // Stays null if the timestamp is missing or does not match the pattern, which leaves the
        // date view empty.
        String date = null;
        try {
            // Input timestamps are read with this pattern and written back out as two-digit month,
            // two-digit day and four-digit year.
            String pattern = "yyyy-MM-dd'T'hh:mm:ss.SSS";
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            String patt = "MM/dd/yyyy";
            SimpleDateFormat formatM = new SimpleDateFormat(patt, Locale.US);
            Date date1 = format.parse(virtualPackList.get(position).getCreatedOn()); // parse the string with the defined pattern
            date = formatM.format(date1);

            Log.e("date", "" + date);
        } catch (Exception e) {
            Logger m_logger = Logger.getLogger(e.getMessage());
        }
        // %.2f rounds to two decimals, so 149.999 shows as ₹150.00.
        holder.tvPackPrice.setText("₹" + String.format("%.2f", packPrice));
        holder.tvPackName.setText(virtualPackList.get(position).getPackName());
        holder.tvZone.setText(virtualPackList.get(position).getZoneName());
        holder.tvState.setText(virtualPackList.get(position).getStateName());
        holder.tvNcf.setText("₹" + String.format("%.2f", ncf));
        holder.tvTotalPrice.setText("₹" + String.format("%.2f", totalPrice));
        holder.tvCreationDate.setText(date);
        // Only isActive 1 counts as active and offers Disable in orange; 0 or any other value
        // offers Enable in green.
        if (virtualPackList.get(position).getIsActive() == 1) {
            holder.btnEnable.setText("Disable");
            holder.btnEnable.setBackgroundColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.btnEnable.setText("Enable");
            holder.btnEnable.setBackgroundColor(Color.GREEN);
        }

        holder.btnEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index at bind time, so the listener reads that index even if the
                // list changes before the row is rebound.
                if (virtualPackList.get(position).getIsActive() == 1) {
                    virtualPackList.get(position).setIsActive(0);
                } else {
                    virtualPackList.get(position).setIsActive(1);
                    holder.btnEnable.setBackgroundColor(Color.GREEN);
                }
                // The label is not changed here, so the callback receives the action the user
                // chose ("Disable" when turning a pack off), along with the button so the caller
                // can update it.
                clickOfButton.onClickEnableDisable(virtualPackList.get(position).getVirtualPackId(), holder.btnEnable.getText().toString(), holder.btnEnable);
            }
        });

        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the pack id of the row's bind-time position.
                clickOfButtonEdit.onClickEdit(virtualPackList.get(position).getVirtualPackId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return virtualPackList.size();
    }

    /**
     * Holds the row's views, looked up once when the row layout is inflated and reused on every
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPackName;
        private TextView tvZone;
        private TextView tvState;
        private TextView tvPackPrice;
        private TextView tvNcf;
        private TextView tvTotalPrice;
        private TextView tvCreationDate;
        private Button btnEnable;
        private Button btnEdit;

        public MyViewHolder(View view) {
            super(view);
            tvPackName = view.findViewById(R.id.tv_pack_name);
            tvZone = view.findViewById(R.id.tv_Zone);
            tvState = view.findViewById(R.id.tv_state);
            tvPackPrice = view.findViewById(R.id.tv_pack_price);
            tvNcf = view.findViewById(R.id.tv_ncf);
            tvTotalPrice = view.findViewById(R.id.tv_total_price);
            tvCreationDate = view.findViewById(R.id.tv_Creation_date);
            btnEnable = view.findViewById(R.id.btn_enable);
            btnEdit = view.findViewById(R.id.btn_edit);
        }
    }

    public interface ClickOfButtonEdit {
        void onClickEdit(int VirtualPackID);
    }

    public interface ClickOfButton {
        /**
         * ButtonName carries the button's label at tap time, which names the action requested
         * rather than the new state.
         */
        void onClickEnableDisable(int VirtualPackID, String ButtonName, Button button);
    }

}
