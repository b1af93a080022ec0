/*
 * Shows a list of TargerResultData in a RecyclerView, one kpi_listrow_new row per item, with a
 * name label and four figures. A tap on a row's container opens MainHierarchyActivity with that
 * item's IDs and names, but only when the adapter was built as clickable. A long press goes to the
 * optional listener, except when listType is 0. Only the listener can change after construction;
 * items, context, listType and clickable stay fixed.
 */
package ui.targetlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.target_vs_actual.MainHierarchyActivity;
import in.evrolor.target_vs_actual.model.TargerResultData;

import java.util.List;

public class TargetResultAdapter extends RecyclerView.Adapter<TargetResultViewHolder> {
    /**
     * May stay null; long presses are then consumed with no callback.
     */
    private OnItemLongClickListener longClickListener;

    /**
     * Selects the row label: 0 shows the KPI name and any other value shows the sub-entity name.
     * It also allows long presses when non-zero and is sent on as listType + 1.
     */
    private int listType;
    public final OnItemLongClickListener getLongClickListener() {
        return this.longClickListener;
    }

    /**
     * Gates tap navigation only; long presses do not check it.
     */
    private boolean clickable;
    public final boolean isClickable() {
        return this.clickable;
    }
    private List<? extends TargerResultData> items;

    /**
     * Returns the same backing list, not a copy, seen as List<TargerResultData> through an
     * unchecked cast, or null when none was given.
     */
    public final List<TargerResultData> getItems() {
        if (this.items != null) {
            return (List) (this.items);
        }
        return null;
    }
    private Context context;

    public final Context getContext() {
        return this.context;
    }

    public final int getListType() {
        return this.listType;
    }

    /**
     * Keeps the list by reference, so the adapter reads later changes to it; a null list gives
     * zero rows.
     */
    public TargetResultAdapter(Context context, List<? extends TargerResultData> commonitemlist, int listType, boolean clickable) {
        super();
        this.context = context;
        this.items = commonitemlist;
        this.listType = listType;
        this.clickable = clickable;
    }

    public final void setLongClickListener(OnItemLongClickListener onLongClickListner) {
        this.longClickListener = onLongClickListner;
    }

    /**
     * Both listeners capture this bind-time position and read the item again when the event fires.
     * The previous listeners on a reused row are replaced.
     */
    public void onBindViewHolder(final TargetResultViewHolder holder, int position) {
        // For example, listType 0 shows getKPIName, while 1, 2 or -1 show getSubEntityName.
        if(this.listType == 0){
            holder.getKpiName().setText(this.items.get(position).getKPIName());
        }else if(this.listType == 1){
            holder.getKpiName().setText(this.items.get(position).getSubEntityName());
        }else{
            holder.getKpiName().setText(this.items.get(position).getSubEntityName());
        }
        // A null figure becomes null text, which leaves the view empty. A target of 120 shows
        // "120" and an achievement of 85.0 shows "85.0", since Double keeps its decimal.
        TextView textView = holder.getTarget();
        Integer targetCm = this.items.get(position).getTargetCM();
        textView.setText(targetCm != null ? String.valueOf(targetCm) : null);
        textView = holder.getAchievementCm();
        Double achievement = this.items.get(position).getAchievementCM();
        textView.setText(achievement != null ? String.valueOf(achievement) : null);
        textView = holder.getAchievementLm();
        achievement = this.items.get(position).getAchievementLM();
        textView.setText(achievement != null ? String.valueOf(achievement) : null);
        textView = holder.getAchievementL2Lm();
        achievement = this.items.get(position).getAchievementL2LM();
        textView.setText(achievement != null ? String.valueOf(achievement) : null);
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            public void onClick(View it) {
                // When the adapter is not clickable, a tap does nothing.
                if (TargetResultAdapter.this.isClickable()) {
                    TargerResultData data = TargetResultAdapter.this.getItems().get(position);
                    Intent i = new Intent(TargetResultAdapter.this.getContext(), MainHierarchyActivity.class);
                    i.putExtra("EntityName", data.getEntityName());
                    // String concatenation turns a null value into the text "null" instead of
                    // leaving the extra null.
                    i.putExtra("EntityID", "" + data.getEntityID());
                    i.putExtra("KPIName", "" + data.getKPIName());
                    i.putExtra("SubEntityType", "" + data.getSubEntityType());


                    // Must be non-null, because intValue is called on it; a fractional value is
                    // truncated, so 12.7 is sent as 12.
                    Number subEntityId = data.getSubEntityID();
                    i.putExtra("SubEntityID", subEntityId.intValue());

                    i.putExtra("SubEntityName", "" + data.getSubEntityName());
                    // Shifts the list type by one, so listType 0 is sent as type 1 and 2 as 3.
                    i.putExtra("type", TargetResultAdapter.this.getListType() + 1);



                    // Both achievement IDs must be non-null for the same reason and are also
                    // truncated to int.
                    Number achievementId = data.getTargetVsAchievementWebID();
                    i.putExtra("TargetVsAchievementWebID",  achievementId.intValue());
                    achievementId = data.getTargetVsAchievementID();
                    i.putExtra("TargetVsAchievementID",  achievementId.intValue());

                    Context ctx = TargetResultAdapter.this.getContext();
                    // Without a context no activity is started and the tap is dropped.
                    if (ctx != null) {
                        ctx.startActivity(i);
                    }
                }

            }
        });
        holder.getContainer().setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View it) {
                // With listType 0 no callback runs, but the press is still consumed below.
                if (TargetResultAdapter.this.getListType() != 0) {
                    OnItemLongClickListener listener = TargetResultAdapter.this.getLongClickListener();
                    if (listener != null) {
                        int index = position;
                        List<TargerResultData> list = TargetResultAdapter.this.getItems();
                        // With a null list the listener gets the position with a null item.
                        TargerResultData item = list != null ? list.get(position) : null;
                        listener.onItemLongClick(index, item);
                    }
                }

                // Returning true consumes the long press, so the tap listener does not also fire
                // for it.
                return true;
            }
        });
    }

    /**
     * Null items count as an empty list, so no row is bound.
     */
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Inflates with the adapter's context and does not attach the row, since RecyclerView attaches
     * it. If that throws, for example with a null context, the row is inflated again with the
     * parent's context.
     */
    public TargetResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context ctx = this.context;
            View rowView = LayoutInflater.from(ctx).inflate(R.layout.kpi_listrow_new, parent, false);
            return new TargetResultViewHolder(rowView);
        } catch (Exception e) {
            // fall back to the parent's context
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kpi_listrow_new, parent, false);
            return new TargetResultViewHolder(view);
        }
    }
}
