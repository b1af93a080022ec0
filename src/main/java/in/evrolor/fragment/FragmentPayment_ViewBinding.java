/*
 * Links the views of a payment screen's layout to fields of a FragmentPayment and sends clicks on
 * nine of them to its single onClick method, then undoes both. The constructor finds each view by
 * resource id under the given root, checks it against the field's declared type, and assigns it to
 * the target. For clickable views it also keeps its own reference, so the listener can be detached
 * later. unbind clears the target's fields first, then detaches and drops the kept views; it works
 * only after construction and only once per instance.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and release every bound
 * view through a single unbind call.
 */
public class FragmentPayment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private FragmentPayment target;

  /**
   * This and the next eight fields hold the same View objects stored in the target's clickable
   * fields. They are needed because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View viewAllContentInfoView;

  private View gainView;

  private View lossView;

  private View filterGainView;

  private View filterLossView;

  private View filterContentView;

  private View viewAllPackView;

  private View payBackView;

  private View paySubmitView;

  /**
   * source is the root of the inflated layout. Every lookup is required, so a missing id throws
   * IllegalStateException, and the quoted description string only shapes that error message.
   */
  public FragmentPayment_ViewBinding(final FragmentPayment target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps for clickable views because the untyped View is also kept
    // and given a listener. castView throws if the view found under tv_ViewAll is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'onClick'");
    target.mtvViewAllContentInfo = Utils.castView(view, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
    viewAllContentInfoView = view;
    // A DebouncingOnClickListener drops a click that comes before the one it accepted last has
    // been followed by a posted re-enable, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick with the clicked view, so that method
        // must tell the nine views apart, for example by view id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one call and is used for views that get no
    // listener.
    target.place_holder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'place_holder'", TextView.class);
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
    // The two filter text views and filter_content follow the same pattern as tv_gain and tv_loss:
    // bound to a field and routed to onClick.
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
    // From here to the progress bar, the views are only assigned and get no click handling.
    target.tv_gain_record = Utils.findRequiredViewAsType(source, R.id.tv_gain_record, "field 'tv_gain_record'", TextView.class);
    target.tv_loss_record = Utils.findRequiredViewAsType(source, R.id.tv_loss_record, "field 'tv_loss_record'", TextView.class);
    target.no_rec_content = Utils.findRequiredViewAsType(source, R.id.no_rec_content, "field 'no_rec_content'", TextView.class);
    // Field and id names need not match: prog_Bar is bound from loadProgressBar. Renaming the id
    // in the layout means changing it here as well.
    target.prog_Bar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'prog_Bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_ViewAll_Pack, "field 'mTextView_ViewAll_Pack' and method 'onClick'");
    target.mTextView_ViewAll_Pack = Utils.castView(view, R.id.tv_ViewAll_Pack, "field 'mTextView_ViewAll_Pack'", TextView.class);
    viewAllPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView references are bound here. No adapter or layout manager is set on the
    // three lists in this class.
    target.mRecyclerViewListContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
    target.recycler_view_list_Content_info_pros = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_pros, "field 'recycler_view_list_Content_info_pros'", RecyclerView.class);
    target.mtvViewAllComparission = Utils.findRequiredViewAsType(source, R.id.tv_ViewAllComparission, "field 'mtvViewAllComparission'", TextView.class);
    target.tv_FragmentPayment_HD_Count = Utils.findRequiredViewAsType(source, R.id.tv_FragmentPayment_HD_Count, "field 'tv_FragmentPayment_HD_Count'", TextView.class);
    target.recycler_view_list_Content_info_cons = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info_cons, "field 'recycler_view_list_Content_info_cons'", RecyclerView.class);
    target.layoutComparission = Utils.findRequiredViewAsType(source, R.id.layoutComparission, "field 'layoutComparission'", LinearLayout.class);
    target.ComparissionInfo = Utils.findRequiredViewAsType(source, R.id.ComparissionInfo, "field 'ComparissionInfo'", TextView.class);
    // The two pay buttons are cast to Button, so the layout must declare a Button or a subclass of
    // it under these ids, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_pay_back, "field 'btn_pay_back' and method 'onClick'");
    target.btn_pay_back = Utils.castView(view, R.id.btn_pay_back, "field 'btn_pay_back'", Button.class);
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_submit, "field 'btn_pay_submit' and method 'onClick'");
    target.btn_pay_submit = Utils.castView(view, R.id.btn_pay_submit, "field 'btn_pay_submit'", Button.class);
    paySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_continue must be a ConstraintLayout in the layout, because the field is typed that
    // way.
    target.layout_continue = Utils.findRequiredViewAsType(source, R.id.layout_continue, "field 'layout_continue'", ConstraintLayout.class);
    target.mTextView_Bestfit_price = Utils.findRequiredViewAsType(source, R.id.tv_bestfit_price, "field 'mTextView_Bestfit_price'", TextView.class);
    target.mTextView_BestFit = Utils.findRequiredViewAsType(source, R.id.tv_bestfit, "field 'mTextView_BestFit'", TextView.class);
    target.mTextView_Bouquet_price = Utils.findRequiredViewAsType(source, R.id.tv_bouquet_price, "field 'mTextView_Bouquet_price'", TextView.class);
    target.mTextView_NCF_price = Utils.findRequiredViewAsType(source, R.id.tv_NCF_price, "field 'mTextView_NCF_price'", TextView.class);
    // The subtotal and GST price fields are bound from ids tv_subtotal and gst, which do not
    // follow the _price naming of the nearby ids.
    target.mTextView_Subtotal_price = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTextView_Subtotal_price'", TextView.class);
    target.mTextView_GST_price = Utils.findRequiredViewAsType(source, R.id.gst, "field 'mTextView_GST_price'", TextView.class);
    target.mTextView_GrandTotal_price = Utils.findRequiredViewAsType(source, R.id.tv_grandTotal_price, "field 'mTextView_GrandTotal_price'", TextView.class);
    target.mTextView_Packs = Utils.findRequiredViewAsType(source, R.id.tv_Packs, "field 'mTextView_Packs'", TextView.class);
    target.tvpacktypetitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_packtypeprice, "field 'tvpacktypetitle'", TextView.class);
    target.mRecyclerViewPacks = Utils.findRequiredViewAsType(source, R.id.RecyclerView_packs, "field 'mRecyclerViewPacks'", RecyclerView.class);
    target.mTextView_AddsOn = Utils.findRequiredViewAsType(source, R.id.tv_AddsOn, "field 'mTextView_AddsOn'", TextView.class);
    target.mRecyclerViewChannels = Utils.findRequiredViewAsType(source, R.id.RecyclerView_channels, "field 'mRecyclerViewChannels'", RecyclerView.class);
    target.mTextView_ContentInfo = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'mTextView_ContentInfo'", TextView.class);
    target.mTextView_Name = Utils.findRequiredViewAsType(source, R.id.TextView_Header, "field 'mTextView_Name'", TextView.class);
    // mBtnApply is a Button but, unlike the pay buttons, gets no listener in this constructor.
    target.mBtnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.layGst = Utils.findRequiredViewAsType(source, R.id.lay_payment_gst, "field 'layGst'", LinearLayout.class);
    target.laySubtotal = Utils.findRequiredViewAsType(source, R.id.lay_payment_subtotal, "field 'laySubtotal'", LinearLayout.class);
    target.tvGst = Utils.findRequiredViewAsType(source, R.id.tv_GST_value, "field 'tvGst'", TextView.class);
    target.LinearLayoutDescription = Utils.findRequiredViewAsType(source, R.id.Linear_layout_Description, "field 'LinearLayoutDescription'", LinearLayout.class);
    target.mLinear_layout_Description_Detail = Utils.findRequiredViewAsType(source, R.id.Linear_layout_Description_Detail, "field 'mLinear_layout_Description_Detail'", LinearLayout.class);
    target.mTextView_Bouquet = Utils.findRequiredViewAsType(source, R.id.tv_bouquet, "field 'mTextView_Bouquet'", TextView.class);
    target.mTextView_NCF = Utils.findRequiredViewAsType(source, R.id.tv_NCF, "field 'mTextView_NCF'", TextView.class);
    target.mTextView_GrandTotal = Utils.findRequiredViewAsType(source, R.id.tv_grandTotal, "field 'mTextView_GrandTotal'", TextView.class);
    target.tvFragmentPaymentGain = Utils.findRequiredViewAsType(source, R.id.tv_fragmentPayment_Gain, "field 'tvFragmentPaymentGain'", TextView.class);
    target.tvFragmentPaymentLoss = Utils.findRequiredViewAsType(source, R.id.tv_fragmentPayment_Loss, "field 'tvFragmentPaymentLoss'", TextView.class);
    // The field type is android.widget.SearchView. A layout element of another SearchView class
    // that does not extend it would fail the cast here.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.SearchView, "field 'mSearchView'", SearchView.class);
    target.tvGSTTitle = Utils.findRequiredViewAsType(source, R.id.tv_GST_title, "field 'tvGSTTitle'", TextView.class);
  }

  /**
   * Releases all view references from the target and detaches the nine click listeners.
   */
  @Override
  public void unbind() {
    FragmentPayment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any later unbind call fails at the check
    // above, even if this call throws partway through.
    this.target = null;

    // After this point, code in the fragment that reads these fields gets null, so it must not
    // touch views once unbind has run.
    target.mtvViewAllContentInfo = null;
    target.place_holder = null;
    target.tv_gain = null;
    target.tv_loss = null;
    target.filter_gain = null;
    target.filter_loss = null;
    target.filter_content = null;
    target.tv_gain_record = null;
    target.tv_loss_record = null;
    target.no_rec_content = null;
    target.prog_Bar = null;
    target.mTextView_ViewAll_Pack = null;
    target.mRecyclerViewListContentInfo = null;
    target.recycler_view_list_Content_info_pros = null;
    target.mtvViewAllComparission = null;
    target.tv_FragmentPayment_HD_Count = null;
    target.recycler_view_list_Content_info_cons = null;
    target.layoutComparission = null;
    target.ComparissionInfo = null;
    target.btn_pay_back = null;
    target.btn_pay_submit = null;
    target.layout_continue = null;
    target.mTextView_Bestfit_price = null;
    target.mTextView_BestFit = null;
    target.mTextView_Bouquet_price = null;
    target.mTextView_NCF_price = null;
    target.mTextView_Subtotal_price = null;
    target.mTextView_GST_price = null;
    target.mTextView_GrandTotal_price = null;
    target.mTextView_Packs = null;
    target.tvpacktypetitle = null;
    target.mRecyclerViewPacks = null;
    target.mTextView_AddsOn = null;
    target.mRecyclerViewChannels = null;
    target.mTextView_ContentInfo = null;
    target.mTextView_Name = null;
    target.mBtnApply = null;
    target.linearBottom = null;
    target.layGst = null;
    target.laySubtotal = null;
    target.tvGst = null;
    target.LinearLayoutDescription = null;
    target.mLinear_layout_Description_Detail = null;
    target.mTextView_Bouquet = null;
    target.mTextView_NCF = null;
    target.mTextView_GrandTotal = null;
    target.tvFragmentPaymentGain = null;
    target.tvFragmentPaymentLoss = null;
    target.mSearchView = null;
    target.tvGSTTitle = null;

    // The listeners are anonymous classes that capture target. Removing them stops the views from
    // keeping the fragment reachable, and the locally kept references are used because the
    // target's fields are already null.
    viewAllContentInfoView.setOnClickListener(null);
    viewAllContentInfoView = null;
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
    viewAllPackView.setOnClickListener(null);
    viewAllPackView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    // The last kept view is detached and dropped the same way as the others, which leaves this
    // object holding no views.
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
  }
}
