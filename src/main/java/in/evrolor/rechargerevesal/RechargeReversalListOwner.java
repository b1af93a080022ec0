package in.evrolor.rechargerevesal;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import te.a_2;

public final class RechargeReversalListOwner extends Lambda<a_2> implements Function0<a_2> {
    final AppCompatActivity activity;

    public RechargeReversalListOwner(AppCompatActivity appCompatActivity) {
        super(0);
        this.activity = appCompatActivity;
    }

    @Override
    public final a_2 invoke() {
        return a_2.b.a(activity);
    }
}
