/*
 * Wires a fragment's layout to its fields and click handling by looking up each view by id in the
 * source tree and assigning it straight into the fragment. Eight of the views also get a debounced
 * click listener, and every one of those listeners forwards to the same target.onClick. The
 * constructor does all the binding in one pass. unbind reverses it: it nulls the 26 fragment
 * fields, detaches the eight listeners, and is valid exactly once per instance.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentDishRecommendedPack_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a non-null value means the
   * bindings are still live.
   */
  private FragmentDishRecommendedPack target;

  /**
   * This field and the seven like it keep each clickable view so unbind can remove its listener
   * after the fragment's own fields are gone.
   */
  private View viewAllView;

  private View gainView;

  private View lossView;

  private View filterGainView;

  private View filterLossView;

  private View filterContentView;

  private View continueView;

  private View submitView;

  /**
   * Writes directly into the target's fields, so those fields must be visible to this class in the
   * same package; source is the inflated view tree searched by id.
   */
  public FragmentDishRecommendedPack_ViewBinding(final FragmentDishRecommendedPack target,
                                                  View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done as separate steps so that one View reference can be cast
    // into the field, stored for unbind, and given a listener; the description string only feeds
    // the library's error message when the id is absent or the type is wrong.
    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'onClick'");
    target.mtvViewAllContentInfo = Utils.castView(view, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
    viewAllView = view;
    // The library's debouncing listener shares one enable flag across all its instances, so two
    // taps landing before it re-enables, e.g. on tv_gain then tv_loss, deliver only the first to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every clickable view funnels into this single handler, which has to tell them apart by
        // the view it is passed.
        target.onClick(view);
      }
    });
    // Views that take no listener use the combined find-and-cast call and are not kept in a field
    // here.
    target.place_holder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'place_holder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    gainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loss, "field 'tv_loss' and method 'onClick'");
    target.tv_loss = Utils.castView(view, R.id.tv_loss, "field 'tv_loss'", TextView.class);
    lossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_gain, "field 'filter_gain' and method 'onClick'");
    target.filter_gain = Utils.castView(view, R.id.filter_gain, "field 'filter_gain'", TextView.class);
    filterGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_loss, "field 'filter_loss' and method 'onClick'");
    target.filter_loss = Utils.castView(view, R.id.filter_loss, "field 'filter_loss'", TextView.class);
    filterLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_content, "field 'filter_content' and method 'onClick'");
    target.filter_content = Utils.castView(view, R.id.filter_content, "field 'filter_content'", TextView.class);
    filterContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // From here to layoutComparission the views are display-only: text, progress, lists and a
    // container with no click wiring.
    target.tv_gain_record = Utils.findRequiredViewAsType(source, R.id.tv_gain_record, "field 'tv_gain_record'", TextView.class);
    target.tv_loss_record = Utils.findRequiredViewAsType(source, R.id.tv_loss_record, "field 'tv_loss_record'", TextView.class);
    target.no_rec_content = Utils.findRequiredViewAsType(source, R.id.no_rec_content, "field 'no_rec_content'", TextView.class);
    target.prog_Bar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'prog_Bar'", ProgressBar.class);
    target.mRecyclerViewListContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
    target.mTextView_FragmentOptionOneContentInfo = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'mTextView_FragmentOptionOneContentInfo'", TextView.class);
    target.recycler_view_list_Content_info_pros = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_pros, "field 'recycler_view_list_Content_info_pros'", RecyclerView.class);
    target.ComparissionInfo = Utils.findRequiredViewAsType(source, R.id.ComparissionInfo, "field 'ComparissionInfo'", TextView.class);
    target.recycler_view_list_Content_info_cons = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_cons, "field 'recycler_view_list_Content_info_cons'", RecyclerView.class);
    target.layoutComparission = Utils.findRequiredViewAsType(source, R.id.layoutComparission, "field 'layoutComparission'", LinearLayout.class);
    // The btn_broadcaster id fills the btn_continue field, so the layout must carry that id for
    // this binding to succeed.
    view = Utils.findRequiredView(source, R.id.btn_broadcaster, "field 'btn_continue' and method 'onClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_broadcaster, "field 'btn_continue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.layout_continue = Utils.findRequiredViewAsType(source, R.id.layout_continue, "field 'layout_continue'", LinearLayout.class);
    // Spinners are only assigned; any selection listener has to be installed by the fragment
    // itself.
    target.spn_language = Utils.findRequiredViewAsType(source, R.id.spn_language, "field 'spn_language'", Spinner.class);
    target.spn_dpo_package = Utils.findRequiredViewAsType(source, R.id.spn_dpo_package, "field 'spn_dpo_package'", Spinner.class);
    target.mTextView_FragmentOptionOneGain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionOne_gain, "field 'mTextView_FragmentOptionOneGain'", TextView.class);
    target.mTextView_FragmentOptionOneLoss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionOne_loss, "field 'mTextView_FragmentOptionOneLoss'", TextView.class);
    // If any required lookup above throws, the constructor never completes, so no instance exists
    // to unbind, while fields and listeners bound before the failure remain in place.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before clearing so that the nulling below still has the fragment to write
    // to.
    FragmentDishRecommendedPack target = this.target;
    // A second call lands here, because the field was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 26 assignments match the 26 made in the constructor one for one, so after unbind the
    // fragment holds no view from this layout.
    target.mtvViewAllContentInfo = null;
    target.place_holder = null;
    target.tv_gain = null;
    target.tv_content = null;
    target.tv_loss = null;
    target.filter_gain = null;
    target.filter_loss = null;
    target.filter_content = null;
    target.tv_gain_record = null;
    target.tv_loss_record = null;
    target.no_rec_content = null;
    target.prog_Bar = null;
    target.mRecyclerViewListContentInfo = null;
    target.mTextView_FragmentOptionOneContentInfo = null;
    target.recycler_view_list_Content_info_pros = null;
    target.ComparissionInfo = null;
    target.recycler_view_list_Content_info_cons = null;
    target.layoutComparission = null;
    target.btn_continue = null;
    target.btn_submit = null;
    target.layout_continue = null;
    target.spn_language = null;
    target.spn_dpo_package = null;
    target.mTextView_FragmentOptionOneGain = null;
    target.mTextView_FragmentOptionOneLoss = null;
    target.mSearchView = null;

    // Each anonymous listener captures target, so a view that outlives the fragment would keep it
    // reachable until its listener is cleared.
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    gainView.setOnClickListener(null);
    gainView = null;
    lossView.setOnClickListener(null);
    lossView = null;
    filterGainView.setOnClickListener(null);
    filterGainView = null;
    filterLossView.setOnClickListener(null);
    filterLossView = null;
    filterContentView.setOnClickListener(null);
    filterContentView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
