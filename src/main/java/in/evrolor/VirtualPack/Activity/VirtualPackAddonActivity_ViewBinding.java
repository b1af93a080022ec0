/*
 * Connects a VirtualPackAddonActivity to its layout by assigning seven views, found by id and
 * class, to the activity's fields. unbind clears those fields again. No listeners are attached, so
 * only the target needs to be remembered.
 */
package in.evrolor.VirtualPack.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.evrolor.activity.R;

public class VirtualPackAddonActivity_ViewBinding implements Unbinder {
    private VirtualPackAddonActivity target;

    public VirtualPackAddonActivity_ViewBinding(VirtualPackAddonActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view is of another class. The source view must therefore contain all seven.
        target.mTextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTextViewToolbarTitle'", TextView.class);
        target.mTextViewNotification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'mTextViewNotification'", TextView.class);
        target.mTextViewCurrentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'mTextViewCurrentBalance'", TextView.class);
        target.mTextViewCurrentBalanceAmount = Utils.findRequiredViewAsType(source, R.id.current_balance_value, "field 'mTextViewCurrentBalanceAmount'", TextView.class);
        target.mButtonLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'mButtonLogout'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VirtualPackAddonActivity target = this.target;
        // Unbinding twice throws; the local copy lets the fields be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to these views.
        target.mTextViewToolbarTitle = null;
        target.mTextViewNotification = null;
        target.mTextViewCurrentBalance = null;
        target.mTextViewCurrentBalanceAmount = null;
        target.mButtonLogout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
