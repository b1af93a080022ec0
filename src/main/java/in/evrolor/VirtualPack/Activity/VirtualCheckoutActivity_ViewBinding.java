/*
 * Connects a VirtualCheckoutActivity to the views under a given root. The constructor looks up
 * eleven views by id and stores them in the activity's fields. Three of them (the back button, the
 * view-all text and the submit button) also get click listeners that call back into the activity.
 * unbind reverses this once, nulling the fields and detaching the listeners so the views no longer
 * reference the activity.
 */
package in.evrolor.VirtualPack.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evrolor.activity.R;

public class VirtualCheckoutActivity_ViewBinding implements Unbinder {
    private VirtualCheckoutActivity target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners after the
     * activity's own fields are cleared.
     */
    private View viewBtnPayBack;
    private View viewTvViewAll;
    private View viewBtnPaySubmit;

    public VirtualCheckoutActivity_ViewBinding(VirtualCheckoutActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source or the view is not of the stated class.
        target.mRecyclerViewPacks = Utils.findRequiredViewAsType(source, R.id.RecyclerView_packs, "field 'mRecyclerViewPacks'", RecyclerView.class);
        target.tvBestfitPrice = Utils.findRequiredViewAsType(source, R.id.tv_bestfit_price, "field 'tvBestfitPrice'", TextView.class);
        target.tvNCFPrice = Utils.findRequiredViewAsType(source, R.id.tv_NCF_price, "field 'tvNCFPrice'", TextView.class);
        target.tvGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_grandTotal_price, "field 'tvGrandTotalPrice'", TextView.class);
        target.tvPaidChannelCount = Utils.findRequiredViewAsType(source, R.id.tv_paidChannel_count, "field 'tvPaidChannelCount'", TextView.class);
        // The view is found once, then both cast into the field and given a listener. The
        // description names both uses so an error reports each.
        View view = Utils.findRequiredView(source, R.id.btn_pay_back, "field 'btnBack' and method 'btnBack'");
        target.btnBack = Utils.castView(view, R.id.btn_pay_back, "field 'btnBack'",
                Button.class);
        viewBtnPayBack = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // through, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo' and method 'btnExpend'");
        target.mtvViewAllContentInfo = Utils.castView(view, R.id.tv_ViewAll, "field 'mtvViewAllContentInfo'", TextView.class);
        viewTvViewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnExpend(p0);
            }
        });
        target.mRecyclerViewListContentInfo = Utils.findRequiredViewAsType(source, R.id.recycler_view_list_Content_info, "field 'mRecyclerViewListContentInfo'", RecyclerView.class);
        target.mTextView_ContentInfo = Utils.findRequiredViewAsType(source, R.id.ContentInfo_Total, "field 'mTextView_ContentInfo'", TextView.class);
        target.mBtnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'mBtnApply'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_submit, "field 'mBtnSubmit' and method 'Submit'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_pay_submit, "field 'mBtnSubmit'", Button.class);
        viewBtnPaySubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other two handlers, Submit takes no argument, so the clicked view is
                // dropped.
                target.Submit();
            }
        });
    }

    @Override
    public void unbind() {
        VirtualCheckoutActivity target = this.target;
        // A second unbind throws rather than doing nothing. target is copied to a local first so
        // its fields can still be cleared after this.target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewPacks = null;
        target.tvBestfitPrice = null;
        target.tvNCFPrice = null;
        target.tvGrandTotalPrice = null;
        target.tvPaidChannelCount = null;
        target.btnBack = null;
        target.mtvViewAllContentInfo = null;
        target.mRecyclerViewListContentInfo = null;
        target.mTextView_ContentInfo = null;
        target.mBtnApply = null;
        target.mBtnSubmit = null;

        // Each anonymous listener holds the activity, so leaving them set would keep it reachable
        // through these views.
        viewBtnPayBack.setOnClickListener(null);
        viewBtnPayBack = null;
        viewTvViewAll.setOnClickListener(null);
        viewTvViewAll = null;
        viewBtnPaySubmit.setOnClickListener(null);
        viewBtnPaySubmit = null;
    }
}
