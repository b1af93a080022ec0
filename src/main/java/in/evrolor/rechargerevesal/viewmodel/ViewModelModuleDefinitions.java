/*
 * Registers the two recharge view models in a Koin module. Invoking it with a Module builds one
 * factory-kind bean definition per model, each bound to the root scope qualifier with no name and
 * no secondary types, and saves it under a key built from type, qualifier and scope. The object
 * form of invoke casts and forwards to the Module form, then returns Unit so Kotlin callers get a
 * Unit result.
 */
package in.evrolor.rechargerevesal.viewmodel;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import org.koin.core.module.Module;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelModuleDefinitions extends Lambda implements Function1 {
    public static final ViewModelModuleDefinitions INSTANCE = new ViewModelModuleDefinitions();

    ViewModelModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Module argument fails here with a ClassCastException.
        invoke((Module) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Module module) {
        // Each view model is a factory definition: every lookup builds a new instance.
        RechargeReversalListModelFactory listFactory = RechargeReversalListModelFactory.INSTANCE;
        List listTypes = CollectionsKt.emptyList();
        Kind kind = Kind.Factory;
        BeanDefinition<RechargeReversalListModel> listDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RechargeReversalListModel.class), null, listFactory, kind, listTypes);
        // The last argument disallows override, and the null in the key matches the definition's
        // null qualifier.
        module.saveMapping(BeanDefinitionKt.indexKey(listDefinition.getPrimaryType(), null, listDefinition.getScopeQualifier()), new FactoryInstanceFactory<>(listDefinition), false);
        RechargeSubmitModelFactory submitFactory = RechargeSubmitModelFactory.INSTANCE;
        List submitTypes = CollectionsKt.emptyList();
        // Reuses the Factory kind set for the first definition.
        BeanDefinition<RechargeSubmitModel> submitDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RechargeSubmitModel.class), null, submitFactory, kind, submitTypes);
        module.saveMapping(BeanDefinitionKt.indexKey(submitDefinition.getPrimaryType(), null, submitDefinition.getScopeQualifier()), new FactoryInstanceFactory<>(submitDefinition), false);
    }
}
