/*
 * Builds the WatchoFlexiPlanDetailsBinding fields from a payment view tree with plan texts,
 * payment options, and wallet, e-voucher, paper voucher and OTP sections. mapBindings fills a
 * 39-slot array, with the root LinearLayoutCompat at slot 0 and the 38 listed ids at slots 1 to
 * 38. The private constructor casts those slots into the parent's constructor arguments in the
 * parent's order. The binding holds no variables, so its only state is the dirty flag:
 * invalidateAll sets it, requestRebind schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.evrolor.activity.R;

public class WalletPaymentBindingImpl extends WatchoFlexiPlanDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        // Slots follow the order the ids are listed here, not the order the parent constructor
        // wants them in. The constructor below does the reordering.
        viewIdsMap.put(R.id.toolbar, 1);
        viewIdsMap.put(R.id.tvAlreadySubscribed, 2);
        viewIdsMap.put(R.id.rlRootView, 3);
        viewIdsMap.put(R.id.tvTitle, 4);
        viewIdsMap.put(R.id.tvPrice, 5);
        viewIdsMap.put(R.id.tvSubTitle, 6);
        viewIdsMap.put(R.id.tvAmounActual, 7);
        viewIdsMap.put(R.id.tvSubscriptionPlanDuration, 8);
        viewIdsMap.put(R.id.tvDiscount, 9);
        viewIdsMap.put(R.id.tvTaxAmount, 10);
        viewIdsMap.put(R.id.llPaymentLayout, 11);
        viewIdsMap.put(R.id.tvOffer, 12);
        viewIdsMap.put(R.id.tvSubscribtionRule, 13);
        viewIdsMap.put(R.id.cardMessageView, 14);
        viewIdsMap.put(R.id.tvMessage, 15);
        viewIdsMap.put(R.id.payEnabled, 16);
        viewIdsMap.put(R.id.viewGroupUpgrade, 17);
        viewIdsMap.put(R.id.cbInstantConfirmation, 18);
        viewIdsMap.put(R.id.payOptions, 19);
        viewIdsMap.put(R.id.actionChooseWallet, 20);
        viewIdsMap.put(R.id.actionVoucherId, 21);
        viewIdsMap.put(R.id.actionPaperVoucher, 22);
        viewIdsMap.put(R.id.walletOptions, 23);
        viewIdsMap.put(R.id.etPin, 24);
        viewIdsMap.put(R.id.withDishWallet, 25);
        viewIdsMap.put(R.id.eVoucherContainer, 26);
        viewIdsMap.put(R.id.tvVoucherCode, 27);
        viewIdsMap.put(R.id.actionActivateWithEVoucher, 28);
        viewIdsMap.put(R.id.paperVoucherContainer, 29);
        viewIdsMap.put(R.id.etPaperVoucherNo, 30);
        viewIdsMap.put(R.id.etPaperVoucherCode, 31);
        viewIdsMap.put(R.id.actionVoucherValidate, 32);
        viewIdsMap.put(R.id.otpLayout, 33);
        viewIdsMap.put(R.id.containerOTP, 34);
        viewIdsMap.put(R.id.etOTP, 35);
        viewIdsMap.put(R.id.actionValidate, 36);
        viewIdsMap.put(R.id.actionResend, 37);
        // tvResendEnabledIn takes the highest slot, 38, which is why the array size is 39.
        viewIdsMap.put(R.id.tvResendEnabledIn, 38);
    }

    private final LinearLayoutCompat rootLayout;

    private long dirtyFlags = -1L;

    public WalletPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 39 is the root slot 0 plus the 38 mapped slots. A smaller count leaves no room for the
        // highest slots.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 39, includes, viewIdsMap));
    }

    private WalletPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] impl) {
        // Arguments are taken by slot but not in slot order: actionActivateWithEVoucher (slot 28)
        // goes first and withDishWallet (slot 25) goes last. Adding or moving a view means keeping
        // its slot in viewIdsMap, the array size and its argument position here in step. A
        // mismatch shows up as a ClassCastException or as a view landing in the wrong field.
        super(bindingComponent, root, 0,
                (AppCompatButton) impl[28], (CardView) impl[20],
                (CardView) impl[22], (AppCompatButton) impl[37],
                (AppCompatButton) impl[36], (CardView) impl[21],
                (AppCompatButton) impl[32], (CardView) impl[14],
                (CheckBox) impl[18], (LinearLayout) impl[34],
                (CardView) impl[26], (EditText) impl[35],
                (AppCompatEditText) impl[31], (AppCompatEditText) impl[30],
                (TextInputEditText) impl[24], (LinearLayoutCompat) impl[11],
                (CardView) impl[33], (CardView) impl[29], (LinearLayout) impl[16],
                (LinearLayout) impl[19], (RelativeLayout) impl[3],
                (Toolbar) impl[1], (AppCompatTextView) impl[2], (AppCompatTextView) impl[7],
                (AppCompatTextView) impl[9], (AppCompatTextView) impl[15],
                (AppCompatTextView) impl[12], (AppCompatTextView) impl[5], (TextView) impl[38], (AppCompatTextView) impl[6],
                (AppCompatTextView) impl[13], (AppCompatTextView) impl[8],
                (AppCompatTextView) impl[10], (AppCompatTextView) impl[4],
                (AppCompatTextView) impl[27], (LinearLayout) impl[17], (CardView) impl[23],
                (AppCompatButton) impl[25]);

        rootLayout = (LinearLayoutCompat) impl[0];
        // Clears the root's layout tag left from inflation, now that the root is stored.
        rootLayout.setTag(null);

        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values depend on variables, so the pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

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
            // Uses 2 rather than 1. Only zero versus non-zero is checked, so either value marks
            // the binding as pending.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int tokenId) {
        // No observable fields are registered, so changes never trigger a rebind here.
        return false;
    }
}
