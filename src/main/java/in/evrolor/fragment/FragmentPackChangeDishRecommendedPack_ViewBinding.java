/*
 * Generated ButterKnife binding for FragmentPackChangeDishRecommendedPack: the constructor finds
 * each annotated view by id in the inflated layout and assigns it to the fragment's field, and for
 * eight of them also installs a debouncing click listener that forwards to the fragment's single
 * onClick. Lookups are required, so a missing id or a wrong view type fails at bind time, and the
 * quoted field description appears in the message. unbind reverses the work: it nulls every view
 * field, then detaches and drops the eight stored click views, and it can run only once per
 * binding.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPackChangeDishRecommendedPack_ViewBinding implements Unbinder {
  private FragmentPackChangeDishRecommendedPack target;

  /**
   * Clickable views are stored in these fields only so unbind can detach their listeners; the
   * other bound views need no reference here.
   */
  private View filterContentView;

  private View viewAllView;

  private View filterGainView;

  private View filterLossView;

  private View submitView;

  private View broadcasterView;

  private View gainView;

  private View lossView;

  /**
   * Each clickable view is found once with findRequiredView and then cast, so that one lookup
   * serves both the field and the listener.
   */
  public FragmentPackChangeDishRecommendedPack_ViewBinding(
      final FragmentPackChangeDishRecommendedPack target, View source) {
    this.target = target;

    View view;
    target.mSpinner_Language = Utils.findRequiredViewAsType(source, R.id.spn_language, "field 'mSpinner_Language'", Spinner.class);
    target.mSpinner_DpoPackage = Utils.findRequiredViewAsType(source, R.id.spn_dpo_package, "field 'mSpinner_DpoPackage'", Spinner.class);
    target.m_TextView_ContentInfo = Utils.findRequiredViewAsType(source, R.id.tv_contentInfo, "field 'm_TextView_ContentInfo'", TextView.class);
    target.m_TextView_Content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'm_TextView_Content'", TextView.class);
    target.m_SearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'm_SearchView'", SearchView.class);
    // The description names both the field and onClick, so a failure message points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.filter_content, "field 'mTextView_FilterContent' and method 'onClick'");
    target.mTextView_FilterContent = Utils.castView(view, R.id.filter_content, "field 'mTextView_FilterContent'", TextView.class);
    filterContentView = view;
    // Every listener calls the same target.onClick with the clicked view, leaving the fragment to
    // tell the eight views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerViewContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewContentInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mTextView_ViewAll' and method 'onClick'");
    target.mTextView_ViewAll = Utils.castView(view, R.id.tv_ViewAll, "field 'mTextView_ViewAll'", TextView.class);
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextView_Gain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionOne_gain, "field 'mTextView_Gain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filter_gain, "field 'mTextView_FilterGain' and method 'onClick'");
    target.mTextView_FilterGain = Utils.castView(view, R.id.filter_gain, "field 'mTextView_FilterGain'", TextView.class);
    filterGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views such as this list use findRequiredViewAsType, which looks up and casts in
    // one step, and get no listener.
    target.mRecyclerView_Pros = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Pros, "field 'mRecyclerView_Pros'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_loss, "field 'mTextView_FilterLoss' and method 'onClick'");
    target.mTextView_FilterLoss = Utils.castView(view, R.id.filter_loss, "field 'mTextView_FilterLoss'", TextView.class);
    filterLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView_Cons = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Cons, "field 'mRecyclerView_Cons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mButton_Submit' and method 'onClick'");
    target.mButton_Submit = Utils.castView(view, R.id.btn_submit, "field 'mButton_Submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The broadcaster button follows the same pattern: field, stored view, and a listener that
    // forwards to onClick.
    view = Utils.findRequiredView(source, R.id.btn_broadcaster, "field 'mButtton_Broadcaster' and method 'onClick'");
    target.mButtton_Broadcaster = Utils.castView(view, R.id.btn_broadcaster, "field 'mButtton_Broadcaster'", Button.class);
    broadcasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTextView_Loss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentOptionOne_loss, "field 'mTextView_Loss'", TextView.class);
    target.mTextView_ContentInfoTotal = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'mTextView_ContentInfoTotal'", TextView.class);
    // tv_gain and tv_loss are bound separately from the filter_gain and filter_loss views above,
    // and each gets its own listener.
    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    gainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loss, "field 'tv_loss' and method 'onClick'");
    target.tv_loss = Utils.castView(view, R.id.tv_loss, "field 'tv_loss'", TextView.class);
    lossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured locally, with the field cleared before any other work, so a repeated unbind throws
    // instead of touching views that were already cleared.
    FragmentPackChangeDishRecommendedPack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled so the fragment no longer references the layout's views.
    target.mSpinner_Language = null;
    target.mSpinner_DpoPackage = null;
    target.m_TextView_ContentInfo = null;
    target.m_TextView_Content = null;
    target.m_SearchView = null;
    target.mTextView_FilterContent = null;
    target.mRecyclerViewContentInfo = null;
    target.mTextView_ViewAll = null;
    target.mTextView_Gain = null;
    target.mTextView_FilterGain = null;
    target.mRecyclerView_Pros = null;
    target.mTextView_FilterLoss = null;
    target.mRecyclerView_Cons = null;
    target.mButton_Submit = null;
    target.mButtton_Broadcaster = null;
    target.mTextView_Loss = null;
    target.mTextView_ContentInfoTotal = null;
    target.tv_gain = null;
    target.tv_loss = null;

    // Listeners are removed from the stored views before those references are dropped, so the
    // views no longer call back into the fragment.
    filterContentView.setOnClickListener(null);
    filterContentView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    filterGainView.setOnClickListener(null);
    filterGainView = null;
    filterLossView.setOnClickListener(null);
    filterLossView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    broadcasterView.setOnClickListener(null);
    broadcasterView = null;
    gainView.setOnClickListener(null);
    gainView = null;
    lossView.setOnClickListener(null);
    lossView = null;
  }
}
