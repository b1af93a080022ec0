/*
 * Exposes the fourteen views of the activity_super_ftaaddon layout as public final fields: a
 * RecyclerView, an app bar and toolbar, two text input fields, a spinner, several text views and
 * two linear layouts. A subclass passes the located views to the protected constructor. inflate
 * supplies the default binding component to inflateWithComponent, which inflates with no parent,
 * so getRoot() must be attached by the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.evrolor.activity.R;

public abstract class SuperFtaAddonBinding extends ViewDataBinding {

    public final RecyclerView addonRv;
    public final AppBarLayout appBar;
    public final Button btnSubmit;
    public final TextInputEditText eprsEt;
    public final LinearLayout rechargeActionll;
    public final TextView selectedChannel;
    public final TextView selectedPack;
    public final Spinner spinnerZone;
    public final TextInputLayout tilVcNumber;
    public final Toolbar toolbar;
    public final TextView totalamt;
    public final LinearLayout totalamtll;
    public final TextView tvVerifyVc;
    public final TextInputEditText vcnoEt;

    /**
     * Fourteen views arrive in the order of the field list. eprsEt and vcnoEt are both
     * TextInputEditText, and rechargeActionll and totalamtll are both LinearLayout, so either pair
     * would swap silently if a subclass passed them out of order.
     */
    protected SuperFtaAddonBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView addonRv, AppBarLayout appBar, Button btnSubmit, TextInputEditText eprsEt, LinearLayout rechargeActionll, TextView selectedChannel, TextView selectedPack, Spinner spinnerZone, TextInputLayout tilVcNumber, Toolbar toolbar, TextView totalamt, LinearLayout totalamtll, TextView tvVerifyVc, TextInputEditText vcnoEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addonRv = addonRv;
        this.appBar = appBar;
        this.btnSubmit = btnSubmit;
        this.eprsEt = eprsEt;
        this.rechargeActionll = rechargeActionll;
        this.selectedChannel = selectedChannel;
        this.selectedPack = selectedPack;
        this.spinnerZone = spinnerZone;
        this.tilVcNumber = tilVcNumber;
        this.toolbar = toolbar;
        this.totalamt = totalamt;
        this.totalamtll = totalamtll;
        this.tvVerifyVc = tvVerifyVc;
        this.vcnoEt = vcnoEt;
    }

    @NonNull
    public static SuperFtaAddonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SuperFtaAddonBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The resource inflated is activity_super_ftaaddon, whose name is not built from this
        // class's name, so renaming the layout requires changing this reference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_super_ftaaddon, null, false, component);
    }
}
