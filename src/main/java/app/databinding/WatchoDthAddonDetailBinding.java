/*
 * Declares typed references to the twenty views of an add-on detail screen. They include a
 * toolbar, title, amount and offer texts, a message card, and a wallet options card with a PIN
 * field and a withDishWallet button. They also include an OTP card with an entry field, validate
 * and resend buttons and tvResendEnabledIn, plus three progress bars. The static inflate methods
 * build activity_watcho_dth_addon_detail detached from any parent and cast the result to this
 * type. The constructor forwards the component, root and local field count to ViewDataBinding and
 * stores each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.evrolor.activity.R;

public abstract class WatchoDthAddonDetailBinding extends ViewDataBinding {
    public final AppCompatButton actionResend;
    public final AppCompatButton actionValidate;
    public final CardView cardMessage;
    public final LinearLayout containerOTP;
    /**
     * A plain EditText, unlike etPin, which is a TextInputEditText, so the two fields offer
     * different APIs.
     */
    public final EditText etOtp;
    public final TextInputEditText etPin;
    public final CardView otpLayout;
    public final AppCompatTextView packDescription;
    public final ProgressBar progressOffer;
    public final ProgressBar progressSheet;
    public final ProgressBar progressWalletPay;
    public final Toolbar toolbar;
    public final AppCompatTextView tvAlreadySubscribed;
    public final AppCompatTextView tvAmountActual;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvOffer;
    public final TextView tvResendEnabledIn;
    public final AppCompatTextView tvTitle;
    public final CardView walletOptions;
    public final AppCompatButton withDishWallet;

    /**
     * Takes twenty views in the same alphabetical order as the field declarations. A subclass
     * fills each parameter from its own mapped slot, not from this order.
     */
    protected WatchoDthAddonDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionResend, AppCompatButton actionValidate, CardView cardMessage, LinearLayout containerOTP, EditText etOtp, TextInputEditText etPin, CardView otpLayout, AppCompatTextView packDescription, ProgressBar progressOffer, ProgressBar progressSheet, ProgressBar progressWalletPay, Toolbar toolbar, AppCompatTextView tvAlreadySubscribed, AppCompatTextView tvAmountActual, AppCompatTextView tvMessage, AppCompatTextView tvOffer, TextView tvResendEnabledIn, AppCompatTextView tvTitle, CardView walletOptions, AppCompatButton withDishWallet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionResend = actionResend;
        this.actionValidate = actionValidate;
        this.cardMessage = cardMessage;
        this.containerOTP = containerOTP;
        this.etOtp = etOtp;
        this.etPin = etPin;
        this.otpLayout = otpLayout;
        this.packDescription = packDescription;
        this.progressOffer = progressOffer;
        this.progressSheet = progressSheet;
        this.progressWalletPay = progressWalletPay;
        this.toolbar = toolbar;
        this.tvAlreadySubscribed = tvAlreadySubscribed;
        this.tvAmountActual = tvAmountActual;
        this.tvMessage = tvMessage;
        this.tvOffer = tvOffer;
        this.tvResendEnabledIn = tvResendEnabledIn;
        this.tvTitle = tvTitle;
        this.walletOptions = walletOptions;
        this.withDishWallet = withDishWallet;
    }

    public static WatchoDthAddonDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component, which stays null unless one has been set for the
        // app.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WatchoDthAddonDetailBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attach set to false returns a detached root that the caller places,
        // for example as an activity's content view. The cast succeeds only if the layout maps to
        // this binding type.
        return (WatchoDthAddonDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_watcho_dth_addon_detail, null, false, bindingComponent);
    }
}
