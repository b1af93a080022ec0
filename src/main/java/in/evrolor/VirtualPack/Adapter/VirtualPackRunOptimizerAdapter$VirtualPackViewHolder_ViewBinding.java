/*
 * Binds the two text views of a VirtualPackViewHolder by looking them up in the row view by ID,
 * and unbinds by setting them to null. Lookup fails with an error naming the field if either view
 * is missing or is of the wrong type, and a second unbind throws IllegalStateException.
 */
package in.evrolor.VirtualPack.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.Utils;

public class VirtualPackRunOptimizerAdapter$VirtualPackViewHolder_ViewBinding implements Unbinder {
    private VirtualPackRunOptimizerAdapter.VirtualPackViewHolder target;

    public VirtualPackRunOptimizerAdapter$VirtualPackViewHolder_ViewBinding(VirtualPackRunOptimizerAdapter.VirtualPackViewHolder virtualPackViewHolder, View view) {
        this.target = virtualPackViewHolder;
        virtualPackViewHolder.m_tv_PackageName = Utils.findRequiredViewAsType(view, R.id.tv_PackageName, "field 'm_tv_PackageName'", TextView.class);
        virtualPackViewHolder.m_tv_PackagePrice = Utils.findRequiredViewAsType(view, R.id.tv_PackagePrice, "field 'm_tv_PackagePrice'", TextView.class);
    }

    @Override
    public void unbind() {
        VirtualPackRunOptimizerAdapter.VirtualPackViewHolder virtualPackViewHolder = this.target;
        if (virtualPackViewHolder != null) {
            // Clearing target first means any later unbind reaches the throw below.
            this.target = null;
            virtualPackViewHolder.m_tv_PackageName = null;
            virtualPackViewHolder.m_tv_PackagePrice = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
