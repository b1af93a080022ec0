/*
 * Binds the hotel search layout without any binding expressions. mapBindings finds 21 views: slot
 * 0 is the tagged root and slots 1–20 come from the id table. The constructor hands all of them to
 * the parent fields. Because nothing is computed, the dirty flag only records whether the first
 * pass has run, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HotelVcSearchBindingImpl extends HotelVcSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each non-root view is reached by id; these slot numbers must match the indexes cast in the
     * constructor, for example btnRefresh at 20 and tilFullAddress at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.evrolor.activity.R.id.tilFullAddress, 1);
        sViewsWithIds.put(in.evrolor.activity.R.id.etVcNumber, 2);
        sViewsWithIds.put(in.evrolor.activity.R.id.ivSearchHotel, 3);
        sViewsWithIds.put(in.evrolor.activity.R.id.ll_vc_status, 4);
        sViewsWithIds.put(in.evrolor.activity.R.id.ivstatus, 5);
        sViewsWithIds.put(in.evrolor.activity.R.id.vcstatustxt, 6);
        sViewsWithIds.put(in.evrolor.activity.R.id.details_layout, 7);
        sViewsWithIds.put(in.evrolor.activity.R.id.ly_hotelName, 8);
        sViewsWithIds.put(in.evrolor.activity.R.id.rl_hotel_name, 9);
        sViewsWithIds.put(in.evrolor.activity.R.id.txthotelname, 10);
        sViewsWithIds.put(in.evrolor.activity.R.id.ly_hotel_address, 11);
        sViewsWithIds.put(in.evrolor.activity.R.id.rl_hotel_address, 12);
        sViewsWithIds.put(in.evrolor.activity.R.id.txthotelAddress, 13);
        sViewsWithIds.put(in.evrolor.activity.R.id.ly_hotel_room, 14);
        sViewsWithIds.put(in.evrolor.activity.R.id.rl_hotel_room, 15);
        sViewsWithIds.put(in.evrolor.activity.R.id.txthotelrooms, 16);
        sViewsWithIds.put(in.evrolor.activity.R.id.ly_active_connection, 17);
        sViewsWithIds.put(in.evrolor.activity.R.id.rl_active_connection, 18);
        sViewsWithIds.put(in.evrolor.activity.R.id.txthotelactiveconn, 19);
        sViewsWithIds.put(in.evrolor.activity.R.id.btnRefresh, 20);
    }

    public HotelVcSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 21 slots cover indexes 0 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HotelVcSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the parent's parameter order, so the indexes jump around: slot 20 comes
        // first as btnRefresh, and slot 0 is passed eleventh as mainLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root is found by tag rather than by id, so it is the only tag cleared.
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1, so hasPendingBindings reports work as soon as fields are initialised; the
     * constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, and it is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true only until the next executeBindings, since nothing but invalidateAll sets
            // a bit again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Still schedules a pass even though no view changes, so that the flag is cleared.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields exist, so there is nothing to react to.
        return false;
    }
}
