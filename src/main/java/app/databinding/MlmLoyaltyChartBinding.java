/*
 * Holds the views of the activity_mlmloyalty_chart layout: a toolbar, title and subtitle texts, a
 * chart container with its title and label, a legend container and a list. Callers inflate the
 * layout with the static methods and then read the final view fields. A generated subclass
 * supplies the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public abstract class MlmLoyaltyChartBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayoutCompat chartContainer;
    public final TextView chartTitleText;
    public final TextView labelText;
    public final LinearLayoutCompat legendContainer;
    public final RecyclerView chartRecyclerView;
    public final Toolbar toolbar;

    /**
     * Only passes localFieldCount to ViewDataBinding and stores the eight views as given.
     */
    protected MlmLoyaltyChartBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText, LinearLayoutCompat chartContainer,
            TextView chartTitleText, TextView labelText, LinearLayoutCompat legendContainer,
            RecyclerView chartRecyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.chartContainer = chartContainer;
        this.chartTitleText = chartTitleText;
        this.labelText = labelText;
        this.legendContainer = legendContainer;
        this.chartRecyclerView = chartRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates without a parent, so the returned root gets no layout parameters from a container
     * until the caller attaches it.
     */
    public static MlmLoyaltyChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component supplies binding adapter instances, and the one-argument form passes the
     * default one.
     */
    @Deprecated
    public static MlmLoyaltyChartBinding inflate(LayoutInflater inflater, Object component) {
        return (MlmLoyaltyChartBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_mlmloyalty_chart, null, false, component);
    }
}
