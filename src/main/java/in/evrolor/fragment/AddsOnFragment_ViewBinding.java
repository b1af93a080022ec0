/*
 * Connects AddsOnFragment to its layout through ButterKnife. The constructor looks up each view by
 * ID, assigns it to the fragment field and routes both buttons' clicks to the fragment's onClick.
 * unbind reverses this.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddsOnFragment_ViewBinding implements Unbinder {
  private AddsOnFragment target;

  private View viewBtnOptimize;

  private View viewBtnBack;

  /**
   * Required lookups fail with the quoted field description when an ID is missing or has the wrong
   * view type.
   */
  public AddsOnFragment_ViewBinding(final AddsOnFragment target, View source) {
    this.target = target;

    View view;
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.ExpandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_optimize, "field 'mBtnOptimize' and method 'onClick'");
    target.mBtnOptimize = Utils.castView(view, R.id.btn_optimize, "field 'mBtnOptimize'", Button.class);
    viewBtnOptimize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mConstraintButton = Utils.findRequiredViewAsType(source, R.id.ConstraintButton, "field 'mConstraintButton'", ConstraintLayout.class);
  }

  /**
   * A second call throws, because target is cleared on the first call; listeners are removed so
   * the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    AddsOnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableListView = null;
    target.mSearchView = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;
    target.mConstraintButton = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnOptimize.setOnClickListener(null);
    viewBtnOptimize = null;
  }
}
