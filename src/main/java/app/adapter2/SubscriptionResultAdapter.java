/*
 * Shows subscription results in data-bound rows and reports a tapped result to a
 * ResultClickListener. Each holder wires its root click to onItemClick. That method drops clicks
 * arriving too soon after the last accepted one and skips holders no longer in the adapter;
 * otherwise it records the position and passes the matching result on. Binding fills the row from
 * the Result, strikes through the description and, when a rule message exists, rewrites the plan
 * name.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FlexiPackItemBinding;

import in.evrolor.models.ominiwatcho.Result;

import java.util.List;

public class SubscriptionResultAdapter extends RecyclerView.Adapter<SubscriptionResultAdapter.ResultViewHolder> {

    private final LayoutInflater inflater;
    public interface ResultClickListener {
        void onResultClick(Result result);
    }

    private final ResultClickListener listener;
    private List<Result> results;

    private int selectedPosition = -1;
    /**
     * Shared by all rows, so the one-second throttle applies across the whole list. Since it
     * starts at construction time, a tap within a second of creating the adapter is also dropped.
     * Example: with the last accepted click at 10000 ms, a tap at 10600 is dropped, and one at
     * 11200 is accepted and becomes the new mark.
     */
    private long lastClickTime = System.currentTimeMillis();

    public SubscriptionResultAdapter(Context context, List<Result> results, ResultClickListener listener) {
        this.results = results;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {
        public FlexiPackItemBinding binding;

        public ResultViewHolder(FlexiPackItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                onItemClick(v);
            });
        }

        private void onItemClick(View view) {
            if (listener != null) {
                long currentTime = System.currentTimeMillis();
                // ignore repeated clicks within one second
                if (currentTime - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = currentTime;

                }

                int position = getAdapterPosition();
                // NO_POSITION occurs while the holder is being removed or a data change awaits
                // layout; results.get cannot take it as an index.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = position;
                listener.onResultClick(results.get(selectedPosition));
            }
        }
        public void bind(Result stddata) {
            binding.setResult(stddata);
            binding.executePendingBindings();
        }
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Result result = results.get(position);
        holder.bind(result);
        // The strike-through flag is OR-ed in on every bind, so it stays set on recycled rows.
        holder.binding.planDescriptionLabel.setPaintFlags(holder.binding.planDescriptionLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Only a non-empty rule message changes the label; otherwise the name set by the binding
        // stays.
        if(result.SubscriptionRule!=null && result.SubscriptionRule.subscriptionRuleMSG!=null && result.SubscriptionRule.subscriptionRuleMSG.length()>0){
            holder.binding.planNameLabel.setText("Base Pack + "+result.SubscriptionRule.subscriptionRuleMSG);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before results arrive.
        return results == null ? 0 : results.size();
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FlexiPackItemBinding binding = FlexiPackItemBinding.inflate(inflater, parent, false);
        return new ResultViewHolder(binding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateResults(List<Result> newProperties) {
        this.results = newProperties;
        notifyDataSetChanged();
    }

}
