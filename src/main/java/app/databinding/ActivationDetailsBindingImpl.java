/*
 * Implements the activation details binding. It maps the inflated view tree into a 14-slot array
 * and keeps a dirty-bit mask. When the data binding framework runs executeBindings, it copies
 * eleven string fields from the current ActivationDetailsResult into the matching text views.
 * setActivationDetails and invalidateAll set bits and call requestRebind. executeBindings takes
 * and clears the mask under the instance lock, then writes text only if bit 0 or bit 1 was set.
 * The constructor ends with invalidateAll, so the first pass always writes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.models.activation_details.ActivationDetailsResult;

public class ActivationDetailsBindingImpl extends ActivationDetailsBinding {
    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the views found by plain id: the details layout (slot 12) and the instructions
     * view (slot 13). Slots 0 to 11 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding reports pending work until the first pass.
     * The constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the bindings array. The base class does not expose it.
     */
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.details, 12);
        sViewsWithIds.put(in.evrolor.activity.R.ViewIds.instructions, 13);
    }

    public ActivationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root plus thirteen views, which matches the highest index, 13,
        // read in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setActivationDetails(ActivationDetailsResult activationDetails) {
        this.activationDetails = activationDetails;
        synchronized (this) {
            // Bit 0 (value 1) marks the details variable as changed. ORing keeps any pending bit 1
            // from invalidateAll.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next pass give a single pass.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock. A setter call that arrives during
            // binding raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read outside the lock. A value set after the snapshot is still picked up on the next
        // pass, because its setter sets bit 0 again.
        ActivationDetailsResult details = this.activationDetails;
        // Bit 0: details changed, bit 1: everything invalidated
        long bindingFlags = dirtyFlags & 3;

        String stbNo = null;
        String packageName = null;
        String ticketNo = null;
        String vcNo = null;
        String customerName = null;
        String activationDate = null;
        String activationStatus = null;
        String city = null;
        String pincode = null;
        String offerName = null;
        String voucherNo = null;

        // A set bit with a null result leaves all eleven strings null, so every view is cleared
        // rather than left with old text. Example: dirtyFlags 2 after invalidateAll gives
        // bindingFlags 2, so the getters run whenever details is non-null.
        if (bindingFlags != 0 && details != null) {
            stbNo = details.getStbNo();
            packageName = details.getPackageName();
            ticketNo = details.getTicketNo();
            vcNo = details.getVcNo();
            customerName = details.getCustomerName();
            activationDate = details.getActivationDate();
            activationStatus = details.getActivationStatus();
            city = details.getCity();
            pincode = details.getPincode();
            offerName = details.getOfferName();
            voucherNo = details.getVoucherNo();
        }

        // Mask 3 covers both bits. With dirtyFlags 0, for example a pass run with nothing pending,
        // no view is touched at all.
        if (bindingFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationDate, activationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationStatus, activationStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, city);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, customerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerName, offerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageName, packageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pincode, pincode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stbNo, stbNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketNo, ticketNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vcNo, vcNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voucherNo, voucherNo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or invalidateAll call until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 1 alone is enough, because executeBindings tests mask
            // 3 and rereads every field in either case.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The result object is not observed, so changes inside it never trigger a rebind. Calling
        // setActivationDetails again is the only way to refresh the views.
        return false;
    }

    private ActivationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices do not follow the parameter order: activationDate reads slot 11 and ticketNo
        // reads slot 1. A new view needs its slot checked against this list, sViewsWithIds and the
        // count given to mapBindings.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (LinearLayout) bindings[12],
                (TextView) bindings[13],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7]);
        // Clears the lookup tags once the views have been captured, so those tag values are not
        // left on the views.
        this.activationDate.setTag(null);
        this.activationStatus.setTag(null);
        this.city.setTag(null);
        this.customerName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerName.setTag(null);
        this.packageName.setTag(null);
        this.pincode.setTag(null);
        this.stbNo.setTag(null);
        this.ticketNo.setTag(null);
        this.vcNo.setTag(null);
        this.voucherNo.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Sets bit 1 and requests the first pass.
        invalidateAll();
    }
}
