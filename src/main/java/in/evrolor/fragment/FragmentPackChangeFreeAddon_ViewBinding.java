/*
 * Connects a FragmentPackChangeFreeAddon to its layout. The search view, the bouquet grid and both
 * buttons are looked up by id and stored on the fragment, and a missing id or a wrong view type
 * makes the lookup throw. Only the back button gets a click listener, which forwards to the
 * fragment's onClick; the next button is only stored.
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

public class FragmentPackChangeFreeAddon_ViewBinding implements Unbinder {
  private FragmentPackChangeFreeAddon target;

  private View backClickView;

  public FragmentPackChangeFreeAddon_ViewBinding(final FragmentPackChangeFreeAddon target,
      View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnOptimize = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnOptimize'", Button.class);
  }

  @Override
  public void unbind() {
    FragmentPackChangeFreeAddon target = this.target;
    // Nulling target first makes a second unbind throw. The back listener is then removed so the
    // view no longer reaches the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnOptimize = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
