/*
 * Connects a fragment to its inflated layout by resolving 27 view ids into the fragment's fields.
 * Eight of those views also forward clicks through debounced listeners to the fragment's single
 * onClick. The constructor binds everything in one pass. unbind undoes it once: it nulls every
 * field it set and strips the eight listeners. A second call to unbind throws.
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

public class FragmentMakeYourOwnPack_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, which is how a repeated unbind is
   * detected.
   */
  private FragmentMakeYourOwnPack target;

  /**
   * The eight View fields starting here exist only so unbind can reach the clickable views after
   * the fragment's references are cleared.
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
   * Assigns the fragment's fields directly, which requires them to be non-private and in this
   * package.
   */
  public FragmentMakeYourOwnPack_ViewBinding(final FragmentMakeYourOwnPack target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because the same reference is needed three times: cast
    // into the fragment field, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'onClick'");
    target.mtvViewAllContentInfo = Utils.castView(view, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
    viewAllView = view;
    // doClick runs only while the library's shared enable flag is set, so a second tap on any
    // debounced view before it resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All eight listeners call this same method, so the fragment distinguishes the source by
        // the view passed in.
        target.onClick(view);
      }
    });
    // The combined find-and-cast form is used for views that need no listener and so need no extra
    // reference.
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
    // The views bound from here through layoutComparission receive no click handling.
    target.tv_gain_record = Utils.findRequiredViewAsType(source, R.id.tv_gain_record, "field 'tv_gain_record'", TextView.class);
    target.tv_loss_record = Utils.findRequiredViewAsType(source, R.id.tv_loss_record, "field 'tv_loss_record'", TextView.class);
    target.no_rec_content = Utils.findRequiredViewAsType(source, R.id.no_rec_content, "field 'no_rec_content'", TextView.class);
    target.prog_Bar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'prog_Bar'", ProgressBar.class);
    target.mRecyclerViewListContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
    target.recycler_view_list_Content_info_pros = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_pros, "field 'recycler_view_list_Content_info_pros'", RecyclerView.class);
    // tv_ViewAllComparission is bound here but, unlike tv_ViewAll, gets no listener, so taps on it
    // never reach onClick through this binding.
    target.mtvViewAllComparission = Utils.findRequiredViewAsType(source, R.id.tv_ViewAllComparission, "field 'mtvViewAllComparission'", TextView.class);
    target.ComparissionInfo = Utils.findRequiredViewAsType(source, R.id.ComparissionInfo, "field 'ComparissionInfo'", TextView.class);
    target.recycler_view_list_Content_info_cons = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_cons, "field 'recycler_view_list_Content_info_cons'", RecyclerView.class);
    target.layoutComparission = Utils.findRequiredViewAsType(source, R.id.layoutComparission, "field 'layoutComparission'", LinearLayout.class);
    // The field btn_continue is filled from the btn_broadcaster id, so renaming either side breaks
    // the lookup at bind time.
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
    // The two spinners are assigned only; reacting to selections is left to the fragment.
    target.spn_language = Utils.findRequiredViewAsType(source, R.id.spn_language, "field 'spn_language'", Spinner.class);
    target.spn_dpo_package = Utils.findRequiredViewAsType(source, R.id.spn_dpo_package, "field 'spn_dpo_package'", Spinner.class);
    target.ContentInfo = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'ContentInfo'", TextView.class);
    target.tvFragmentOptionTwoGain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionTwo_gain, "field 'tvFragmentOptionTwoGain'", TextView.class);
    target.tvFragmentOptionTwoLoss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionTwo_loss, "field 'tvFragmentOptionTwoLoss'", TextView.class);
    // A missing or mistyped id anywhere above throws out of the constructor and leaves the
    // bindings made before it in place.
    target.SearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'SearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    // Taken as a local before this.target is cleared so the field resets below can still use it.
    FragmentMakeYourOwnPack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later unbind call hits the exception above.
    this.target = null;

    // 27 resets, one for each constructor assignment including mtvViewAllComparission, so no bound
    // view stays referenced by the fragment.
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
    target.recycler_view_list_Content_info_pros = null;
    target.mtvViewAllComparission = null;
    target.ComparissionInfo = null;
    target.recycler_view_list_Content_info_cons = null;
    target.layoutComparission = null;
    target.btn_continue = null;
    target.btn_submit = null;
    target.layout_continue = null;
    target.spn_language = null;
    target.spn_dpo_package = null;
    target.ContentInfo = null;
    target.tvFragmentOptionTwoGain = null;
    target.tvFragmentOptionTwoLoss = null;
    target.SearchView = null;

    // The anonymous listeners capture target, so each is detached before its view reference is
    // dropped to avoid keeping the fragment reachable through a view.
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
