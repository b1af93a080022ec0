/*
 * Concrete binding for the activation search layout: it locates sixteen slots, wires the included
 * details layout as a nested binding and forwards the activation result to it. The dirtyFlags mask
 * uses 0x1 for a change reported by the nested binding, 0x2 for a new result and 0x4 for a full
 * invalidation. Setters and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the mask under the lock and pushes the result down only when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;
import in.evrolor.models.activation_details.ActivationDetailsResult;

public class ActivationDetailsBindingImpl2 extends ActivationDetailsBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Slot 0, the root, contains one include placed in slot 1; mapBindings uses this to create
        // the nested binding there, so slot 1 holds a binding object rather than a View.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, new String[] {"activation_details_view"}, new int[] {1}, new int[] {R.layout.activation_details_view});
        // Slots 2 to 15 are views found by id; these numbers must stay in step with the casts in
        // the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.custIdLayout, 3);
        viewIdMap.put(R.id.etTicketNo, 4);
        viewIdMap.put(R.id.orLayout1, 5);
        viewIdMap.put(R.id.textor1, 6);
        viewIdMap.put(R.id.rtnLayout, 7);
        viewIdMap.put(R.id.etRMN, 8);
        viewIdMap.put(R.id.orLayout2, 9);
        viewIdMap.put(R.id.textor2, 10);
        viewIdMap.put(R.id.serialNoLayout, 11);
        viewIdMap.put(R.id.etVoucher, 12);
        viewIdMap.put(R.id.btnSearch, 13);
        viewIdMap.put(R.id.spinner, 14);
        viewIdMap.put(R.id.progressBar, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ActivationDetailsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-entry array indexed by the slot numbers given in includes and
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }
    private ActivationDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the nested binding, matching the case handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[13]
            , (LinearLayout) bindings[3]
            , (ActivationDetailsBinding) bindings[1]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (ProgressBar) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (Toolbar) bindings[2]
            );
        // Registers the nested binding with the base class as a child of this binding.
        setContainedBinding(this.activationDetailsView);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that let mapBindings find the root layout.
        this.rootLayout.setTag(null);
        // Associates the root view with this binding so the binding can later be retrieved from
        // the view.
        setRootTag(root);
        // Replaces the all-ones start value of the mask with 0x4, so the first pass pushes the
        // still-null result into the nested view.
        invalidateAll();
    }
private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setActivationDetails(@Nullable ActivationDetailsResult ActivationDetails) {
        this.details = ActivationDetails;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivationDetailsResult details = this.details;
        // 0x6 covers a new result (0x2) and full invalidation (0x4). Example: after only a
        // nested-layout change the mask is 0x1, and 0x1 & 0x6 = 0, so the result is not sent
        // again.
        if ((dirtyFlags & 0x6L) != 0) {
                        // read activationDetailsView.setActivationDetails(details)
                        activationDetailsView.setActivationDetails(details);
        }
        // Runs the nested binding's pending work now, whatever the mask held.
        ViewDataBinding.executeBindingsOn(activationDetailsView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (activationDetailsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the mask to exactly 0x4, dropping other pending bits, and invalidates the nested
        // binding before scheduling a rebind.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        activationDetailsView.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 from the nested binding sets bit 0x1 and returns true to report a change; any
     * other id returns false.
     */
    private boolean onChangeIncludedLayout(ActivationDetailsBinding includedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((ActivationDetailsBinding) variable, fieldId);
        }
        return false;
    }
}
