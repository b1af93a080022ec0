/*
 * ButterKnife view binding for FragmentPackChangeVAS. The constructor finds the search view, the
 * bouquet RecyclerView and both buttons by id and assigns them to the fragment. It routes
 * back-button clicks through a debouncing listener to the fragment's onClick. unbind nulls those
 * fields and the click listener so the fragment no longer holds the view tree.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPackChangeVAS_ViewBinding implements Unbinder {
  private FragmentPackChangeVAS target;

  private View btnBackView;

  @UiThread
  public FragmentPackChangeVAS_ViewBinding(final FragmentPackChangeVAS target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    // Kept so unbind can detach the click listener after the fragment's field is cleared.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnOptimize = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnOptimize'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPackChangeVAS target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
