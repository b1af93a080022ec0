package in.evrolor.rechargerevesal.viewmodel;

import df.BeanDefinition;
import df.Kind;
import df.Options;
import df.d_2;

import fc.Unit;

import gc.CollectionsKt;

import gf.Module;
import gf.b_2;

import java.util.List;

import pc.Function1;

import qc.Lambda;
import qc.Reflection;

final class ViewModelModuleKt$viewModelModule$1 extends Lambda implements Function1 {
    public static final ViewModelModuleKt$viewModelModule$1 INSTANCE = new ViewModelModuleKt$viewModelModule$1();

    ViewModelModuleKt$viewModelModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Module) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Module module) {
        ViewModelModuleKt$viewModelModule$1$1 listFactory = ViewModelModuleKt$viewModelModule$1$1.INSTANCE;
        Options listOptions = Module.f(module, false, false, 2, null);
        d_2 definitionDefaults = d_2.a;
        if_.a_2 listScope = module.b();
        List listTypes = CollectionsKt.emptyList();
        Kind kind = Kind.Factory;
        BeanDefinition<RechargeReversalListModel> listDefinition = new BeanDefinition<>(listScope, Reflection.b(RechargeReversalListModel.class), null, listFactory, kind, listTypes, listOptions, null, 128, null);
        b_2.a(module.a(), listDefinition);
        ue.a_2.a(listDefinition);
        ViewModelModuleKt$viewModelModule$1$2 submitFactory = ViewModelModuleKt$viewModelModule$1$2.INSTANCE;
        Options submitOptions = Module.f(module, false, false, 2, null);
        if_.a_2 submitScope = module.b();
        List submitTypes = CollectionsKt.emptyList();
        BeanDefinition<RechargeSubmitModel> submitDefinition = new BeanDefinition<>(submitScope, Reflection.b(RechargeSubmitModel.class), null, submitFactory, kind, submitTypes, submitOptions, null, 128, null);
        b_2.a(module.a(), submitDefinition);
        ue.a_2.a(submitDefinition);
    }
}
