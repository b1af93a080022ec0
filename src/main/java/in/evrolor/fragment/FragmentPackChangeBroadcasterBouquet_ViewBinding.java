/*
 * Generated ButterKnife binding for FragmentPackChangeBroadcasterBouquet: the constructor looks up
 * the search view, grid, back button and optimize button by id and stores them in the fragment's
 * fields, sending back-button clicks through a debouncing listener to the fragment's onClick.
 * unbind, reached through the Unbinder returned by ButterKnife.bind in onCreateView, clears those
 * fields and detaches the listener.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPackChangeBroadcasterBouquet_ViewBinding implements Unbinder {
  private FragmentPackChangeBroadcasterBouquet target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View btnBackView;

  public FragmentPackChangeBroadcasterBouquet_ViewBinding(
      final FragmentPackChangeBroadcasterBouquet target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mBtnOptimize = Utils.findRequiredViewAsType(source, R.id.btn_optimize, "field 'mBtnOptimize'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentPackChangeBroadcasterBouquet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
