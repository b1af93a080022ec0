/*
 * Registers MainRepository in Koin as a singleton built from the APIHelper that the container
 * resolves. The APIHelper comes from the app module, so both modules must be loaded together.
 * Otherwise the scope.get call fails the first time MainRepository is requested.
 */
package in.evrolor.rechargerevesal.module;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import org.koin.core.module.Module;

import in.evrolor.rechargerevesal.APIHelper;
import in.evrolor.rechargerevesal.MainRepository;

import java.util.List;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

public final class RepositorymoduleKt {
    private static final Module repoModule = org.koin.dsl.ModuleKt.module(false, false, new Function1<Module, Unit>() {
        @Override
        public Unit invoke(Module module) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
            Function2<Scope, org.koin.core.parameter.ParametersHolder, MainRepository> definition = new Function2<Scope, org.koin.core.parameter.ParametersHolder, MainRepository>() {
                @Override
                public MainRepository invoke(Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
                    // The APIHelper is looked up by type with no qualifier or parameters, so it
                    // matches the singleton registered in the app module.
                    return new MainRepository((APIHelper) scope.get(Reflection.getOrCreateKotlinClass(APIHelper.class), null, null));
                }
            };
            // As a singleton, one MainRepository and the APIHelper it holds are shared by everyone
            // who resolves it.
            Kind kind = Kind.Singleton;
            List list = kotlin.collections.CollectionsKt.emptyList();
            BeanDefinition<MainRepository> beanDefinition = new BeanDefinition<MainRepository>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MainRepository.class), null, definition, kind, list);
            // The key pairs the MainRepository type with a null qualifier and the root scope,
            // matching a plain get of MainRepository.
            module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, beanDefinition.getScopeQualifier()), new SingleInstanceFactory<MainRepository>(beanDefinition), false);
            return Unit.INSTANCE;
        }
    });

    public static final Module getRepoModule() {
        return repoModule;
    }
}
