/*
 * Binds the broadcaster add-on fragment's layout to a FragmentVirtualPackBroadcasterAddsOn. It
 * fills the fragment's search view, recycler view, back button, next button and button container
 * fields from the inflated source view, and sends back and next clicks to the fragment's btnBack
 * and btnNext methods. Each required lookup throws if its id is absent or of another type, so the
 * layout and the fragment's fields must stay in step. unbind reverses the binding once, and a
 * second call throws.
 */
package in.evrolor.VirtualPack.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentVirtualPackBroadcasterAddsOn_ViewBinding implements Unbinder {
  private FragmentVirtualPackBroadcasterAddsOn target;

  private View backButtonView;

  private View nextButtonView;

  public FragmentVirtualPackBroadcasterAddsOn_ViewBinding(
      final FragmentVirtualPackBroadcasterAddsOn target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.mRecyclerviewBroadcaster = Utils.findRequiredViewAsType(source, R.id.Recyclerview_Broadcaster, "field 'mRecyclerviewBroadcaster'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'btnBack'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnBack(clickedView);
      }
    });
    // Found once as a plain View and then cast, so the same instance is both stored in the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnNext'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnNext(clickedView);
      }
    });
    target.mConstraintButton = Utils.findRequiredViewAsType(source, R.id.ConstraintButton, "field 'mConstraintButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FragmentVirtualPackBroadcasterAddsOn target = this.target;
    // Guards against a double release; the binding cannot be reused after this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mRecyclerviewBroadcaster = null;
    target.mBtnBack = null;
    target.mBtnNext = null;
    target.mConstraintButton = null;

    // Listeners are removed because each anonymous listener holds the fragment, which would
    // otherwise stay reachable from the views.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
