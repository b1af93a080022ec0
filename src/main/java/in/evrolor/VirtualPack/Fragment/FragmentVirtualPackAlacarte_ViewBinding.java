/*
 * Wires the views of the a-la-carte fragment's layout into fields of a FragmentVirtualPackAlacarte
 * and routes its button clicks back into the fragment, in the ButterKnife view-binding style. The
 * constructor must run after the layout is inflated, because each lookup searches the given source
 * view and throws at once if an id is missing or has the wrong type. unbind undoes this work by
 * clearing the fragment's view fields and detaching the listeners, and it may be called only once
 * per binding.
 */
package in.evrolor.VirtualPack.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentVirtualPackAlacarte_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FragmentVirtualPackAlacarte target;

  /**
   * The two button views are kept here only so unbind can detach their click listeners, which
   * capture the target.
   */
  private View backButtonView;

  private View optimizeButtonView;

  public FragmentVirtualPackAlacarte_ViewBinding(final FragmentVirtualPackAlacarte target,
      View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.ExpandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'btnBack'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    backButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_optimize, "field 'mBtnOptimize' and method 'btnBack'");
    target.mBtnOptimize = Utils.castView(view, R.id.btn_optimize, "field 'mBtnOptimize'", Button.class);
    optimizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    target.mConstraintButton = Utils.findRequiredViewAsType(source, R.id.ConstraintButton, "field 'mConstraintButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVirtualPackAlacarte target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mExpandableListView = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;
    target.mConstraintButton = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    optimizeButtonView.setOnClickListener(null);
    optimizeButtonView = null;
  }
}
