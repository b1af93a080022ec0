/*
 * Lets the user pick one associated subscriber from a list of radio buttons, each labelled with
 * its VC number and associated type. The adapter keeps the checked row in selectedPosition.
 * Binding checks only that row, and checking a button records its position and passes that
 * subscriber to the SelectionListener.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers_Result;
import in.evrolor.activity.R;

import java.util.ArrayList;
import java.util.List;

public class MultiVCSelectionAdapter extends RecyclerView.Adapter<MultiVCSelectionAdapter.ViewHolder> {
    List<GetAssociatedSubscribers_Result> subscribers = new ArrayList<>();
    Context context;
    SelectionListener selectionListener;
    private View rowView;
    /**
     * NO_POSITION means nothing is checked, so every row binds unchecked at first.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public interface SelectionListener {
        public void onSubscriberSelected(GetAssociatedSubscribers_Result subscriber);
    }

    public MultiVCSelectionAdapter(Context context, List<GetAssociatedSubscribers_Result> subs, SelectionListener selectionListener) {
        this.context = context;
        this.subscribers = subs;
        this.selectionListener = selectionListener;
    }

    @Override
    public MultiVCSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_multi_vc_selection, parent, false);
        return new ViewHolder(rowView);

    }

    @Override
    public void onBindViewHolder(MultiVCSelectionAdapter.ViewHolder holder, int position) {
        holder.mRadioButton_MultiVCSelection.setText(subscribers.get(position).getIDU().getVCNo() + " - " + subscribers.get(position).getAssociatedType());
        // setChecked here fires the change listener, which is why that listener ignores a check on
        // the row already recorded as selected.
        holder.mRadioButton_MultiVCSelection.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return subscribers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.RadioButton_MultiVCSelection)
        RadioButton mRadioButton_MultiVCSelection;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mRadioButton_MultiVCSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Unchecking, and checking the row that is already selected, are both ignored.
                    // For example, rebinding row 2 while selectedPosition is 2 sends no second
                    // callback.
                    if (isChecked && getAdapterPosition() != outerAdapter().selectedPosition) {
                        outerAdapter().selectedPosition = getAdapterPosition();
                        // A holder no longer tied to a row reports NO_POSITION. The callback is
                        // skipped then, and the line above has already set selectedPosition to
                        // NO_POSITION.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        outerAdapter().selectionListener.onSubscriberSelected(outerAdapter().subscribers.get(getAdapterPosition()));
                    }
                }
            });
        }

        final MultiVCSelectionAdapter outerAdapter() {
            return MultiVCSelectionAdapter.this;
        }
    }
}
