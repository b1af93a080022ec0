/*
 * Binds the views of a summary fragment's layout onto fields of a FragmentSummary and sends clicks
 * on nine of them to its single onClick method. The constructor looks up each view by id inside
 * the supplied root view, casts it to the field's type and stores it in the target. For each
 * clickable view it also keeps its own reference, so the listener can be removed later. unbind
 * reverses all of this: it clears the target's fields and the listeners and marks the binding as
 * used, so it may run at most once, after the constructor has succeeded.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import in.evrolor.activity.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentSummary_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private FragmentSummary target;

  /**
   * Clickable views kept apart from the target's fields, one per onClick binding, so unbind can
   * detach their listeners after it has already nulled the target fields.
   */
  private View viewAllView;
  private View gainView;
  private View lossView;
  private View filterGainView;
  private View filterLossView;
  private View filterContentView;
  private View viewAllPackView;
  private View payBackView;
  private View paySubmitView;

  /**
   * Bindings run in the order listed. If any id is missing from source, or its widget has a
   * different type, the ButterKnife lookup throws and the remaining fields stay unset, so the
   * layout must contain every id bound below.
   */
  public FragmentSummary_ViewBinding(final FragmentSummary target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is absent.
    // findRequiredView and castView are called separately here, rather than
    // findRequiredViewAsType, because the raw View is also needed for the listener and for
    // viewAllView.
    view = Utils.findRequiredView(source, R.ViewIds.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'onClick'");
    target.mtvViewAllContentInfo = Utils.castView(view, R.ViewIds.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
    viewAllView = view;
    // ButterKnife's debouncing listeners share one enabled flag, so a fast second tap on this view
    // or on any other debounced view is dropped instead of being delivered twice. The clicked view
    // is passed through, so onClick must tell the nine sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    // Gain and loss text views follow the same pattern: a typed field, a stored reference for
    // unbind, and a click forwarded to onClick.
    view = Utils.findRequiredView(source, R.ViewIds.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(view, R.ViewIds.tv_gain, "field 'tv_gain'", TextView.class);
    gainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.tv_loss, "field 'tv_loss' and method 'onClick'");
    target.tv_loss = Utils.castView(view, R.ViewIds.tv_loss, "field 'tv_loss'", TextView.class);
    lossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    // The three filter views also forward to the same onClick handler, so any new filter needs
    // both an id here and a matching case in the fragment's onClick.
    view = Utils.findRequiredView(source, R.ViewIds.filter_gain, "field 'filter_gain' and method 'onClick'");
    target.filter_gain = Utils.castView(view, R.ViewIds.filter_gain, "field 'filter_gain'", TextView.class);
    filterGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.filter_loss, "field 'filter_loss' and method 'onClick'");
    target.filter_loss = Utils.castView(view, R.ViewIds.filter_loss, "field 'filter_loss'", TextView.class);
    filterLossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.filter_content, "field 'filter_content' and method 'onClick'");
    target.filter_content = Utils.castView(view, R.ViewIds.filter_content, "field 'filter_content'", TextView.class);
    filterContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    // Display-only views from here on use findRequiredViewAsType, which does the lookup and the
    // cast in one step. No extra reference is kept for them, because they have no listener to
    // remove.
    target.tv_gain_record = Utils.findRequiredViewAsType(source, R.ViewIds.tv_gain_record, "field 'tv_gain_record'", TextView.class);
    target.tv_loss_record = Utils.findRequiredViewAsType(source, R.ViewIds.tv_loss_record, "field 'tv_loss_record'", TextView.class);
    target.no_rec_content = Utils.findRequiredViewAsType(source, R.ViewIds.no_rec_content, "field 'no_rec_content'", TextView.class);
    view = Utils.findRequiredView(source, R.ViewIds.tv_ViewAll_Pack, "field 'mTextView_ViewAll_Pack' and method 'onClick'");
    target.mTextView_ViewAll_Pack = Utils.castView(view, R.ViewIds.tv_ViewAll_Pack, "field 'mTextView_ViewAll_Pack'", TextView.class);
    viewAllPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    // RecyclerViews are only stored as references here; this binding sets no adapter or layout
    // manager on them.
    target.mRecyclerViewListContentInfo = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
    target.recycler_view_list_Content_info_pros = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view_list_Content_info_pros, "field 'recycler_view_list_Content_info_pros'", RecyclerView.class);
    target.tv_FragmentPayment_HD_Count = Utils.findRequiredViewAsType(source, R.ViewIds.tv_FragmentPayment_HD_Count, "field 'tv_FragmentPayment_HD_Count'", TextView.class);
    target.recycler_view_list_Content_info_cons = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view_list_Content_info_cons, "field 'recycler_view_list_Content_info_cons'", RecyclerView.class);
    target.layoutComparission = Utils.findRequiredViewAsType(source, R.ViewIds.layoutComparission, "field 'layoutComparission'", LinearLayout.class);
    target.ComparissionInfo = Utils.findRequiredViewAsType(source, R.ViewIds.ComparissionInfo, "field 'ComparissionInfo'", TextView.class);
    // The pay back and pay submit buttons are clickable and are tracked in payBackView and
    // paySubmitView so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.ViewIds.btn_pay_back, "field 'btn_pay_back' and method 'onClick'");
    target.btn_pay_back = Utils.castView(view, R.ViewIds.btn_pay_back, "field 'btn_pay_back'", Button.class);
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.btn_pay_submit, "field 'btn_pay_submit' and method 'onClick'");
    target.btn_pay_submit = Utils.castView(view, R.ViewIds.btn_pay_submit, "field 'btn_pay_submit'", Button.class);
    paySubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View viewx) {
        target.onClick(viewx);
      }
    });
    // The pricing rows below (best fit, bouquet, NCF, subtotal, GST, grand total) are plain text
    // views, and this binding only stores them.
    target.layout_continue = Utils.findRequiredViewAsType(source, R.ViewIds.layout_continue, "field 'layout_continue'", ConstraintLayout.class);
    target.mTextView_Bestfit_price = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bestfit_price, "field 'mTextView_Bestfit_price'", TextView.class);
    target.mTextView_BestFit = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bestfit, "field 'mTextView_BestFit'", TextView.class);
    target.mTextView_Bouquet_price = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bouquet_price, "field 'mTextView_Bouquet_price'", TextView.class);
    target.mTextView_NCF_price = Utils.findRequiredViewAsType(source, R.ViewIds.tv_NCF_price, "field 'mTextView_NCF_price'", TextView.class);
    target.mTextView_Subtotal_price = Utils.findRequiredViewAsType(source, R.ViewIds.tv_subtotal, "field 'mTextView_Subtotal_price'", TextView.class);
    // Field names do not always match ids: the GST price field is bound to the id gst, and
    // tvpacktypetitle to tv_payment_packtypeprice. Check the id, not the field name, when changing
    // the layout.
    target.mTextView_GST_price = Utils.findRequiredViewAsType(source, R.ViewIds.gst, "field 'mTextView_GST_price'", TextView.class);
    target.mTextView_GrandTotal_price = Utils.findRequiredViewAsType(source, R.ViewIds.tv_grandTotal_price, "field 'mTextView_GrandTotal_price'", TextView.class);
    target.mTextView_Packs = Utils.findRequiredViewAsType(source, R.ViewIds.tv_Packs, "field 'mTextView_Packs'", TextView.class);
    target.tvpacktypetitle = Utils.findRequiredViewAsType(source, R.ViewIds.tv_payment_packtypeprice, "field 'tvpacktypetitle'", TextView.class);
    target.mRecyclerViewPacks = Utils.findRequiredViewAsType(source, R.ViewIds.RecyclerView_packs, "field 'mRecyclerViewPacks'", RecyclerView.class);
    target.mTextView_AddsOn = Utils.findRequiredViewAsType(source, R.ViewIds.tv_AddsOn, "field 'mTextView_AddsOn'", TextView.class);
    target.mRecyclerViewChannels = Utils.findRequiredViewAsType(source, R.ViewIds.RecyclerView_channels, "field 'mRecyclerViewChannels'", RecyclerView.class);
    target.mTextView_ContentInfo = Utils.findRequiredViewAsType(source, R.ViewIds.ContentInfo_Total, "field 'mTextView_ContentInfo'", TextView.class);
    target.mTextView_Name = Utils.findRequiredViewAsType(source, R.ViewIds.TextView_Header, "field 'mTextView_Name'", TextView.class);
    // mBtnApply is a Button, but unlike btn_pay_back and btn_pay_submit it gets no click listener
    // from this binding.
    target.mBtnApply = Utils.findRequiredViewAsType(source, R.ViewIds.btn_apply, "field 'mBtnApply'", Button.class);
    target.layGst = Utils.findRequiredViewAsType(source, R.ViewIds.lay_payment_gst, "field 'layGst'", LinearLayout.class);
    target.laySubtotal = Utils.findRequiredViewAsType(source, R.ViewIds.lay_payment_subtotal, "field 'laySubtotal'", LinearLayout.class);
    target.tvGst = Utils.findRequiredViewAsType(source, R.ViewIds.tv_GST_value, "field 'tvGst'", TextView.class);
    target.LinearLayoutDescription = Utils.findRequiredViewAsType(source, R.ViewIds.Linear_layout_Description, "field 'LinearLayoutDescription'", LinearLayout.class);
    target.mLinear_layout_Description_Detail = Utils.findRequiredViewAsType(source, R.ViewIds.Linear_layout_Description_Detail, "field 'mLinear_layout_Description_Detail'", LinearLayout.class);
    target.mcheckBox_CopyAll = Utils.findRequiredViewAsType(source, R.ViewIds.checkBox_CopyAll, "field 'mcheckBox_CopyAll'", CheckBox.class);
    target.mRecyclerviewNCF = Utils.findRequiredViewAsType(source, R.ViewIds.recycler_view_NCF, "field 'mRecyclerviewNCF'", RecyclerView.class);
    target.mNCF_Amount_layout = Utils.findRequiredViewAsType(source, R.ViewIds.NCF_Amount_layout, "field 'mNCF_Amount_layout'", LinearLayout.class);
    target.mTextView_Bouquet = Utils.findRequiredViewAsType(source, R.ViewIds.tv_bouquet, "field 'mTextView_Bouquet'", TextView.class);
    target.mTextView_NCF = Utils.findRequiredViewAsType(source, R.ViewIds.tv_NCF, "field 'mTextView_NCF'", TextView.class);
    target.mTextView_GrandTotal = Utils.findRequiredViewAsType(source, R.ViewIds.tv_grandTotal, "field 'mTextView_GrandTotal'", TextView.class);
    target.tvFragmentPaymentGain = Utils.findRequiredViewAsType(source, R.ViewIds.tv_fragmentPayment_Gain, "field 'tvFragmentPaymentGain'", TextView.class);
    target.tvFragmentPaymentLoss = Utils.findRequiredViewAsType(source, R.ViewIds.tv_fragmentPayment_Loss, "field 'tvFragmentPaymentLoss'", TextView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.ViewIds.SearchView, "field 'mSearchView'", SearchView.class);
    target.tvGSTTitle = Utils.findRequiredViewAsType(source, R.ViewIds.tv_GST_title, "field 'tvGSTTitle'", TextView.class);
    target.mTextView_PaidChannel = Utils.findRequiredViewAsType(source, R.ViewIds.tv_paidChannel, "field 'mTextView_PaidChannel'", TextView.class);
    target.mTextView_PaidChannelCount = Utils.findRequiredViewAsType(source, R.ViewIds.tv_paidChannel_count, "field 'mTextView_PaidChannelCount'", TextView.class);
  }

  /**
   * May be called only once: a second call finds target null and throws IllegalStateException. The
   * field is cleared before any other step, so that guard holds even if a later step throws.
   */
  @Override
  public void unbind() {
    FragmentSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy, so the
    // fragment must not use these fields after unbind.
    target.mtvViewAllContentInfo = null;
    target.tv_gain = null;
    target.tv_loss = null;
    target.filter_gain = null;
    target.filter_loss = null;
    target.filter_content = null;
    target.tv_gain_record = null;
    target.tv_loss_record = null;
    target.no_rec_content = null;
    target.mTextView_ViewAll_Pack = null;
    target.mRecyclerViewListContentInfo = null;
    target.recycler_view_list_Content_info_pros = null;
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
    target.layGst = null;
    target.laySubtotal = null;
    target.tvGst = null;
    target.LinearLayoutDescription = null;
    target.mLinear_layout_Description_Detail = null;
    target.mcheckBox_CopyAll = null;
    target.mRecyclerviewNCF = null;
    target.mNCF_Amount_layout = null;
    target.mTextView_Bouquet = null;
    target.mTextView_NCF = null;
    target.mTextView_GrandTotal = null;
    target.tvFragmentPaymentGain = null;
    target.tvFragmentPaymentLoss = null;
    target.mSearchView = null;
    target.tvGSTTitle = null;
    target.mTextView_PaidChannel = null;
    target.mTextView_PaidChannelCount = null;

    // Listeners are cleared through the views held here, because the target fields were just
    // nulled. Each anonymous listener holds the fragment, so removing it also drops that reference
    // from the view.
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
    viewAllPackView.setOnClickListener(null);
    viewAllPackView = null;
    payBackView.setOnClickListener(null);
    payBackView = null;
    paySubmitView.setOnClickListener(null);
    paySubmitView = null;
  }
}
