/*
 * Lists voucher records as RecyclerView rows showing a voucher number, an available amount and a
 * PIN, and lets the user copy the number or the PIN to the clipboard with a long press.
 * onBindViewHolder fills the three text views the holder cached and installs both long-click
 * handlers each time a row is bound, so a recycled row always gets handlers for its current data.
 * setVouchers swaps in a new list and redraws every row.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.myvoucher.MyVoucherResponce;
import in.evrolor.activity.R;

import java.util.List;

public final class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.VoucherViewHolder> {

    private final Context context;
    /**
     * Held by reference and read by binding, counting and the click handlers; it must not be null,
     * since getItemCount calls size on it.
     */
    private List<MyVoucherResponce.VoucherResult> vouchers;

    public MyVoucherAdapter(Context context, List<MyVoucherResponce.VoucherResult> resultList) {
        super();
        this.context = context;
        this.vouchers = resultList;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {

        CharSequence voucherNo = this.vouchers.get(position).getVoucherNo();
        boolean hasVoucherCode = true;

        // A null or empty value clears the text view. The same
        // applies to the amount and the PIN below.
        if ((voucherNo == null || voucherNo.length() == 0) == false) {
            holder.getVoucherText().setText("Voucher No. : " + this.vouchers.get(position).getVoucherNo());
        } else {
            holder.getVoucherText().setText("");
        }

        CharSequence availableKitty = this.vouchers.get(position).getAvailableKitty();
        if ((availableKitty == null || availableKitty.length() == 0) == false) {
            // The amount follows the currency text from R.string.Rs and a space, so an amount of
            // 500 appears as that text, a space, then 500.
            holder.getAmountText().setText(context.getResources().getString(R.string.Rs) + " " + this.vouchers.get(position).getAvailableKitty());
        } else {
            holder.getAmountText().setText("");
        }

        CharSequence voucherCode = this.vouchers.get(position).getVoucherCode();
        if (voucherCode == null || voucherCode.length() == 0) {
            hasVoucherCode = false;
        }

        if (hasVoucherCode) {
            holder.getPinText().setText("Pin : " + this.vouchers.get(position).getVoucherCode());
        } else {
            holder.getPinText().setText("");
        }

        // Returning true consumes the long press, so releasing the finger does not also fire a
        // plain click on the view.
        holder.getVoucherText().setOnLongClickListener(v -> {
            // The toast below shows even if no ClipboardManager is returned.
            Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (systemService instanceof ClipboardManager) {
                ClipboardManager clipboard = (ClipboardManager) systemService;
                String copiedVoucherNo = vouchers.get(position).getVoucherNo();
                // copy the voucher number without the "(watcho)" marker
                if (copiedVoucherNo != null && kotlin.text.StringsKt.contains(copiedVoucherNo, "(watcho)", true)) {
                    // The match ignores letter case and every occurrence is removed, so upper-case
                    // or mixed-case forms of the marker are dropped too; a null number skips this
                    // step.
                    copiedVoucherNo = kotlin.text.StringsKt.replace(copiedVoucherNo, "(watcho)", "", true);
                }
                clipboard.setText(copiedVoucherNo);
            }
            Toast.makeText(context, "voucher no. copied to clipboard", Toast.LENGTH_SHORT).show();
            return true;
        });

        holder.getPinText().setOnLongClickListener(v -> {
            Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (systemService instanceof ClipboardManager) {
                ClipboardManager clipboard = (ClipboardManager) systemService;
                // The PIN is copied exactly as stored, with no marker removal.
                String copiedVoucherCode = vouchers.get(position).getVoucherCode();
                clipboard.setText(copiedVoucherCode);
            }
            Toast.makeText(context, "pin copied to clipboard", Toast.LENGTH_SHORT).show();
            return true;
        });

    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_my_voucher, parent, false);

        return new VoucherViewHolder(view);
    }

    /**
     * Replaces the list reference rather than copying items, then asks for a full rebind, since no
     * per-item change is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setVouchers(List<MyVoucherResponce.VoucherResult> newList) {
        this.vouchers = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.vouchers.size();
    }

    /**
     * Looks up the three text views once when the row is created, so binding does no view
     * searches.
     */
    public static final class VoucherViewHolder extends RecyclerView.ViewHolder {

        private final TextView voucherText;
        private final TextView amountText;
        private final TextView pinText;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            this.voucherText = itemView.findViewById(R.id.voucher_txt);
            this.amountText = itemView.findViewById(R.id.amount_txt);
            this.pinText = itemView.findViewById(R.id.pin_txt);
        }

        public final TextView getAmountText() {
            return this.amountText;
        }

        public final TextView getPinText() {
            return this.pinText;
        }

        public final TextView getVoucherText() {
            return this.voucherText;
        }
    }

}
