/*
 * Function object that resolves RechargeSubmitModel through Koin. invoke builds a factory from the
 * owner, qualifier, parameters and the activity's Koin scope. It then asks a ViewModelProvider on
 * the owner's store for the model, which returns the stored instance if one exists.
 */
package in.evrolor.rechargerevesal;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import in.evrolor.rechargerevesal.viewmodel.RechargeSubmitModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RechargeSubmitModelProvider extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 owner;
    final Function0 parameters;

    @Override
    public final ViewModel invoke() {
        ViewModelProvider.Factory factory = GetViewModelFactoryKt.getViewModelFactory(this.owner, Reflection.getOrCreateKotlinClass(RechargeSubmitModel.class), this.qualifier, this.parameters, null, AndroidKoinScopeExtKt.getKoinScope(this.activity));
        // owner is invoked again here, so with ActivityOwnerProvider a fresh ViewModelOwner wraps
        // the same activity on each call.
        return new ViewModelProvider(((ViewModelOwner) this.owner.invoke()).getStoreOwner(), factory).get(RechargeSubmitModel.class);
    }

    /**
     * The fourth argument, though named activity, is kept as parameters. RechargeReversalActivity
     * passes null for it and for the qualifier.
     */
    public RechargeSubmitModelProvider(AppCompatActivity appCompatActivity, org.koin.core.qualifier.Qualifier mainViewModelQualifier, Function0 owner, Function0 activity) {
        super(0);
        this.activity = appCompatActivity;
        this.qualifier = mainViewModelQualifier;
        this.owner = owner;
        this.parameters = activity;
    }
}
