/*
 * Describes the views of the activity_watcho_one_plan_details layout. These are plan texts, a
 * toolbar and list, four progress bars, and payment controls for wallet PIN, e-voucher, paper
 * voucher and OTP entry. Callers inflate the layout through the static methods, read the final
 * view fields, and pass a Result model to setResult, which a generated subclass implements. That
 * subclass also finds the views and hands them to the protected constructor in its long, fixed
 * parameter order. The protected result field gives subclasses a place to keep the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import in.evrolor.activity.R;
import in.evrolor.models.ominiwatcho.Result;

public abstract class WatchoOnePlanDetailsBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a view cannot be swapped after
     * binding.
     */
    public final AppCompatButton activateWithEVoucherButton;
    public final CardView chooseWalletCard;
    public final CardView paperVoucherCard;
    public final AppCompatButton resendButton;
    public final AppCompatButton validateButton;
    public final AppCompatButton voucherIdCard;
    public final CardView voucherValidateButton;
    public final AppCompatButton cardMessageView;
    public final LinearLayoutCompat paymentLayout;
    public final CardView eVoucherContainer;
    public final CheckBox instantConfirmationCheckBox;
    public final LinearLayout otpContainer;
    public final CardView otpLayout;
    /**
     * Input fields whose text callers read from the views themselves, since this binding keeps no
     * copy of any entered value.
     */
    public final EditText otpEditText;
    public final AppCompatEditText paperVoucherCodeEditText;
    public final AppCompatEditText paperVoucherNoEditText;
    public final TextInputEditText pinEditText;
    public final LinearLayoutCompat payOptionsLayout;
    public final CardView walletOptionsCard;
    public final CardView paperVoucherContainerCard;
    public final ProgressBar progressOne;
    public final ProgressBar progressTwo;
    public final ProgressBar progressThree;
    public final ProgressBar progressFour;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppCompatTextView alreadySubscribedText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView subTitleText;
    public final AppCompatTextView amountActualText;
    public final TextView discountText;
    public final AppCompatTextView taxAmountText;
    public final AppCompatTextView offerText;
    public final AppCompatTextView messageText;
    public final LinearLayout paymentOptionsLayout;
    public final LinearLayoutCompat rootLayout;
    public final CardView upgradeCard;
    public final AppCompatButton actionButton;
    /**
     * Starts null and is not set by the constructor, so it stays null until a subclass assigns it.
     */
    protected Result result;

    /**
     * Parameters arrive in a fixed order that each subclass must match exactly. Several neighbours
     * share a type, such as the AppCompatButton and CardView runs near the start. Swapping two
     * same-typed arguments still compiles but puts views in the wrong fields.
     */
    protected WatchoOnePlanDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatButton activateWithEVoucherButton,
            CardView chooseWalletCard, CardView paperVoucherCard,
            AppCompatButton resendButton, AppCompatButton validateButton,
            AppCompatButton voucherIdCard,
            CardView voucherValidateButton, AppCompatButton cardMessageView,
            LinearLayoutCompat paymentLayout,
            CardView eVoucherContainer, CheckBox instantConfirmationCheckBox,
            LinearLayout otpContainer, CardView otpLayout,
            EditText otpEditText, AppCompatEditText paperVoucherCodeEditText,
            AppCompatEditText paperVoucherNoEditText, TextInputEditText pinEditText,
            LinearLayoutCompat payOptionsLayout, CardView walletOptionsCard,
            CardView paperVoucherContainerCard, ProgressBar progressOne,
            ProgressBar progressTwo, ProgressBar progressThree, ProgressBar progressFour,
            RecyclerView recyclerView, Toolbar toolbar, AppCompatTextView alreadySubscribedText,
            AppCompatTextView titleText,
            AppCompatTextView priceText, AppCompatTextView subTitleText,
            AppCompatTextView amountActualText,
            TextView discountText, AppCompatTextView taxAmountText,
            AppCompatTextView offerText, AppCompatTextView messageText,
            LinearLayout paymentOptionsLayout, LinearLayoutCompat rootLayout, CardView upgradeCard,
            AppCompatButton actionButton) {
        // localFieldCount tells ViewDataBinding how many observable fields to track. The views are
        // then stored as given, with no null checks.
        super(bindingComponent, root, localFieldCount);
        this.activateWithEVoucherButton = activateWithEVoucherButton;
        this.chooseWalletCard = chooseWalletCard;
        this.paperVoucherCard = paperVoucherCard;
        this.resendButton = resendButton;
        this.validateButton = validateButton;
        this.voucherIdCard = voucherIdCard;
        this.voucherValidateButton = voucherValidateButton;
        this.cardMessageView = cardMessageView;
        this.paymentLayout = paymentLayout;
        this.eVoucherContainer = eVoucherContainer;
        this.instantConfirmationCheckBox = instantConfirmationCheckBox;
        this.otpContainer = otpContainer;
        this.otpLayout = otpLayout;
        this.otpEditText = otpEditText;
        this.paperVoucherCodeEditText = paperVoucherCodeEditText;
        this.paperVoucherNoEditText = paperVoucherNoEditText;
        this.pinEditText = pinEditText;
        this.payOptionsLayout = payOptionsLayout;
        this.walletOptionsCard = walletOptionsCard;
        this.paperVoucherContainerCard = paperVoucherContainerCard;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.progressFour = progressFour;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.alreadySubscribedText = alreadySubscribedText;
        this.titleText = titleText;
        this.priceText = priceText;
        this.subTitleText = subTitleText;
        this.amountActualText = amountActualText;
        this.discountText = discountText;
        this.taxAmountText = taxAmountText;
        this.offerText = offerText;
        this.messageText = messageText;
        this.paymentOptionsLayout = paymentOptionsLayout;
        this.rootLayout = rootLayout;
        this.upgradeCard = upgradeCard;
        this.actionButton = actionButton;
    }

    /**
     * Uses the default component and delegates to the two-argument overload.
     */
    public static WatchoOnePlanDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must set the returned root as
     * content or add it to a container. The cast relies on activity_watcho_one_plan_details
     * generating a subclass of this binding.
     */
    @Deprecated
    public static WatchoOnePlanDetailsBinding inflate(LayoutInflater inflater, Object component) {
        return (WatchoOnePlanDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_watcho_one_plan_details, null, false, component);
    }

    /**
     * Abstract, so each generated subclass supplies its own handling of the model and any rebind
     * it needs.
     */
    public abstract void setResult(Result result);
}
