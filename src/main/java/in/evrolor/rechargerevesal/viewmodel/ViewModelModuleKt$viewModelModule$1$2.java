package in.evrolor.rechargerevesal.viewmodel;

import org.koin.core.parameter.ParametersHolder;

import in.evrolor.rechargerevesal.MainRepository;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelModuleKt$viewModelModule$1$2 extends Lambda<RechargeSubmitModel> implements Function2<Scope, ParametersHolder, RechargeSubmitModel> {
    public static final ViewModelModuleKt$viewModelModule$1$2 INSTANCE = new ViewModelModuleKt$viewModelModule$1$2();

    ViewModelModuleKt$viewModelModule$1$2() {
        super(2);
    }

    @Override
    public final RechargeSubmitModel invoke(Scope scope, ParametersHolder parametersHolder) {
        return new RechargeSubmitModel((MainRepository) scope.get(Reflection.getOrCreateKotlinClass(MainRepository.class), null, null));
    }
}
