package in.evrolor.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab layout and view pager of PackChangeAddsOnActivity.
 */
public class PackChangeAddsOnActivity_ViewBinding implements Unbinder {
  private PackChangeAddsOnActivity target;

  public PackChangeAddsOnActivity_ViewBinding(PackChangeAddsOnActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PackChangeAddsOnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
