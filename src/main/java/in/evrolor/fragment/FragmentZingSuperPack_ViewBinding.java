/*
 * Connects the fragment's bound fields to the inflated layout: the constructor finds both buttons
 * and both RecyclerViews, which must exist in the layout, and sends clicks on either button to the
 * fragment's onClick through DebouncingOnClickListener. unbind nulls those fields and listeners
 * and may run only once.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentZingSuperPack_ViewBinding implements Unbinder {
  private FragmentZingSuperPack target;

  private View backButtonView;

  private View optimizeButtonView;

  /**
   * Each required lookup throws if the view is missing or has another type, and names the field in
   * the message.
   */
  public FragmentZingSuperPack_ViewBinding(final FragmentZingSuperPack target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.ViewIds.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.ViewIds.btn_back, "field 'mBtnBack'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_optimize, "field 'mBtnOptimize' and method 'onClick'");
    target.mBtnOptimize = Utils.castView(view, R.ViewIds.btn_optimize, "field 'mBtnOptimize'", Button.class);
    optimizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zingRv = Utils.findRequiredViewAsType(source, R.ViewIds.zingRv, "field 'zingRv'", RecyclerView.class);
    target.genereRv = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_genere, "field 'genereRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentZingSuperPack target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.mBtnOptimize = null;
    target.zingRv = null;
    target.genereRv = null;

    // The listeners are cleared so the views no longer call into the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    optimizeButtonView.setOnClickListener(null);
    optimizeButtonView = null;
  }
}
