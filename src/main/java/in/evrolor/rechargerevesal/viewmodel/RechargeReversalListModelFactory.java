/*
 * Builds a RechargeReversalListModel when Koin asks for one: the shared INSTANCE serves as a
 * definition's factory function and fetches a MainRepository from the calling scope each time it
 * runs.
 */
package in.evrolor.rechargerevesal.viewmodel;

import org.koin.core.parameter.ParametersHolder;

import in.evrolor.rechargerevesal.MainRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class RechargeReversalListModelFactory extends Lambda<RechargeReversalListModel> implements Function2<Scope, ParametersHolder, RechargeReversalListModel> {
    public static final RechargeReversalListModelFactory INSTANCE = new RechargeReversalListModelFactory();

    RechargeReversalListModelFactory() {
        super(2);
    }

    @Override
    public final RechargeReversalListModel invoke(Scope scope, ParametersHolder parametersHolder) {
        // Ignores the parameters holder; the repository is looked up by its class alone, with no
        // qualifier and no parameters.
        return new RechargeReversalListModel((MainRepository) scope.get(Reflection.getOrCreateKotlinClass(MainRepository.class), null, null));
    }
}
