package in.evrolor.rechargerevesal.viewmodel;

import gf.Module;

import mf.b_2;

public final class ViewModelModuleKt {
    private static final Module viewModelModule = b_2.b(false, false, ViewModelModuleKt$viewModelModule$1.INSTANCE, 3, null);

    public static final Module getViewModelModule() {
        return viewModelModule;
    }
}
