/*
 * Renders a Result into the pack item's views: plan name, description, duration badge, current and
 * actual price and a discount label, and shows or hides the discount and subscription views. Bit
 * 0x1 of dirtyFlags means setResult was called and 0x2 means invalidateAll; executeBindings
 * recomputes and writes every bound view when either bit is set. Each pass reads the Result's
 * fields once into locals, turns null numbers into zero with safeUnbox for the comparisons, and
 * writes the views only after all strings and visibilities are computed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.activity.R;
import in.evrolor.models.ominiwatcho.Result;

public class OminiPackItemBindingImpl extends OminiPackItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only these two views are found by id; slots 0 to 7 are views with bound expressions,
        // located through their layout tags.
        viewIdMap.put(R.id.tvTranID, 8);
        viewIdMap.put(R.id.actionPackDetails, 9);
    }
    // views
    @NonNull
    private final CardView cardView;
    /**
     * Duration badge in slot 5, kept here because the superclass has no field for it.
     */
    @NonNull
    private final AppCompatTextView planBadge;

    public OminiPackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, seven tagged views and the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private OminiPackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the Result is not observed, so changes inside it appear
        // only after setResult or invalidateAll starts a new pass.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[8]
            );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.planBadge = (AppCompatTextView) bindings[5];
        this.planBadge.setTag(null);
        // Clears the marker tags of the tagged views; actionPackDetails and transactionIdText were
        // found by id and their tags are left as they are.
        this.subscribedLabel.setTag(null);
        this.actualPriceText.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.planDescriptionText.setTag(null);
        this.planNameText.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass renders even before any Result is set.
        invalidateAll();
    }
private long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setResult(@Nullable Result Result) {
        // Stores the value, sets bit 0x1, notifies observers with property id 6 and schedules the
        // rebind.
        this.result = Result;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a setResult that arrives mid-pass sets
        // a fresh bit and requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Object resultSubscriptionPriceJavaLangObjectNull = null;
        java.lang.String stringValueOfResultSubscriptionPrice = null;
        java.lang.String resultSubscriptionPlanName = null;
        java.lang.Integer resultIsSubscribed = null;
        java.lang.String stringSaveResultDiscount = null;
        java.lang.String stringValueOfResultSubscriptionActualPrice = null;
        java.lang.Integer resultSubscriptionPlanDuration = null;
        int safeUnboxResultIsSubscribed = 0;
        boolean resultIsSubscribedGreaterThanZero = false;
        int resultIsSubscribedViewVISIBLEViewGONE = 0;
        java.lang.Integer resultDiscount = null;
        int safeUnboxResultDiscount = 0;
        boolean resultDiscountGreaterThanZero = false;
        int resultDiscountViewVISIBLEViewGONE = 0;
        java.lang.String savestrResultDiscountStringBuilderJavaLangString = null;
        java.lang.String resultSubscriptionPlanDescription = null;
        java.lang.Integer resultSubscriptionActualPrice = null;
        java.lang.String resultSubscriptionPlanDurationStringBuilderJavaLangString = null;
        Result result = this.result;

        // 0x3 covers setResult (0x1) and invalidateAll (0x2); the mask left by the constructor is
        // 0x2, so the first pass enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Result every local stays null, and the code below still turns those
                // nulls into strings and zeros.
                if (result != null) {
                    // read result.subscriptionPrice
                    resultSubscriptionPriceJavaLangObjectNull = result.subscriptionPrice;
                    // read result.subscriptionPlanName
                    resultSubscriptionPlanName = result.subscriptionPlanName;
                    // read result.isSubscribed
                    resultIsSubscribed = result.isSubscribed;
                    // read result.subscriptionActualPrice
                    resultSubscriptionActualPrice = result.subscriptionActualPrice;
                    // read result.subscriptionPlanDescription
                    resultSubscriptionPlanDescription = result.subscriptionPlanDescription;
                    // read result.discount
                    resultDiscount = result.discount;
                    // read result.subscriptionPlanDuration
                    resultSubscriptionPlanDuration = result.subscriptionPlanDuration;
                }


                // read ("" + result.subscriptionPrice)
                stringValueOfResultSubscriptionPrice = ("") + (resultSubscriptionPriceJavaLangObjectNull);
                // read safeUnbox(result.isSubscribed)
                safeUnboxResultIsSubscribed = ViewDataBinding.safeUnbox(resultIsSubscribed);
                // read ("" + result.subscriptionActualPrice)
                stringValueOfResultSubscriptionActualPrice = ("") + (resultSubscriptionActualPrice);
                // read ("Save " + result.discount)
                stringSaveResultDiscount = ("Save ") + (resultDiscount);
                // read safeUnbox(result.discount)
                safeUnboxResultDiscount = ViewDataBinding.safeUnbox(resultDiscount);
                // read (result.subscriptionPlanDuration + " Month/s Subscription")
                resultSubscriptionPlanDurationStringBuilderJavaLangString = (resultSubscriptionPlanDuration) + (" Month/s Subscription");
                // read (safeUnbox(result.isSubscribed) > 0)
                resultIsSubscribedGreaterThanZero = safeUnboxResultIsSubscribed > 0;
                // read (("Save " + result.discount) + "%")
                savestrResultDiscountStringBuilderJavaLangString = (stringSaveResultDiscount) + ("%");
                // read (safeUnbox(result.discount) > 0)
                resultDiscountGreaterThanZero = safeUnboxResultDiscount > 0;
            // Strings are built by concatenation: a price of 199 gives "199", a discount of 15
            // gives "Save 15%" and a duration of 3 gives "3 Month/s Subscription", while a null
            // part prints as "null". safeUnbox maps null to 0, so a null discount or isSubscribed
            // compares as not greater than zero.
            if((dirtyFlags & 0x3L) != 0) {
                // isSubscribed > 0 sets 0x8, otherwise 0x4, only in the local copy of the mask.
                if(resultIsSubscribedGreaterThanZero) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // discount > 0 sets 0x20, otherwise 0x10, only in the local copy of the mask.
                if(resultDiscountGreaterThanZero) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read (safeUnbox(result.discount) > 0 ? View.VISIBLE : View.GONE)
                resultDiscountViewVISIBLEViewGONE = resultDiscountGreaterThanZero ? View.VISIBLE : View.GONE;
                // read (safeUnbox(result.isSubscribed) > 0 ? View.VISIBLE : View.GONE)
                resultIsSubscribedViewVISIBLEViewGONE = resultIsSubscribedGreaterThanZero ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planBadge, resultSubscriptionPlanDurationStringBuilderJavaLangString);
            // Example: isSubscribed 1 shows the subscribed label; 0 or null hides it with GONE,
            // which also removes its space.
            this.subscribedLabel.setVisibility(resultIsSubscribedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actualPriceText, stringValueOfResultSubscriptionActualPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, savestrResultDiscountStringBuilderJavaLangString);
            // discountText and priceText share the discount flag: with a discount of 15 both are
            // VISIBLE, and with 0 or null both are GONE. The visibility of actualPriceText is not
            // changed here.
            this.discountText.setVisibility(resultDiscountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringValueOfResultSubscriptionPrice);
            this.priceText.setVisibility(resultDiscountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planDescriptionText, resultSubscriptionPlanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planNameText, resultSubscriptionPlanName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole mask with 0x2, so the next pass renders the current Result again
            // in full.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
