/*
 * Fills the plan-detail text views of WatchoOnePlanDetailsBinding from a Result, and locates the
 * remaining voucher, wallet and OTP views of the same layout. mapBindings builds 43 slots: tagged
 * slots 0–7, of which 0 and 5–7 stay in private fields and 1–4 go to the parent, plus id-mapped
 * slots 8–42. setResult and invalidateAll set bits 0x2 and 0x4 and schedule a pass.
 * executeBindings then takes and clears the bits, formats the Result into text and one visibility,
 * and writes them to seven text views; every other view is left for callers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.models.ominiwatcho.Result;

/**
 * Implements the parent's setResult; the parent supplies the result field and the text views
 * titleText, amountActualText, offerText and taxAmountText that this class writes to.
 */
public class VoucherActivationBindingImpl extends WatchoOnePlanDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are reached by id; indexes 8 to 42 run consecutively and
     * must match the constructor's casts, for example toolbar at 8 and progressSheet at 42.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.evrolor.activity.R.id.toolbar, 8);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvAlreadySubscribed, 9);
        sViewsWithIds.put(in.evrolor.activity.R.id.progressOffer, 10);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvOffer, 11);
        sViewsWithIds.put(in.evrolor.activity.R.id.recyclerviewOtts, 12);
        sViewsWithIds.put(in.evrolor.activity.R.id.cardMessageView, 13);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvMessage, 14);
        sViewsWithIds.put(in.evrolor.activity.R.id.llPaymentLayout, 15);
        sViewsWithIds.put(in.evrolor.activity.R.id.viewGroupUpgrade, 16);
        sViewsWithIds.put(in.evrolor.activity.R.id.cbInstantConfirmation, 17);
        sViewsWithIds.put(in.evrolor.activity.R.id.voucherOptions, 18);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionChooseWallet, 19);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionVoucherId, 20);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionPaperVoucher, 21);
        sViewsWithIds.put(in.evrolor.activity.R.id.eVoucherContainer, 22);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvVoucherCode, 23);
        sViewsWithIds.put(in.evrolor.activity.R.id.activationControlsRow, 24);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionActivate, 25);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionShareWithCustomer, 26);
        sViewsWithIds.put(in.evrolor.activity.R.id.paperVoucherOptions, 27);
        sViewsWithIds.put(in.evrolor.activity.R.id.etPaperVoucherNo, 28);
        sViewsWithIds.put(in.evrolor.activity.R.id.etPaperVoucherCode, 29);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionVoucherValidate, 30);
        sViewsWithIds.put(in.evrolor.activity.R.id.progressValidateVoucher, 31);
        sViewsWithIds.put(in.evrolor.activity.R.id.walletOptions, 32);
        sViewsWithIds.put(in.evrolor.activity.R.id.etPin, 33);
        sViewsWithIds.put(in.evrolor.activity.R.id.withDishWallet, 34);
        sViewsWithIds.put(in.evrolor.activity.R.id.progressWalletPay, 35);
        sViewsWithIds.put(in.evrolor.activity.R.id.otpLayout, 36);
        sViewsWithIds.put(in.evrolor.activity.R.id.containerOTP, 37);
        sViewsWithIds.put(in.evrolor.activity.R.id.etOTP, 38);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionValidate, 39);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionResend, 40);
        sViewsWithIds.put(in.evrolor.activity.R.id.tvResendEnabledIn, 41);
        sViewsWithIds.put(in.evrolor.activity.R.id.progressSheet, 42);
    }
    /**
     * Tagged views with no parent field: slot 0 is the root, and slots 5, 6 and 7 receive the
     * duration, discount and monthly-price text.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView durationText;
    private final androidx.appcompat.widget.AppCompatTextView discountText;
    private final androidx.appcompat.widget.AppCompatTextView monthlyPriceText;

    public VoucherActivationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 43 slots cover indexes 0 to 42.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private VoucherActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot numbers are out of sequence;
        // slots 1 to 4 are the tagged text views the parent exposes, and the rest are id-mapped.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.EditText) bindings[38]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[42]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.ProgressBar) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.durationText.setTag(null);
        this.discountText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.discountText.setTag(null);
        this.monthlyPriceText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.monthlyPriceText.setTag(null);
        // Tags are cleared on the parent-owned tagged views too, after super has stored them.
        this.titleText.setTag(null);
        this.amountActualText.setTag(null);
        this.offerText.setTag(null);
        this.taxAmountText.setTag(null);
        // setRootTag registers this binding on the root; invalidateAll sets bit 0x4, so the first
        // pass fills all seven bound text views.
        setRootTag(root);
        invalidateAll();
    }

    // bit 0x2: result changed, bit 0x4: invalidate all
    private long mDirtyFlags = -1L;
    @Override
    public void setResult(Result Result) {
        this.result = Result;
        synchronized(this) {
            // OR keeps any pending invalidate-all bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // The view update is deferred: requestRebind schedules executeBindings rather than running
        // it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a setResult during the pass
            // sets a new bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String durationString = null;
        java.lang.String discountString = null;
        java.lang.String discountPercentString = null;
        java.lang.String monthlyPriceString = null;
        java.lang.String subscriptionPriceString = null;
        java.lang.String subscriptionActualPriceString = null;
        java.lang.String subscriptionPlanName = null;
        java.lang.String subscriptionPlanDescription = null;
        java.lang.Object subscriptionPrice = null;
        java.lang.Integer discount = null;
        java.lang.Integer subscriptionPlanDuration = null;
        java.lang.Integer monthlyPrice = null;
        java.lang.Integer subscriptionActualPrice = null;
        int discountValue = 0;
        int discountVisibility = 0;
        // Reading the field once into a local gives the whole pass one Result, even if setResult
        // runs again meanwhile.
        Result result = this.result;


        // Mask 0x6 combines the result bit 0x2 and the invalidate-all bit 0x4; with neither set,
        // the pass changes nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null Result leaves every field null, so the text becomes strings such as "null
                // + Tax", "Save null%" and "null Month/s Subscription". The discount views become
                // GONE because safeUnbox returns 0 for null.
                if (result != null) {
                    // read result.subscriptionPrice
                    subscriptionPrice = result.subscriptionPrice;
                    // read result.subscriptionPlanName
                    subscriptionPlanName = result.subscriptionPlanName;
                    // read result.subscriptionPlanDescription
                    subscriptionPlanDescription = result.subscriptionPlanDescription;
                    // read result.discount
                    discount = result.discount;
                    // read result.subscriptionPlanDuration
                    subscriptionPlanDuration = result.subscriptionPlanDuration;
                    // read result.monthlyPrice
                    monthlyPrice = result.monthlyPrice;
                    // read result.subscriptionActualPrice
                    subscriptionActualPrice = result.subscriptionActualPrice;
                }


                // read ("") + (result.subscriptionPrice)
                subscriptionPriceString = ("") + (subscriptionPrice);
                // read ("Save ") + (result.discount)
                discountString = ("Save ") + (discount);
                // read result.discount unboxed
                discountValue = ViewDataBinding.safeUnbox(discount);
                // read result.subscriptionPlanDuration + " Month/s Subscription"
                durationString = subscriptionPlanDuration + " Month/s Subscription";
                // read result.monthlyPrice + " + Tax"
                monthlyPriceString = monthlyPrice + " + Tax";
                // read ("") + (result.subscriptionActualPrice)
                subscriptionActualPriceString = ("") + (subscriptionActualPrice);
                // read (("Save ") + (result.discount)) + ("%")
                discountPercentString = (discountString) + ("%");

                    if((dirtyFlags & 0x6L) != 0) {
                        if(discountValue > 0) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                // Example: discount 15 gives "Save 15%" and VISIBLE; a discount of 0, a negative
                // discount or null gives GONE for both discountText and amountActualText.
                discountVisibility = ((discountValue > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the computation, so views are written only when the values above
        // were recomputed; otherwise the locals would still be null.
        if ((dirtyFlags & 0x6L) != 0) {

            // By these calls, durationText gets "N Month/s Subscription" and monthlyPriceText gets
            // "P + Tax" (monthlyPrice 199 gives "199 + Tax"). titleText gets the actual price,
            // amountActualText the price, offerText the description and taxAmountText the plan
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountPercentString);
            // discountText and amountActualText share one visibility, so the price in amountActualText
            // appears only together with the discount text.
            this.discountText.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPriceText, monthlyPriceString);
            // Prepending "" turns the Integer into text, so 499 becomes "499".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subscriptionActualPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountActualText, subscriptionPriceString);
            this.amountActualText.setVisibility(discountVisibility);
            // The description and name are already strings and pass through unchanged; a null is
            // handed to the TextView, which shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerText, subscriptionPlanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxAmountText, subscriptionPlanName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the next pass clears the flags; the initial -1 is replaced by 0x4
            // when the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x2; bit 0x4 alone still recomputes
            // every bound value through the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldCount is 0, so no observable fields exist and this callback never causes a
        // rebind.
        return false;
    }

}
