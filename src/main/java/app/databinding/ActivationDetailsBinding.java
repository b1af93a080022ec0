/*
 * Defines the typed view holder for an activation details screen. It keeps one public final
 * reference per text view and the two layouts, plus a protected slot for the
 * ActivationDetailsResult being shown. The constructor passes the component, root and local field
 * count to ViewDataBinding and then only stores the views it is given. A subclass must find those
 * views and implement setActivationDetails so that storing a result also schedules a refresh of
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import in.evrolor.models.activation_details.ActivationDetailsResult;

public abstract class ActivationDetailsBinding extends ViewDataBinding {
    /**
     * The subclass reads this when it rebinds. It is null until setActivationDetails is first
     * called, and while it is null every text view is given null text.
     */
    protected ActivationDetailsResult activationDetails;
    public final AppCompatTextView activationDate;
    public final AppCompatTextView activationStatus;
    public final AppCompatTextView city;
    public final AppCompatTextView customerName;
    public final LinearLayout detailsLayout;
    public final TextView instructions;
    public final AppCompatTextView offerName;
    public final AppCompatTextView packageName;
    public final AppCompatTextView pincode;
    public final AppCompatTextView stbNo;
    public final AppCompatTextView ticketNo;
    public final AppCompatTextView vcNo;
    public final AppCompatTextView voucherNo;

    /**
     * Implementations store the result and schedule a rebind; they do not update any view during
     * the call itself.
     */
    public abstract void setActivationDetails(ActivationDetailsResult activationDetailsResult);

    protected ActivationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView activationDate, AppCompatTextView activationStatus, AppCompatTextView city, AppCompatTextView customerName, LinearLayout detailsLayout, TextView instructions, AppCompatTextView offerName, AppCompatTextView packageName, AppCompatTextView pincode, AppCompatTextView stbNo, AppCompatTextView ticketNo, AppCompatTextView vcNo, AppCompatTextView voucherNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activationDate = activationDate;
        this.activationStatus = activationStatus;
        this.city = city;
        this.customerName = customerName;
        this.detailsLayout = detailsLayout;
        this.instructions = instructions;
        this.offerName = offerName;
        this.packageName = packageName;
        this.pincode = pincode;
        this.stbNo = stbNo;
        this.ticketNo = ticketNo;
        this.vcNo = vcNo;
        this.voucherNo = voucherNo;
    }
}
