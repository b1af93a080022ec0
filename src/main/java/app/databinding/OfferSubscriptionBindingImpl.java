/*
 * Implements the offer subscription binding. The library maps 33 view slots, and the private
 * constructor casts them into the parent's fields plus three private text views. Result is the one
 * variable: setResult() stores it, sets bit 2 and requests a rebind, while invalidateAll() sets
 * bit 4. executeBindings() copies and clears the flags under the lock. When either bit was set, it
 * formats the Result fields into strings, writes seven text views and shows or hides the discount
 * and price texts together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.ominiwatcho.Result;

public class OfferSubscriptionBindingImpl extends OfferSubscriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the ScrollView root. Slots 1 to 7 have no id entry: they are the seven text views
     * that executeBindings() fills from result and whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers continue after the seven text views, and each must match the index in the
        // constructor's casts; for example, tvAlreadySubscribed is slot 8 and is cast to
        // AppCompatTextView.
        sViewsWithIds.put(R.ViewIds.tvAlreadySubscribed, 8);
        sViewsWithIds.put(R.ViewIds.progressOffer, 9);
        sViewsWithIds.put(R.ViewIds.tvOffer, 10);
        sViewsWithIds.put(R.ViewIds.recyclerviewOtts, 11);
        sViewsWithIds.put(R.ViewIds.progressSheet, 12);
        sViewsWithIds.put(R.ViewIds.viewGroupUpgrade, 13);
        sViewsWithIds.put(R.ViewIds.cbInstantConfirmation, 14);
        sViewsWithIds.put(R.ViewIds.voucherOptions, 15);
        sViewsWithIds.put(R.ViewIds.actionChooseWallet, 16);
        sViewsWithIds.put(R.ViewIds.actionVoucherId, 17);
        sViewsWithIds.put(R.ViewIds.actionPaperVoucher, 18);
        sViewsWithIds.put(R.ViewIds.eVoucherContainer, 19);
        sViewsWithIds.put(R.ViewIds.tvVoucherCode, 20);
        sViewsWithIds.put(R.ViewIds.activationControlsRow, 21);
        sViewsWithIds.put(R.ViewIds.actionActivate, 22);
        sViewsWithIds.put(R.ViewIds.actionShareWithCustomer, 23);
        sViewsWithIds.put(R.ViewIds.paperVoucherOptions, 24);
        sViewsWithIds.put(R.ViewIds.etPaperVoucherNo, 25);
        sViewsWithIds.put(R.ViewIds.etPaperVoucherCode, 26);
        sViewsWithIds.put(R.ViewIds.actionVoucherValidate, 27);
        sViewsWithIds.put(R.ViewIds.progressValidateVoucher, 28);
        sViewsWithIds.put(R.ViewIds.walletOptions, 29);
        sViewsWithIds.put(R.ViewIds.etPin, 30);
        sViewsWithIds.put(R.ViewIds.withDishWallet, 31);
        sViewsWithIds.put(R.ViewIds.progressWalletPay, 32);
    }

    /**
     * The root is kept only so its tag can be cleared; no binding writes to it.
     */
    private final ScrollView scrollRoot;
    /**
     * Slot 6. It shows the discount label such as "Save 10%" and shares priceText's visibility.
     */
    private final AppCompatTextView discountText;
    /**
     * Slot 5. It shows the plan duration followed by " Month/s Subscription".
     */
    private final AppCompatTextView durationText;
    /**
     * Slot 7. It shows the monthly price followed by " + Tax".
     */
    private final AppCompatTextView monthlyPriceText;
    /**
     * -1 sets every bit, including bits 2 and 4, which executeBindings() tests with mask 6.
     */
    private long dirtyFlags = -1;

    public OfferSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 33 slots: the root, the seven text views in slots 1 to 7 and the 25 id-mapped views in
        // slots 8 to 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));

    }

    private OfferSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, the first
        // one, actionActivate, is slot 22, and planNameText, the 24th, is slot 1.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[22]
                , (CardView) bindings[16]
                , (CardView) bindings[18]
                , (AppCompatButton) bindings[23]
                , (CardView) bindings[17]
                , (AppCompatButton) bindings[27]
                , (LinearLayoutCompat) bindings[21]
                , (CheckBox) bindings[14]
                , (CardView) bindings[19]
                , (AppCompatEditText) bindings[26]
                , (AppCompatEditText) bindings[25]
                , (AppCompatEditText) bindings[30]
                , (CardView) bindings[24]
                , (ProgressBar) bindings[9]
                , (ProgressBar) bindings[12]
                , (ProgressBar) bindings[28]
                , (ProgressBar) bindings[32]
                , (RecyclerView) bindings[11]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[20]
                , (LinearLayout) bindings[13]
                , (LinearLayoutCompat) bindings[15]
                , (CardView) bindings[29]
                , (AppCompatButton) bindings[31]

        );
        // Every view that executeBindings() writes has its tag cleared here, along with the root.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // actualPriceText and descriptionText were assigned by super(...) just above, so their
        // tags can be cleared before the three private views are even cast.
        this.actualPriceText.setTag(null);
        this.descriptionText.setTag(null);
        this.discountText = (AppCompatTextView) bindings[6];
        this.discountText.setTag(null);
        this.durationText = (AppCompatTextView) bindings[5];
        this.durationText.setTag(null);
        this.monthlyPriceText = (AppCompatTextView) bindings[7];
        this.monthlyPriceText.setTag(null);
        this.planNameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // invalidateAll() sets bit 4, which lies inside mask 6, so the next executeBindings() rebinds all seven text views
        // from result.
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that executeBindings() holds when it copies and clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind and setResult() sets bit 2. Together they form the
            // mask 6 tested in executeBindings().
            dirtyFlags = 4;
        }
        // requestRebind() only schedules the pass, so the views change when executeBindings()
        // later runs.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any Result is accepted whatever variableId is. Other objects, including null, return
        // false and leave the current result unchanged.
        if (variable instanceof Result) {
            setResult((Result) variable);
            return true;
        }
        return false;
    }

    public void setResult(Result result) {
        // Stored before the bit is raised and the rebind is requested, so the scheduled pass reads
        // the new value.
        this.result = result;
        synchronized (this) {
            // OR keeps a pending bit 4 from invalidateAll(); for example, flags 4 become 6.
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, and the method reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A invalidateAll() call made while the views are
        // being written therefore leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every text in this pass comes from the same Result even if
        // setResult() replaces the field meanwhile.
        Result result = this.result;
        // These locals start null, 0 or false, so they are defined even when the mask test fails.
        // The write block reads them only when it passes.
        String resultDuration = null;
        String resultDiscountDiscount = null;
        String javaLangStringObjectResultSubscriptionActualPricePrice = null;

        String resultMonthlyPricePinTax = null;
        String resultSubscriptionPlanDescription = null;
        Integer resultSubscriptionPlanDuration = null;
        int resultDiscountDiscountH1 = 0;
        boolean resultDiscountDiscountH = false;
        String javaLangStringObjectResultDiscountDiscount = null;
        String resultSubscriptionPlanName = null;
        String javaLangStringObjectResultSubscriptionPriceUnaryOperatorResult = null;
        Integer resultDiscount = null;
        Integer resultMonthlyPrice = null;
        Integer resultSubscriptionActualPrice = null;
        Object resultSubscriptionPriceUnaryOperatorResult = null;

        // With neither bit set (flags 0 after a pass with no new calls), all locals keep their
        // defaults and the write block below is skipped as well.
        if ((dirtyFlags & 6) != 0) {


            // With a null result, all seven sources stay null, so the discount test below gives
            // false and both discountText and priceText become GONE.
            if (result != null) {
                // read result.subscriptionPrice
                resultSubscriptionPriceUnaryOperatorResult = result.subscriptionPrice;
                // read result.subscriptionPlanName
                resultSubscriptionPlanName = result.subscriptionPlanName;
                // read result.subscriptionPlanDescription
                resultSubscriptionPlanDescription = result.subscriptionPlanDescription;
                // read result.discount
                resultDiscount = result.discount;
                // read result.subscriptionPlanDuration
                resultSubscriptionPlanDuration = result.subscriptionPlanDuration;
                // read result.monthlyPrice
                resultMonthlyPrice = result.monthlyPrice;
                // read result.subscriptionActualPrice
                resultSubscriptionActualPrice = result.subscriptionActualPrice;
            }


            // Concatenating with "" turns the Object price into a String; for example, 499 becomes
            // "499".
            javaLangStringObjectResultSubscriptionPriceUnaryOperatorResult = "" + resultSubscriptionPriceUnaryOperatorResult;


            // For a discount of 10 this holds "Save 10". The percent sign is appended further
            // down.
            resultDiscountDiscount = "Save " + resultDiscount;


            // a missing discount unboxes to 0
            resultDiscountDiscountH = safeUnbox(resultDiscount) > 0;

            // For a duration of 3 this gives "3 Month/s Subscription".
            resultDuration = "" + resultSubscriptionPlanDuration + " Month/s Subscription";


            // For a monthly price of 299 this gives "299 + Tax".
            resultMonthlyPricePinTax = "" + resultMonthlyPrice + " + Tax";


            javaLangStringObjectResultSubscriptionActualPricePrice = "" + resultSubscriptionActualPrice;


            // Completes the discount label; for example, "Save 10" becomes "Save 10%".
            javaLangStringObjectResultDiscountDiscount = "" + resultDiscountDiscount + "%";

            if ((dirtyFlags & 6) != 0) {
                if (resultDiscountDiscountH) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }


            // discountText and priceText share this visibility. Both are shown only when
            // safeUnbox(resultDiscount) > 0; otherwise both are GONE.
            resultDiscountDiscountH1 = resultDiscountDiscountH ? View.VISIBLE : View.GONE;
        }
        // Same mask as the block above, so the views are written only in a pass that just computed
        // their values. Otherwise they keep their previous text and visibility.
        if ((dirtyFlags & 6) != 0) {

            // The library's TextViewBindingAdapter.setText skips the call when the new text equals
            // the current one, so a repeat pass with an unchanged Result leaves these views
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualPriceText, javaLangStringObjectResultSubscriptionActualPricePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, resultSubscriptionPlanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, javaLangStringObjectResultDiscountDiscount);
            this.discountText.setVisibility(resultDiscountDiscountH1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, resultDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPriceText, resultMonthlyPricePinTax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planNameText, resultSubscriptionPlanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, javaLangStringObjectResultSubscriptionPriceUnaryOperatorResult);
            this.priceText.setVisibility(resultDiscountDiscountH1);

        }
    }
}
