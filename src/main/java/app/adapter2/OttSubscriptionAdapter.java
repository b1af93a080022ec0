/*
 * Shows subscription pack results as data-bound RecyclerView rows and reports a tapped pack to a
 * caller-supplied listener. Each holder hands its result to the generated binding, after which the
 * adapter strikes through the price and, when the pack lists apps, writes a count line such as
 * "Pack of 3 OTT apps". Taps pass through one throttle kept in lastClickTime and shared by all
 * rows, so a tap on any row within one second of the last accepted tap is ignored.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OminiPackItemBinding;

import in.evrolor.models.ominiwatcho.Result;

import java.util.List;

public class OttSubscriptionAdapter extends RecyclerView.Adapter<OttSubscriptionAdapter.OttViewHolder> {

    private List<Result> results;
    private final OnItemClickListener listener;
    private final LayoutInflater inflater;
    private int selectedPosition = -1;
    /**
     * Starts at construction time, so taps in the first second after the adapter is built are
     * ignored too.
     */
    private long lastClickTime = System.currentTimeMillis();

    public interface OnItemClickListener {
        void onItemClick(Result item);
    }

    public OttSubscriptionAdapter(Context context, List<Result> results, OnItemClickListener listener) {
        this.results = results;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public OttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OminiPackItemBinding binding = OminiPackItemBinding.inflate(inflater, parent, false);
        return new OttViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OttViewHolder holder, int position) {
        Result current = results.get(position);
        holder.bind(current);

        // ORing in the flag keeps the other paint flags and changes nothing when a recycled row
        // already has it.
        holder.binding.priceText.setPaintFlags(holder.binding.priceText.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);

        if (current.subscriptionApps != null && current.subscriptionApps.size() > 0){
            holder.binding.planDescriptionText.setText(String.format("Pack of %d OTT apps",current.subscriptionApps.size()));
        }

    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResults(List<Result> newResults) {
        this.results = newResults;
        notifyDataSetChanged();
    }

    public class OttViewHolder extends RecyclerView.ViewHolder {
        public OminiPackItemBinding binding;

        public OttViewHolder(OminiPackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            this.binding.getRoot().setOnClickListener(this::handleClick);
        }

        private void handleClick(View view) {
            if (listener != null) {
                long currentTimeMillis = System.currentTimeMillis();
                long doubleClickTimeDelta = currentTimeMillis - lastClickTime;
                // Example: a tap accepted at time T and a next tap at T+800 ms give a delta of
                // 800, under 1000, so it is dropped and lastClickTime stays at T.
                if (doubleClickTimeDelta < 1000) {
                    return; // Do nothing if double-click is detected
                }
                // Skipped when the holder has no current adapter position; the tap time is not
                // recorded then.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                lastClickTime = currentTimeMillis;
                selectedPosition = getAdapterPosition();
                listener.onItemClick(results.get(selectedPosition));
            }
        }

        public void bind(Result result) {
            binding.setResult(result);
            // Applies the binding at once, so its values are in place before onBindViewHolder
            // makes its direct edits to the same row.
            binding.executePendingBindings();
        }
    }
}
