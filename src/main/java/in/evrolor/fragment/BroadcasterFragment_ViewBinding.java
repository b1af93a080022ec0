/*
 * Connects the five annotated view fields of BroadcasterFragment to the views in its inflated
 * layout, and clears them again. The constructor looks up each view by ID with
 * findRequiredViewAsType, which fails with a message naming the field if the view is absent or of
 * another type. unbind nulls the fields and the stored target, so a second unbind throws.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class BroadcasterFragment_ViewBinding implements Unbinder {
  private BroadcasterFragment target;

  public BroadcasterFragment_ViewBinding(BroadcasterFragment target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", Button.class);
    target.mBtnOptimize = Utils.findRequiredViewAsType(source, R.id.btn_optimize, "field 'mBtnOptimize'", Button.class);
    target.mConstraintButton = Utils.findRequiredViewAsType(source, R.id.ConstraintButton, "field 'mConstraintButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BroadcasterFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;
    target.mConstraintButton = null;
  }
}
