/*
 * Caches a row's container and five text views, found once by ID when the holder is built, so each
 * bind sets them without searching the tree again.
 */
package ui.targetlist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

public final class TargetResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the tap and long-press listeners that the adapter sets on each bind.
     */
    private final RelativeLayout container;
    private final TextView kpiNameView;
    /**
     * Views for the target figure and the three achievement figures, matched to the getters of the
     * same order.
     */
    private final TextView targetView;
    private final TextView achievementCmView;
    private final TextView achievementLmView;
    private final TextView achievementL2LmView;

    public final RelativeLayout getContainer() {
        return this.container;
    }

    public final TextView getKpiName() {
        return this.kpiNameView;
    }

    public final TextView getTarget() {
        return this.targetView;
    }

    public final TextView getAchievementCm() {
        return this.achievementCmView;
    }

    public final TextView getAchievementLm() {
        return this.achievementLmView;
    }

    public final TextView getAchievementL2Lm() {
        return this.achievementL2LmView;
    }

    public TargetResultViewHolder(View view) {
       super(view);
        // Each lookup is cast directly. A missing ID leaves the field null and fails only when the
        // adapter uses it, while a view of another type throws ClassCastException here.
        View child = view.findViewById(ResourceIds.rowLayout);
        container = (RelativeLayout)child;
        child = view.findViewById(ResourceIds.kpiName);

        kpiNameView = (TextView)child;
        child = view.findViewById(ResourceIds.targetCm);

        targetView = (TextView)child;
        child = view.findViewById(ResourceIds.achievementCm);

        achievementCmView = (TextView)child;
        child = view.findViewById(ResourceIds.achievementLm);

        achievementLmView = (TextView)child;
        child = view.findViewById(ResourceIds.achievementL2lm);

        achievementL2LmView = (TextView)child;
    }
}
