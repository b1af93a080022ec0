/*
 * Holds the views of a customer-status list screen: a toolbar, two date rows with their texts, a
 * status spinner in a RelativeLayout and a RecyclerView. The constructor stores views in the order
 * a subclass passes them, so which view a field holds is set by that subclass's slot mapping, not
 * by the field name. inflate uses the default component and creates
 * activity_rmtcustomer_status_details with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;

public abstract class RmtCustomerStatusDetailsBinding extends ViewDataBinding {
    public final Spinner statusSpinner;
    public final RecyclerView leadsRecycler;
    public final TextView endDateText;
    public final LinearLayoutCompat endDateLayout;
    public final LinearLayoutCompat startDateLayout;
    public final RelativeLayout spinnerLayout;
    public final TextView startDateText;
    /**
     * filterLayout, startDateLayout and endDateLayout share the type LinearLayoutCompat, so
     * swapping their constructor arguments would still compile.
     */
    public final LinearLayoutCompat filterLayout;
    public final Toolbar toolbar;

    protected RmtCustomerStatusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner statusSpinner
        , RecyclerView leadsRecycler
        , TextView endDateText
        , LinearLayoutCompat endDateLayout
        , LinearLayoutCompat startDateLayout
        , RelativeLayout spinnerLayout
        , TextView startDateText
        , LinearLayoutCompat filterLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.statusSpinner = statusSpinner;
        this.leadsRecycler = leadsRecycler;
        this.endDateText = endDateText;
        this.endDateLayout = endDateLayout;
        this.startDateLayout = startDateLayout;
        this.spinnerLayout = spinnerLayout;
        this.startDateText = startDateText;
        this.filterLayout = filterLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns a root with no parent, so the caller attaches it, for example with setContentView.
     */
    public static RmtCustomerStatusDetailsBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static RmtCustomerStatusDetailsBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (RmtCustomerStatusDetailsBinding)inflateInternal(inflater, R.layout.activity_rmtcustomer_status_details, null, false, component);
    }

}
