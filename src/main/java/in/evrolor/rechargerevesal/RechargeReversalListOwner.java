/*
 * Supplies the activity itself as the ViewModelOwner, so the view model is stored in, and lives as
 * long as, this activity.
 */
package in.evrolor.rechargerevesal;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

public final class RechargeReversalListOwner extends Lambda<ViewModelOwner> implements Function0<ViewModelOwner> {
    final AppCompatActivity activity;

    public RechargeReversalListOwner(AppCompatActivity appCompatActivity) {
        super(0);
        this.activity = appCompatActivity;
    }

    @Override
    public final ViewModelOwner invoke() {
        return ViewModelOwner.Companion.from(activity);
    }
}
