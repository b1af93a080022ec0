/*
 * Binds a customer details screen made of a toolbar and eleven rows. Each row is a LinearLayout
 * with two TextViews, and four of the rows also have a plain View. The constructor finds all 38
 * ids in one mapBindings pass, casts each slot and passes the views to ReportBaseBinding in that
 * constructor's parameter order, then marks the binding dirty. With no variables or observed
 * fields, executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;

public class CustomerDetailsBindingImpl2 extends ReportBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cusnamell, 2);
        sViewsWithIds.put(R.id.cusnameHeader, 3);
        sViewsWithIds.put(R.id.cusname, 4);
        sViewsWithIds.put(R.id.cusmobll, 5);
        sViewsWithIds.put(R.id.cusmobHeader, 6);
        sViewsWithIds.put(R.id.cusmob, 7);
        sViewsWithIds.put(R.id.addressll, 8);
        sViewsWithIds.put(R.id.addressHeader, 9);
        sViewsWithIds.put(R.id.address, 10);
        sViewsWithIds.put(R.id.leadTypell, 11);
        sViewsWithIds.put(R.id.leadtypeHeader, 12);
        sViewsWithIds.put(R.id.leadType, 13);
        sViewsWithIds.put(R.id.serviceprovll, 14);
        sViewsWithIds.put(R.id.serviceprovHeader, 15);
        sViewsWithIds.put(R.id.serviceprov, 16);
        sViewsWithIds.put(R.id.operatornamell, 17);
        sViewsWithIds.put(R.id.operatornameHeader, 18);
        sViewsWithIds.put(R.id.operatorname, 19);
        sViewsWithIds.put(R.id.operatorPlanExpDatell, 20);
        sViewsWithIds.put(R.id.operatorPlanExpDateHeader, 21);
        sViewsWithIds.put(R.id.operatorPlanExpDate, 22);
        sViewsWithIds.put(R.id.operatorPlanExpDateview, 23);
        sViewsWithIds.put(R.id.isBroadbandUserll, 24);
        sViewsWithIds.put(R.id.isBroadbandUserHeader, 25);
        sViewsWithIds.put(R.id.isBroadbandUser, 26);
        sViewsWithIds.put(R.id.broadbandProvNamell, 27);
        sViewsWithIds.put(R.id.broadbandProvNameHeader, 28);
        sViewsWithIds.put(R.id.broadbandProvName, 29);
        sViewsWithIds.put(R.id.viewbroadbandProvname, 30);
        sViewsWithIds.put(R.id.nextFollowUpDatell, 31);
        sViewsWithIds.put(R.id.nextFollowUpDateHeader, 32);
        sViewsWithIds.put(R.id.nextFollowUpDate, 33);
        sViewsWithIds.put(R.id.nextFollowUpDateview, 34);
        sViewsWithIds.put(R.id.remarksll, 35);
        sViewsWithIds.put(R.id.remarkHeader, 36);
        sViewsWithIds.put(R.id.remark, 37);
        sViewsWithIds.put(R.id.remarksview, 38);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CustomerDetailsBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array length: the 38 mapped slots plus slot 0, which mapBindings fills with
        // the root itself instead of matching an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private CustomerDetailsBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ReportBaseBinding's parameter order, not slot order. The first argument
        // is slot 10 (address), and most rows are passed as value, header, container. The
        // lead-type row is the exception, passed as 13, 11, 12. A wrong index between different
        // types throws ClassCastException here; between two TextViews it binds the wrong view
        // without any error.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.LinearLayout) bindings[31]
                , (android.view.View) bindings[34]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (android.view.View) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.LinearLayout) bindings[35]
                , (android.view.View) bindings[38]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.view.View) bindings[30]
                );
        // Slot 0 is the root view. Clearing its tag removes the layout marker that mapBindings
        // read, and setRootTag then records this binding on the root so it can be found from that
        // view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. requestRebind schedules executeBindings,
                // which resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding was built with zero local fields. Nothing is observed,
        // so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
