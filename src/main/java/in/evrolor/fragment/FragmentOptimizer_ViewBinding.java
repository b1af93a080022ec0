/*
 * Wires a FragmentOptimizer to its inflated layout. The constructor looks up each view by id in
 * the given root, stores it in the fragment's fields, and attaches click listeners that forward to
 * the fragment's onClick, or to goBack for the pay-back button. Views that carry a listener, plus
 * viewLine, are looked up as required, so a layout lacking one fails at once; the rest are
 * optional and may be left null. The nine clickable views are also kept in this binding's own
 * fields so unbind can detach their listeners after the fragment's fields are cleared.
 */
package in.evrolor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * Each instance serves one fragment and one view tree; unbind is allowed once, after which the
 * instance is spent.
 */
public class FragmentOptimizer_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which reads null here as its already-unbound
   * marker.
   */
  private FragmentOptimizer fragmentTarget;

  /**
   * Kept apart from the fragment's own field because unbind nulls the fragment's fields first and
   * still needs this reference to remove the listener; the same holds for the eight view fields
   * below.
   */
  private View tvViewAllView;

  private View tvGainView;

  private View filterGainView;

  private View filterContentView;

  private View tvViewAllPackView;

  private View btnPayBackView;

  private View btnPaySubmitView;

  private View txtPickVoucherView;

  private View btnKittyRefreshView;

  /**
   * The target's fields are assigned directly, so they must be visible from this package. Lookups
   * run in source order, so the first missing required view or wrongly typed view throws and
   * leaves the fields assigned before it already set.
   */
  public FragmentOptimizer_ViewBinding(final FragmentOptimizer target, View view) {
    fragmentTarget = target;

    // Required because a listener is attached to it; the description names both the field and the
    // method, so a lookup failure message points at both.
    View tvViewAllView = Utils.findRequiredView(view, R.ViewIds.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'onClick'");
    // castView checks the found view against TextView and throws with this description if the
    // layout holds another type, instead of a bare ClassCastException later in the fragment.
    target.mtvViewAllContentInfo = Utils.castView(tvViewAllView, R.ViewIds.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
    this.tvViewAllView = tvViewAllView;
    // The debouncing listener filters rapid repeat clicks before calling doClick, and the clicked
    // view is passed on so the fragment's shared onClick receives which view was tapped.
    tvViewAllView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Optional lookups return null when the id is absent from the layout, so the fragment needs to
    // check this field and every other optional one for null before use.
    target.place_holder = Utils.findOptionalViewAsType(view, R.ViewIds.place_holder, "field 'place_holder'", TextView.class);
    // Same required-plus-listener pattern as tv_ViewAll; tv_gain, filter_gain and filter_content
    // all feed the same onClick.
    View tvGainView = Utils.findRequiredView(view, R.ViewIds.tv_gain, "field 'tv_gain' and method 'onClick'");
    target.tv_gain = Utils.castView(tvGainView, R.ViewIds.tv_gain, "field 'tv_gain'", TextView.class);
    this.tvGainView = tvGainView;
    tvGainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View filterGainView = Utils.findRequiredView(view, R.ViewIds.filter_gain, "field 'filter_gain' and method 'onClick'");
    target.filter_gain = Utils.castView(filterGainView, R.ViewIds.filter_gain, "field 'filter_gain'", TextView.class);
    this.filterGainView = filterGainView;
    filterGainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View filterContentView = Utils.findRequiredView(view, R.ViewIds.filter_content, "field 'filter_content' and method 'onClick'");
    target.filter_content = Utils.castView(filterContentView, R.ViewIds.filter_content, "field 'filter_content'", TextView.class);
    this.filterContentView = filterContentView;
    filterContentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_gain_record = Utils.findOptionalViewAsType(view, R.ViewIds.tv_gain_record, "field 'tv_gain_record'", TextView.class);
    target.no_rec_content = Utils.findOptionalViewAsType(view, R.ViewIds.no_rec_content, "field 'no_rec_content'", TextView.class);
    // prog_Bar is filled from the id loadProgressBar, not an id matching its name; several
    // optional lookups below also use ids that differ from their field names.
    target.prog_Bar = Utils.findOptionalViewAsType(view, R.ViewIds.loadProgressBar, "field 'prog_Bar'", ProgressBar.class);
    View tvViewAllPackView = Utils.findRequiredView(view, R.ViewIds.tv_ViewAll_Pack, "field 'mTextView_ViewAll_Pack' and method 'onClick'");
    target.mTextView_ViewAll_Pack = Utils.castView(tvViewAllPackView, R.ViewIds.tv_ViewAll_Pack, "field 'mTextView_ViewAll_Pack'", TextView.class);
    this.tvViewAllPackView = tvViewAllPackView;
    tvViewAllPackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Two recycler views are bound here: mRecyclerViewListContentInfo from
    // recycler_view_list_Content_info and gainRecylerview from
    // recycler_view_list_Content_info_pros; both may be null.
    target.mRecyclerViewListContentInfo = Utils.findOptionalViewAsType(view, R.ViewIds.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
    target.gainRecylerview = Utils.findOptionalViewAsType(view, R.ViewIds.recycler_view_list_Content_info_pros, "field 'gainRecylerview'", RecyclerView.class);
    target.mtvViewAllComparission = Utils.findOptionalViewAsType(view, R.ViewIds.tv_ViewAllComparission, "field 'mtvViewAllComparission'", TextView.class);
    target.tv_FragmentPayment_HD_Count = Utils.findOptionalViewAsType(view, R.ViewIds.tv_FragmentPayment_HD_Count, "field 'tv_FragmentPayment_HD_Count'", TextView.class);
    target.loadProgressBarBox = Utils.findOptionalViewAsType(view, R.ViewIds.loadProgressBarBox, "field 'loadProgressBarBox'", LinearLayout.class);
    target.no_bouquet_record = Utils.findOptionalViewAsType(view, R.ViewIds.no_bouquet_record, "field 'no_bouquet_record'", LinearLayout.class);
    target.layoutComparission = Utils.findOptionalViewAsType(view, R.ViewIds.layoutComparission, "field 'layoutComparission'", LinearLayout.class);
    // This is the only listener here that calls goBack(), and it drops the clicked view; the other
    // eight forward the view to onClick.
    View btnPayBackView = Utils.findRequiredView(view, R.ViewIds.btn_pay_back, "field 'btn_pay_back' and method 'goBack'");
    // Cast to Button rather than TextView, so a layout that declares this id as a plain TextView
    // fails here.
    target.btn_pay_back = Utils.castView(btnPayBackView, R.ViewIds.btn_pay_back, "field 'btn_pay_back'", Button.class);
    this.btnPayBackView = btnPayBackView;
    btnPayBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goBack();
      }
    });
    // Required like the other clickable views; a layout without btn_pay_submit throws here even if
    // every optional view is present.
    View btnPaySubmitView = Utils.findRequiredView(view, R.ViewIds.btn_pay_submit, "field 'btn_pay_submit' and method 'onClick'");
    target.btn_pay_submit = Utils.castView(btnPaySubmitView, R.ViewIds.btn_pay_submit, "field 'btn_pay_submit'", Button.class);
    this.btnPaySubmitView = btnPaySubmitView;
    btnPaySubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layout_continue = Utils.findOptionalViewAsType(view, R.ViewIds.layout_continue, "field 'layout_continue'", ConstraintLayout.class);
    target.txtRequiredKitty = Utils.findOptionalViewAsType(view, R.ViewIds.txtRequiredKitty, "field 'txtRequiredKitty'", TextView.class);
    target.mTextView_Bouquet_price = Utils.findOptionalViewAsType(view, R.ViewIds.tv_bouquet_price, "field 'mTextView_Bouquet_price'", TextView.class);
    target.mTextView_NCF_price = Utils.findOptionalViewAsType(view, R.ViewIds.tv_NCF_price, "field 'mTextView_NCF_price'", TextView.class);
    // mTextView_GST_price is bound to the id gst, and tvAddonPrice below to tv_GST_value, so a
    // search by field name will not find these ids.
    target.mTextView_GST_price = Utils.findOptionalViewAsType(view, R.ViewIds.gst, "field 'mTextView_GST_price'", TextView.class);
    target.container_ncf = Utils.findOptionalViewAsType(view, R.ViewIds.container_ncf, "field 'container_ncf'", LinearLayout.class);
    target.mTextView_GrandTotal_price = Utils.findOptionalViewAsType(view, R.ViewIds.tv_grandTotal_price, "field 'mTextView_GrandTotal_price'", TextView.class);
    target.mTextView_Packs = Utils.findOptionalViewAsType(view, R.ViewIds.tv_Packs, "field 'mTextView_Packs'", TextView.class);
    target.mRecyclerViewPacks = Utils.findOptionalViewAsType(view, R.ViewIds.RecyclerView_packs, "field 'mRecyclerViewPacks'", RecyclerView.class);
    target.mTextView_ContentInfo = Utils.findOptionalViewAsType(view, R.ViewIds.ContentInfo, "field 'mTextView_ContentInfo'", TextView.class);
    // mTextView_Name comes from the id TextView_Header.
    target.mTextView_Name = Utils.findOptionalViewAsType(view, R.ViewIds.TextView_Header, "field 'mTextView_Name'", TextView.class);
    target.mBtnApply = Utils.findOptionalViewAsType(view, R.ViewIds.btn_apply, "field 'mBtnApply'", Button.class);
    target.linearBottom = Utils.findOptionalViewAsType(view, R.ViewIds.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.layGst = Utils.findOptionalViewAsType(view, R.ViewIds.lay_payment_gst, "field 'layGst'", LinearLayout.class);
    target.tvAddonPrice = Utils.findOptionalViewAsType(view, R.ViewIds.tv_GST_value, "field 'tvAddonPrice'", TextView.class);
    target.LinearLayoutDescription = Utils.findOptionalViewAsType(view, R.ViewIds.Linear_layout_Description, "field 'LinearLayoutDescription'", LinearLayout.class);
    target.mLinear_layout_Description_Detail = Utils.findOptionalViewAsType(view, R.ViewIds.Linear_layout_Description_Detail, "field 'mLinear_layout_Description_Detail'", LinearLayout.class);
    target.edtMobileNo = Utils.findOptionalViewAsType(view, R.ViewIds.edtMobileNo, "field 'edtMobileNo'", EditText.class);
    // viewLine is required but gets no listener and no type check, so it stays a plain View and no
    // field of this binding tracks it.
    target.viewLine = Utils.findRequiredView(view, R.ViewIds.viewLine, "field 'viewLine'");
    target.mTextView_Bouquet = Utils.findOptionalViewAsType(view, R.ViewIds.tv_bouquet, "field 'mTextView_Bouquet'", TextView.class);
    target.mTextView_NCF = Utils.findOptionalViewAsType(view, R.ViewIds.tv_NCF, "field 'mTextView_NCF'", TextView.class);
    target.mTextView_GrandTotal = Utils.findOptionalViewAsType(view, R.ViewIds.tv_grandTotal, "field 'mTextView_GrandTotal'", TextView.class);
    target.tvFragmentPaymentGain = Utils.findOptionalViewAsType(view, R.ViewIds.tv_fragmentPayment_Gain, "field 'tvFragmentPaymentGain'", TextView.class);
    // Typed as android.widget.SearchView, so a layout using another SearchView class fails the
    // type check here.
    target.mSearchView = Utils.findOptionalViewAsType(view, R.ViewIds.SearchView, "field 'mSearchView'", SearchView.class);
    target.tvGSTTitle = Utils.findOptionalViewAsType(view, R.ViewIds.tv_GST_title, "field 'tvGSTTitle'", TextView.class);
    target.txtBoxService = Utils.findOptionalViewAsType(view, R.ViewIds.txtBoxService, "field 'txtBoxService'", TextView.class);
    target.txtvouchercode = Utils.findOptionalViewAsType(view, R.ViewIds.txtvouchercode, "field 'txtvouchercode'", TextView.class);
    target.txtvoucherpin = Utils.findOptionalViewAsType(view, R.ViewIds.txtvoucherpin, "field 'txtvoucherpin'", TextView.class);
    // Required and clickable; the view is also kept in txtPickVoucherView for unbind.
    View txtPickVoucherView = Utils.findRequiredView(view, R.ViewIds.txtpickvoucher, "field 'txtpickvoucher' and method 'onClick'");
    target.txtpickvoucher = Utils.castView(txtPickVoucherView, R.ViewIds.txtpickvoucher, "field 'txtpickvoucher'", TextView.class);
    this.txtPickVoucherView = txtPickVoucherView;
    txtPickVoucherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llBoxService = Utils.findOptionalViewAsType(view, R.ViewIds.llBoxService, "field 'llBoxService'", LinearLayout.class);
    target.llsvcvoucher = Utils.findOptionalViewAsType(view, R.ViewIds.llsvcvoucher, "field 'llsvcvoucher'", LinearLayout.class);
    target.lrAvilableKitty = Utils.findOptionalViewAsType(view, R.ViewIds.lrAvilableKitty, "field 'lrAvilableKitty'", LinearLayout.class);
    target.txtAvilableKitty = Utils.findOptionalViewAsType(view, R.ViewIds.txtAvilableKitty, "field 'txtAvilableKitty'", TextView.class);
    // Cast to TextView even though its field name ends in Refresh, so the layout may declare it as
    // any TextView subtype.
    View btnKittyRefreshView = Utils.findRequiredView(view, R.ViewIds.btnKittyRefresh, "field 'btnKittyRefresh' and method 'onClick'");
    target.btnKittyRefresh = Utils.castView(btnKittyRefreshView, R.ViewIds.btnKittyRefresh, "field 'btnKittyRefresh'", TextView.class);
    this.btnKittyRefreshView = btnKittyRefreshView;
    btnKittyRefreshView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Nulls each view field the constructor set on the fragment, then removes each listener. Every
   * listener captured target, so a listener left attached would keep the fragment reachable from
   * its view.
   */
  @Override
  public void unbind() {
    FragmentOptimizer target = fragmentTarget;
    // A second call finds null here and throws, so callers must unbind each binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is reset so that a repeat call is rejected by the check above.
    fragmentTarget = null;

    // The resets cover every field the constructor assigned, optional ones included, whether or
    // not their lookup found a view.
    target.mtvViewAllContentInfo = null;
    target.place_holder = null;
    target.tv_gain = null;
    target.filter_gain = null;
    target.filter_content = null;
    target.tv_gain_record = null;
    target.no_rec_content = null;
    target.prog_Bar = null;
    target.mTextView_ViewAll_Pack = null;
    target.mRecyclerViewListContentInfo = null;
    target.gainRecylerview = null;
    target.mtvViewAllComparission = null;
    target.tv_FragmentPayment_HD_Count = null;
    target.loadProgressBarBox = null;
    target.no_bouquet_record = null;
    target.layoutComparission = null;
    target.btn_pay_back = null;
    target.btn_pay_submit = null;
    target.layout_continue = null;
    target.txtRequiredKitty = null;
    target.mTextView_Bouquet_price = null;
    target.mTextView_NCF_price = null;
    target.mTextView_GST_price = null;
    target.container_ncf = null;
    target.mTextView_GrandTotal_price = null;
    target.mTextView_Packs = null;
    target.mRecyclerViewPacks = null;
    target.mTextView_ContentInfo = null;
    target.mTextView_Name = null;
    target.mBtnApply = null;
    target.linearBottom = null;
    target.layGst = null;
    target.tvAddonPrice = null;
    target.LinearLayoutDescription = null;
    target.mLinear_layout_Description_Detail = null;
    target.edtMobileNo = null;
    target.viewLine = null;
    target.mTextView_Bouquet = null;
    target.mTextView_NCF = null;
    target.mTextView_GrandTotal = null;
    target.tvFragmentPaymentGain = null;
    target.mSearchView = null;
    target.tvGSTTitle = null;
    target.txtBoxService = null;
    target.txtvouchercode = null;
    target.txtvoucherpin = null;
    target.txtpickvoucher = null;
    target.llBoxService = null;
    target.llsvcvoucher = null;
    target.lrAvilableKitty = null;
    target.txtAvilableKitty = null;
    target.btnKittyRefresh = null;

    // Uses this binding's own view fields because the fragment's copies were just set to null;
    // each listener is removed before its reference is dropped.
    tvViewAllView.setOnClickListener(null);
    tvViewAllView = null;
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    filterGainView.setOnClickListener(null);
    filterGainView = null;
    filterContentView.setOnClickListener(null);
    filterContentView = null;
    tvViewAllPackView.setOnClickListener(null);
    tvViewAllPackView = null;
    btnPayBackView.setOnClickListener(null);
    btnPayBackView = null;
    btnPaySubmitView.setOnClickListener(null);
    btnPaySubmitView = null;
    txtPickVoucherView.setOnClickListener(null);
    txtPickVoucherView = null;
    btnKittyRefreshView.setOnClickListener(null);
    btnKittyRefreshView = null;
  }
}
