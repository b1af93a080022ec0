/*
 * Fills the item's text views from a Result. mapBindings finds ten views: slots 0–7 are tagged
 * views in the layout, and slots 8 and 9 come from the id table. setResult and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, derives strings and visibilities from the Result, and writes them to the views.
 * No observable fields are tracked, so the views change only when a Result is passed to setResult
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.evrolor.models.ominiwatcho.Result;

public class FlexiPackItemBindingImpl extends FlexiPackItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id; tvTranID lands in slot 8 and
     * actionPackDetails in slot 9, matching the casts for tranIdText and actionPackDetails below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(in.evrolor.activity.R.id.tvTranID, 8);
        sViewsWithIds.put(in.evrolor.activity.R.id.actionPackDetails, 9);
    }
    /**
     * Tagged views with no parent field: rootCard is slot 0 and only has its tag cleared;
     * subscriptionDurationText is slot 5 and receives the month text.
     */
    private final androidx.cardview.widget.CardView rootCard;
    private final androidx.appcompat.widget.AppCompatTextView subscriptionDurationText;

    public FlexiPackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 10 must exceed every slot index used, up to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FlexiPackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its parameter order, not slot order; for example slot 9
        // becomes actionPackDetails and slot 1 becomes savingsLabel. A localFieldCount of 0
        // registers no observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.subscriptionDurationText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.subscriptionDurationText.setTag(null);
        this.discountLabel.setTag(null);
        this.durationLabel.setTag(null);
        this.planDescriptionLabel.setTag(null);
        this.planNameLabel.setTag(null);
        this.priceLabel.setTag(null);
        this.savingsLabel.setTag(null);
        // setRootTag lets the binding be found again from its root view; invalidateAll then marks
        // everything dirty, so the first pass fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    // bit 0x1: result changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;
    @Override
    public void setResult(Result Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first; requestRebind then schedules executeBindings instead of
        // updating the views inside this call.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setResult that arrives
            // during the pass sets a fresh bit and schedules another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String durationString = null;
        java.lang.String subscriptionPriceString = null;
        java.lang.String subscriptionActualPriceString = null;
        java.lang.String discountString = null;
        java.lang.String discountPercentString = null;
        java.lang.String subscriptionPlanName = null;
        java.lang.String subscriptionPlanDescription = null;
        java.lang.Object subscriptionPrice = null;
        java.lang.Integer isSubscribed = null;
        java.lang.Integer subscriptionActualPrice = null;
        java.lang.Integer discount = null;
        java.lang.Integer subscriptionPlanDuration = null;
        int isSubscribedValue = 0;
        int discountValue = 0;
        int subscribedVisibility = 0;
        int discountVisibility = 0;
        Result mResult = this.mResult;


        // Mask 0x3 covers both the result bit and the invalidate-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Result every field stays null, so the concatenations below give text
                // such as "null", "Save null%" and "null Month/s Subscription". Both visibilities
                // become GONE because safeUnbox turns null into 0.
                if (mResult != null) {
                    // read result.subscriptionPrice
                    subscriptionPrice = mResult.subscriptionPrice;
                    // read result.subscriptionPlanName
                    subscriptionPlanName = mResult.subscriptionPlanName;
                    // read result.isSubscribed
                    isSubscribed = mResult.isSubscribed;
                    // read result.subscriptionActualPrice
                    subscriptionActualPrice = mResult.subscriptionActualPrice;
                    // read result.subscriptionPlanDescription
                    subscriptionPlanDescription = mResult.subscriptionPlanDescription;
                    // read result.discount
                    discount = mResult.discount;
                    // read result.subscriptionPlanDuration
                    subscriptionPlanDuration = mResult.subscriptionPlanDuration;
                }


                // read ("") + (result.subscriptionPrice)
                subscriptionPriceString = ("") + (subscriptionPrice);
                // read result.isSubscribed unboxed
                isSubscribedValue = ViewDataBinding.safeUnbox(isSubscribed);
                // read ("") + (result.subscriptionActualPrice)
                subscriptionActualPriceString = ("") + (subscriptionActualPrice);
                // read ("Save ") + (result.discount)
                discountString = ("Save ") + (discount);
                // read result.discount unboxed
                discountValue = ViewDataBinding.safeUnbox(discount);
                // read result.subscriptionPlanDuration + " Month/s Subscription"
                durationString = subscriptionPlanDuration + " Month/s Subscription";
                // read (("Save ") + (result.discount)) + ("%")
                discountPercentString = (discountString) + ("%");

                    if((dirtyFlags & 0x3L) != 0) {
                        if(isSubscribedValue > 0) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(discountValue > 0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                // Example: isSubscribed 1 and discount 20 give VISIBLE for both, with the text
                // "Save 20%". An isSubscribed of 0 or a discount of 0 or less gives GONE.
                subscribedVisibility = ((isSubscribedValue > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                discountVisibility = ((discountValue > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // By these calls, durationLabel gets the actual price, planDescriptionLabel the "Save N%"
        // text, planNameLabel the price, priceLabel the description and savingsLabel the plan
        // name. The visibility of discountLabel follows isSubscribed, while planDescriptionLabel
        // follows discount.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionDurationText, durationString);
            this.discountLabel.setVisibility(subscribedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationLabel, subscriptionActualPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planDescriptionLabel, discountPercentString);
            this.planDescriptionLabel.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planNameLabel, subscriptionPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, subscriptionPlanDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savingsLabel, subscriptionPlanName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the initial -1 before the constructor's
            // invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false: no fields are observed, so field-change callbacks never request a rebind
        // here.
        return false;
    }

}
