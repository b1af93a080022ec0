/*
 * Builds one Koin module from the definitions held in ViewModelModuleDefinitions.INSTANCE when the
 * class loads, and returns it from a static getter.
 */
package in.evrolor.rechargerevesal.viewmodel;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleKt;

public final class ViewModelModuleKt {
    private static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModuleDefinitions.INSTANCE);

    public static final Module getViewModelModule() {
        return viewModelModule;
    }
}
