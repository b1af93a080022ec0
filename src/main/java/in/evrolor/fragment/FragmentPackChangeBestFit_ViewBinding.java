/*
 * Connects a FragmentPackChangeBestFit to the views of its inflated layout. The constructor looks
 * up each required view by resource ID and stores it in a field of the fragment, then attaches a
 * click listener to eight of those views. Each of those listeners forwards to the fragment's
 * single onClick(View), so the fragment tells the clicks apart by the view passed in. The binding
 * keeps the fragment and the eight clickable views in its own fields so that unbind() can later
 * null the fragment's fields and detach the listeners. unbind() may succeed only once per binding.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentPackChangeBestFit_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind(), which sets it to null and
   * so uses it as the already-cleared marker.
   */
  private FragmentPackChangeBestFit target;

  /**
   * Each of these eight fields holds a view that got a click listener in the constructor, kept
   * here only so unbind() can remove that listener; the fragment's own field for the same view is
   * nulled separately.
   */
  private View filterContentView;

  private View tvViewAllView;

  private View filterGainView;

  private View tvGainView;

  private View filterLossView;

  private View tvLossView;

  private View btnSubmitView;

  private View btnBroadcasterView;

  /**
   * Throws IllegalStateException if a required ID is absent from source or a view is not of the
   * expected class, and the quoted description names the field in that exception's message. Fields
   * assigned before the failing lookup stay set on the fragment, and no later lookup runs.
   */
  public FragmentPackChangeBestFit_ViewBinding(final FragmentPackChangeBestFit fragment, View source) {
    this.target = fragment;

    // No assignment here depends on another, so lookups can be reordered or added as long as the
    // named field exists on the fragment with a matching type.
    fragment.TextViewPackName = Utils.findRequiredViewAsType(source, R.id.TextView_PackName, "field 'TextViewPackName'", TextView.class);

    fragment.TextViewPackPrice = Utils.findRequiredViewAsType(source, R.id.TextView_PackPrice, "field 'TextViewPackPrice'", TextView.class);

    fragment.packInfo = Utils.findRequiredViewAsType(source, R.id.pack_info, "field 'packInfo'", ConstraintLayout.class);

    fragment.TextViewDetail = Utils.findRequiredViewAsType(source, R.id.TextView_Detail, "field 'TextViewDetail'", TextView.class);

    fragment.ConstraintlayoutDetail = Utils.findRequiredViewAsType(source, R.id.Constraintlayout_Detail, "field 'ConstraintlayoutDetail'", ConstraintLayout.class);

    fragment.tvContentInfo = Utils.findRequiredViewAsType(source, R.id.tv_contentInfo, "field 'tvContentInfo'", TextView.class);

    fragment.ContentInfoTotal = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'ContentInfoTotal'", TextView.class);

    fragment.SearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'SearchView'", SearchView.class);

    // Reused for each clickable view. It is found untyped first so that the same View object can
    // be both cast into the fragment's field and kept in this binding's field for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.filter_content, "field 'filterContent' and method 'onClick'");
    fragment.filterContent = Utils.castView(view, R.id.filter_content, "field 'filterContent'", TextView.class);
    filterContentView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending on the main thread, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, whose ID here is R.id.filter_content, so the fragment's onClick
        // must branch on the view's ID; the other seven listeners below call the same method.
        fragment.onClick(v);
      }
    });

    fragment.noRecContent = Utils.findRequiredViewAsType(source, R.id.no_rec_content, "field 'noRecContent'", TextView.class);

    fragment.mRecyclerViewContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewContentInfo'", RecyclerView.class);

    fragment.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'tvViewAll' and method 'onClick'");
    fragment.tvViewAll = Utils.castView(view, R.id.tv_ViewAll, "field 'tvViewAll'", TextView.class);
    tvViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    fragment.ComparissionInfo = Utils.findRequiredViewAsType(source, R.id.ComparissionInfo, "field 'ComparissionInfo'", TextView.class);

    fragment.mTextView_FragmentOptionOneGain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentBestFit_gain, "field 'mTextView_FragmentOptionOneGain'", TextView.class);

    // The description names both a field and a method because this view is bound as both; the
    // field name differs from the resource ID, as it does for filter_loss below.
    view = Utils.findRequiredView(source, R.id.filter_gain, "field 'mTextView_FilterGain' and method 'onClick'");
    fragment.mTextView_FilterGain = Utils.castView(view, R.id.filter_gain, "field 'mTextView_FilterGain'", TextView.class);
    filterGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    fragment.tvGainRecord = Utils.findRequiredViewAsType(source, R.id.tv_gain_record, "field 'tvGainRecord'", TextView.class);

    fragment.mRecyclerView_Pros = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_pros, "field 'mRecyclerView_Pros'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tv_gain, "field 'tv_gain' and method 'onClick'");
    fragment.tv_gain = Utils.castView(view, R.id.tv_gain, "field 'tv_gain'", TextView.class);
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    fragment.tvFragmentBestFitLoss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentBestFit_loss, "field 'tvFragmentBestFitLoss'", TextView.class);

    view = Utils.findRequiredView(source, R.id.filter_loss, "field 'mTextView_FilterLoss' and method 'onClick'");
    fragment.mTextView_FilterLoss = Utils.castView(view, R.id.filter_loss, "field 'mTextView_FilterLoss'", TextView.class);
    filterLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    fragment.tvLossRecord = Utils.findRequiredViewAsType(source, R.id.tv_loss_record, "field 'tvLossRecord'", TextView.class);

    fragment.mRecyclerView_Cons = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_cons, "field 'mRecyclerView_Cons'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tv_loss, "field 'tvLoss' and method 'onClick'");
    fragment.tvLoss = Utils.castView(view, R.id.tv_loss, "field 'tvLoss'", TextView.class);
    tvLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    fragment.layoutComparission = Utils.findRequiredViewAsType(source, R.id.layoutComparission, "field 'layoutComparission'", LinearLayout.class);

    fragment.NestedScrollViewNestedPack = Utils.findRequiredViewAsType(source, R.id.NestedScrollView_NestedPack, "field 'NestedScrollViewNestedPack'", NestedScrollView.class);

    // The submit and broadcaster buttons get click listeners, while btnBuildonPack and btnChoose
    // further down are bound only as fields and receive no listener from this binding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    fragment.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_broadcaster, "field 'btnBroadcaster' and method 'onClick'");
    fragment.btnBroadcaster = Utils.castView(view, R.id.btn_broadcaster, "field 'btnBroadcaster'", Button.class);
    btnBroadcasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });

    fragment.layoutContinue = Utils.findRequiredViewAsType(source, R.id.layout_continue, "field 'layoutContinue'", ConstraintLayout.class);

    fragment.RelativeLayoutComparissionInfo = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutComparissionInfo, "field 'RelativeLayoutComparissionInfo'", RelativeLayout.class);

    fragment.btnBuildonPack = Utils.findRequiredViewAsType(source, R.id.btn_BuildonPack, "field 'btnBuildonPack'", Button.class);

    fragment.btnChoose = Utils.findRequiredViewAsType(source, R.id.btn_Choose, "field 'btnChoose'", Button.class);

    fragment.mLinearLayoutButton = Utils.findRequiredViewAsType(source, R.id.mLinearLayout_Button, "field 'mLinearLayoutButton'", LinearLayout.class);

    fragment.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);

    fragment.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", TextView.class);

    // Last lookup. If it fails, the constructor throws with every earlier field already set on the
    // fragment, and the caller gets no binding object on which to call unbind().
    fragment.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  /**
   * Clears target first so that a repeated call hits the exception below instead of nulling fields
   * twice. It then nulls all 36 view fields assigned in the constructor and finally detaches the
   * eight click listeners.
   */
  @Override
  public void unbind() {
    FragmentPackChangeBestFit bundleIndex = this.target;
    // A second unbind() on the same binding lands here, since the first call set target to null.
    if (bundleIndex == null) {
      throw new java.lang.IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After these assignments, any fragment code that still reads a bound view field gets null and
    // will throw a NullPointerException on use, so such code must not run after unbind().
    bundleIndex.TextViewPackName = null;
    bundleIndex.TextViewPackPrice = null;
    bundleIndex.packInfo = null;
    bundleIndex.TextViewDetail = null;
    bundleIndex.ConstraintlayoutDetail = null;
    bundleIndex.tvContentInfo = null;
    bundleIndex.ContentInfoTotal = null;
    bundleIndex.SearchView = null;
    bundleIndex.filterContent = null;
    bundleIndex.noRecContent = null;
    bundleIndex.mRecyclerViewContentInfo = null;
    bundleIndex.tvContent = null;
    bundleIndex.tvViewAll = null;
    bundleIndex.ComparissionInfo = null;
    bundleIndex.mTextView_FragmentOptionOneGain = null;
    bundleIndex.mTextView_FilterGain = null;
    bundleIndex.tvGainRecord = null;
    bundleIndex.mRecyclerView_Pros = null;
    bundleIndex.tv_gain = null;
    bundleIndex.tvFragmentBestFitLoss = null;
    bundleIndex.mTextView_FilterLoss = null;
    bundleIndex.tvLossRecord = null;
    bundleIndex.mRecyclerView_Cons = null;
    bundleIndex.tvLoss = null;
    bundleIndex.layoutComparission = null;
    bundleIndex.NestedScrollViewNestedPack = null;
    bundleIndex.btnSubmit = null;
    bundleIndex.btnBroadcaster = null;
    bundleIndex.layoutContinue = null;
    bundleIndex.RelativeLayoutComparissionInfo = null;
    bundleIndex.btnBuildonPack = null;
    bundleIndex.btnChoose = null;
    bundleIndex.mLinearLayoutButton = null;
    bundleIndex.loadProgressBar = null;
    bundleIndex.placeHolder = null;
    bundleIndex.parent = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the fragment; without this, a view that outlives the fragment would keep the
    // fragment reachable. These fields are non-null here because a binding exists only after its
    // constructor finished.
    filterContentView.setOnClickListener(null);
    filterContentView = null;

    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;

    filterGainView.setOnClickListener(null);
    filterGainView = null;

    tvGainView.setOnClickListener(null);
    tvGainView = null;

    filterLossView.setOnClickListener(null);
    filterLossView = null;

    tvLossView.setOnClickListener(null);
    tvLossView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    btnBroadcasterView.setOnClickListener(null);
    btnBroadcasterView = null;
  }
}
