/*
 * Renders the view model's selected items as cards inflated through data binding from a
 * caller-supplied layout. Item count and label text both come from getSelectedItems(). Each holder
 * also passes the view model and its position to the binding. Cards alternate between two
 * background colours by row parity.
 */
package app.adapter2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding2;
import app.viewmodel.EarnMoreViewModel;

public final class ViewModelBindingAdapter extends RecyclerView.Adapter<ViewModelBindingAdapter.BindingViewHolder> {
    private final int layoutId;
    private EarnMoreViewModel viewModel;


    private CardItemBinding2 binding;


    /**
     * layoutId must inflate to CardItemBinding2, since onCreateViewHolder casts the generated
     * binding to that type.
     */
    public ViewModelBindingAdapter(int layoutId, EarnMoreViewModel viewModel) {
        this.layoutId = layoutId;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return this.viewModel.getSelectedItems().size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.bindViewModel(this.viewModel, position);

        // Each selected item is cast to CharSequence, so the list must hold text values.
        holder.binding.label.setText((CharSequence) this.viewModel.getSelectedItems().get(position));

        // alternate card colours between even and odd rows
        if (position % 2 == 0) {
            // Example: rows 0, 2 and 4 get the first colour, while rows 1, 3 and 5 get the second.
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#ff7701"));
        } else {
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#ffa601"));
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.binding = (CardItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutId, parent, false);
        return new BindingViewHolder(this.binding, this.viewModel);
    }

    
    public final class BindingViewHolder extends RecyclerView.ViewHolder {

        private final CardItemBinding2 binding;

        public BindingViewHolder(CardItemBinding2 binding, EarnMoreViewModel viewModel) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindViewModel(EarnMoreViewModel viewModel, int position) {
            // Passes the view model and the row position to two binding variables by numeric id;
            // the binding applies them on its next evaluation.
            this.binding.setVariable(3, viewModel);

            this.binding.setVariable(7, position);
        }
    }
}
