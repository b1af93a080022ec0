/*
 * Holds 29 final view references, plus the protected Result that the implementation reads when it
 * fills the plan and price texts. The views are four AppCompatButtons, six CardViews, three edit
 * texts, four ProgressBars, seven text views, a CheckBox, a RecyclerView and three linear layouts.
 * The protected constructor calls the ViewDataBinding constructor and assigns each argument to the
 * field of the same name, so a subclass must pass the views in the parameter order, not in slot
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.models.ominiwatcho.Result;

public abstract class OfferSubscriptionBinding extends ViewDataBinding {
  public final AppCompatButton actionActivate;

  public final CardView actionChooseWallet;

  public final CardView actionPaperVoucher;

  public final AppCompatButton actionShareWithCustomer;

  public final CardView actionVoucherId;

  public final AppCompatButton actionVoucherValidate;

  public final LinearLayoutCompat activationControlsRow;

  public final CheckBox cbInstantConfirmation;

  public final CardView eVoucherContainer;

  public final AppCompatEditText etPaperVoucherCode;

  public final AppCompatEditText etPaperVoucherNo;

  public final AppCompatEditText etPin;

  public final CardView paperVoucherOptions;

  public final ProgressBar progressOffer;

  public final ProgressBar progressSheet;

  public final ProgressBar progressValidateVoucher;

  public final ProgressBar progressWalletPay;

  public final RecyclerView recyclerviewOtts;

  /**
   * executeBindings() does not write this view; only the view lookup places it here.
   */
  public final AppCompatTextView tvAlreadySubscribed;

  /**
   * Read once per pass by OfferSubscriptionBindingImpl.executeBindings(), which checks it for null before
   * reading its fields. Assigning this field directly sets no dirty bit.
   */
  protected Result result;

  /**
   * OfferSubscriptionBindingImpl fills this with result.subscriptionActualPrice turned into a
   * string, for example 599 becoming "599".
   */
  public final AppCompatTextView actualPriceText;

  /**
   * Mapped by id but not written by executeBindings().
   */
  public final AppCompatTextView tvOffer;

  /**
   * Shows result.subscriptionPrice as a string, and it is visible only when result.discount is
   * above 0, the same rule as the private discount text.
   */
  public final AppCompatTextView priceText;

  /**
   * Receives result.subscriptionPlanDescription unchanged.
   */
  public final AppCompatTextView descriptionText;

  /**
   * Receives result.subscriptionPlanName unchanged.
   */
  public final AppCompatTextView planNameText;

  /**
   * Mapped by id but not written by executeBindings().
   */
  public final AppCompatTextView tvVoucherCode;

  public final LinearLayout viewGroupUpgrade;

  public final LinearLayoutCompat voucherOptions;

  public final CardView walletOptions;

  public final AppCompatButton withDishWallet;

  /**
   * The parameter order fixes the positions a subclass must fill. OfferSubscriptionBindingImpl
   * passes slot 22 first and slot 31 last.
   */
  protected OfferSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionActivate, CardView actionChooseWallet, CardView actionPaperVoucher,
      AppCompatButton actionShareWithCustomer, CardView actionVoucherId,
      AppCompatButton actionVoucherValidate, LinearLayoutCompat activationControlsRow,
      CheckBox cbInstantConfirmation, CardView eVoucherContainer,
      AppCompatEditText etPaperVoucherCode, AppCompatEditText etPaperVoucherNo,
      AppCompatEditText etPin, CardView paperVoucherOptions, ProgressBar progressOffer,
      ProgressBar progressSheet, ProgressBar progressValidateVoucher, ProgressBar progressWalletPay,
      RecyclerView recyclerviewOtts, AppCompatTextView tvAlreadySubscribed,
      AppCompatTextView actualPriceText, AppCompatTextView tvOffer, AppCompatTextView priceText,
      AppCompatTextView descriptionText, AppCompatTextView planNameText,
      AppCompatTextView tvVoucherCode, LinearLayout viewGroupUpgrade,
      LinearLayoutCompat voucherOptions, CardView walletOptions, AppCompatButton withDishWallet) {
    // _localFieldCount is the number of observable fields the subclass tracks, and
    // OfferSubscriptionBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionActivate = actionActivate;
    this.actionChooseWallet = actionChooseWallet;
    this.actionPaperVoucher = actionPaperVoucher;
    this.actionShareWithCustomer = actionShareWithCustomer;
    this.actionVoucherId = actionVoucherId;
    this.actionVoucherValidate = actionVoucherValidate;
    this.activationControlsRow = activationControlsRow;
    this.cbInstantConfirmation = cbInstantConfirmation;
    this.eVoucherContainer = eVoucherContainer;
    this.etPaperVoucherCode = etPaperVoucherCode;
    this.etPaperVoucherNo = etPaperVoucherNo;
    this.etPin = etPin;
    this.paperVoucherOptions = paperVoucherOptions;
    this.progressOffer = progressOffer;
    this.progressSheet = progressSheet;
    this.progressValidateVoucher = progressValidateVoucher;
    this.progressWalletPay = progressWalletPay;
    this.recyclerviewOtts = recyclerviewOtts;
    this.tvAlreadySubscribed = tvAlreadySubscribed;
    this.actualPriceText = actualPriceText;
    this.tvOffer = tvOffer;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.planNameText = planNameText;
    this.tvVoucherCode = tvVoucherCode;
    this.viewGroupUpgrade = viewGroupUpgrade;
    this.voucherOptions = voucherOptions;
    this.walletOptions = walletOptions;
    this.withDishWallet = withDishWallet;
  }
}
