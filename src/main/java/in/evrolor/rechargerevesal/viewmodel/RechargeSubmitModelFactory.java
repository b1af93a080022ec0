/*
 * Creates a RechargeSubmitModel for Koin, with INSTANCE used as a factory function that resolves a
 * MainRepository from whatever scope it is given on every call.
 */
package in.evrolor.rechargerevesal.viewmodel;

import org.koin.core.parameter.ParametersHolder;

import in.evrolor.rechargerevesal.MainRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class RechargeSubmitModelFactory extends Lambda<RechargeSubmitModel> implements Function2<Scope, ParametersHolder, RechargeSubmitModel> {
    public static final RechargeSubmitModelFactory INSTANCE = new RechargeSubmitModelFactory();

    RechargeSubmitModelFactory() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final RechargeSubmitModel invoke(Scope scope, ParametersHolder parametersHolder) {
        // Caller parameters go unused; the lookup relies on the repository class only.
        return new RechargeSubmitModel((MainRepository) scope.get(Reflection.getOrCreateKotlinClass(MainRepository.class), null, null));
    }
}
