/*
 * Connects the view fields of FragmentBestFitPack to its layout and routes clicks on eight of
 * those views to the fragment's single onClick(View), which must therefore tell the views apart by
 * ID. The constructor looks up each view by ID and fails when one is absent or of the wrong type.
 * Clickable views are found with findRequiredView, cast with castView, and also kept in this class
 * so unbind can remove their listeners. unbind clears the target's fields and then detaches the
 * listeners; it must run only once, because a second call throws.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class FragmentBestFitPack_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; null marks the binding as cleared.
   */
  private FragmentBestFitPack target;

  /**
   * References to the eight views that get click listeners, kept only so unbind can clear those
   * listeners after the fragment's own fields are nulled.
   */
  private View viewAllView;
  private View gainView;
  private View lossView;
  private View filterGainView;
  private View filterLossView;
  private View filterContentView;
  private View submitView;
  private View continueView;

  public FragmentBestFitPack_ViewBinding(FragmentBestFitPack target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the onClick method, so the error for a
    // missing view says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'onClick'");
    target.mtvViewAllContentInfo = Utils.castView(view, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
    viewAllView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // place_holder is display-only: it is looked up and cast in one step and gets no listener.
    target.place_holder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'place_holder'", TextView.class);
    // The gain and loss headers at tv_gain and tv_loss both route to the same onClick as every
    // other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    gainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loss, "field 'tv_loss' and method 'onClick'");
    target.tv_loss = Utils.castView(view, R.id.tv_loss, "field 'tv_loss'", TextView.class);
    lossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three filter views (filter_gain, filter_loss, filter_content) are also clickable and
    // share that onClick.
    view = Utils.findRequiredView(source, R.id.filter_gain, "field 'filter_gain' and method 'onClick'");
    target.filter_gain = Utils.castView(view, R.id.filter_gain, "field 'filter_gain'", TextView.class);
    filterGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_loss, "field 'filter_loss' and method 'onClick'");
    target.filter_loss = Utils.castView(view, R.id.filter_loss, "field 'filter_loss'", TextView.class);
    filterLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_content, "field 'filter_content' and method 'onClick'");
    target.filter_content = Utils.castView(view, R.id.filter_content, "field 'filter_content'", TextView.class);
    filterContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to btn_submit, views are bound without listeners: text views, a progress bar and
    // three recycler views.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_gain_record = Utils.findRequiredViewAsType(source, R.id.tv_gain_record, "field 'tv_gain_record'", TextView.class);
    target.tv_loss_record = Utils.findRequiredViewAsType(source, R.id.tv_loss_record, "field 'tv_loss_record'", TextView.class);
    target.no_rec_content = Utils.findRequiredViewAsType(source, R.id.no_rec_content, "field 'no_rec_content'", TextView.class);
    target.prog_Bar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'prog_Bar'", ProgressBar.class);
    target.mRecyclerViewListContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
    target.recycler_view_list_Content_info_pros = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_pros, "field 'recycler_view_list_Content_info_pros'", RecyclerView.class);
    target.mRecylerViewRecommendedPackage = Utils.findRequiredViewAsType(source, R.id.RecylerViewRecommendedPackage, "field 'mRecylerViewRecommendedPackage'", RecyclerView.class);
    // mbtnBuildonPack and mbtnChoose get no listener here, unlike btn_submit and btn_broadcaster.
    target.mbtnBuildonPack = Utils.findRequiredViewAsType(source, R.id.btn_BuildonPack, "field 'mbtnBuildonPack'", Button.class);
    target.mbtnChoose = Utils.findRequiredViewAsType(source, R.id.btn_Choose, "field 'mbtnChoose'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mbtn_submit' and method 'onClick'");
    target.mbtn_submit = Utils.castView(view, R.id.btn_submit, "field 'mbtn_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLinearLayoutButton = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_Button, "field 'mLinearLayoutButton'", LinearLayout.class);
    target.ComparissionInfo = Utils.findRequiredViewAsType(source, R.id.ComparissionInfo, "field 'ComparissionInfo'", TextView.class);
    target.mRelativeLayoutContentInfo = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutContentInfo, "field 'mRelativeLayoutContentInfo'", RelativeLayout.class);
    target.mRelativeLayoutComparissionInfo = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutComparissionInfo, "field 'mRelativeLayoutComparissionInfo'", RelativeLayout.class);
    target.recycler_view_list_Content_info_cons = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_cons, "field 'recycler_view_list_Content_info_cons'", RecyclerView.class);
    target.layoutComparission = Utils.findRequiredViewAsType(source, R.id.layoutComparission, "field 'layoutComparission'", LinearLayout.class);
    // The view with ID btn_broadcaster is stored in the field btn_continue; renaming either the ID
    // or the field must keep this pairing.
    view = Utils.findRequiredView(source, R.id.btn_broadcaster, "field 'btn_continue' and method 'onClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_broadcaster, "field 'btn_continue'", Button.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_continue = Utils.findRequiredViewAsType(source, R.id.layout_continue, "field 'layout_continue'", LinearLayout.class);
    target.mTextView_PackName = Utils.findRequiredViewAsType(source, R.id.TextView_PackName, "field 'mTextView_PackName'", TextView.class);
    // Several field names differ from their IDs, such as ContentInfo for ContentInfo_Total and
    // prog_Bar for loadProgressBar, so edits must keep each pairing.
    target.ContentInfo = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'ContentInfo'", TextView.class);
    target.mTextView_PackPrice = Utils.findRequiredViewAsType(source, R.id.TextView_PackPrice, "field 'mTextView_PackPrice'", TextView.class);
    target.tvContentInfo = Utils.findRequiredViewAsType(source, R.id.tv_contentInfo, "field 'tvContentInfo'", TextView.class);
    target.SearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'SearchView'", SearchView.class);
    target.tvFragmentBestFitGain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentBestFit_gain, "field 'tvFragmentBestFitGain'", TextView.class);
    target.tvFragmentBestFitLoss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentBestFit_loss, "field 'tvFragmentBestFitLoss'", TextView.class);
    target.mTextViewDetail = Utils.findRequiredViewAsType(source, R.id.TextView_Detail, "field 'mTextViewDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentBestFitPack target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from referencing the views of this layout.
    target.mtvViewAllContentInfo = null;
    target.place_holder = null;
    target.tv_gain = null;
    target.tv_loss = null;
    target.filter_gain = null;
    target.filter_loss = null;
    target.filter_content = null;
    target.tv_content = null;
    target.tv_gain_record = null;
    target.tv_loss_record = null;
    target.no_rec_content = null;
    target.prog_Bar = null;
    target.mRecyclerViewListContentInfo = null;
    target.recycler_view_list_Content_info_pros = null;
    target.mRecylerViewRecommendedPackage = null;
    target.mbtnBuildonPack = null;
    target.mbtnChoose = null;
    target.mbtn_submit = null;
    target.mLinearLayoutButton = null;
    target.ComparissionInfo = null;
    target.mRelativeLayoutContentInfo = null;
    target.mRelativeLayoutComparissionInfo = null;
    target.recycler_view_list_Content_info_cons = null;
    target.layoutComparission = null;
    target.btn_continue = null;
    target.layout_continue = null;
    target.mTextView_PackName = null;
    target.ContentInfo = null;
    target.mTextView_PackPrice = null;
    target.tvContentInfo = null;
    target.SearchView = null;
    target.tvFragmentBestFitGain = null;
    target.tvFragmentBestFitLoss = null;
    target.mTextViewDetail = null;

    // Listeners are removed through the stored views rather than through the target's fields,
    // because those fields were set to null above.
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
    submitView.setOnClickListener(null);
    submitView = null;
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
