package in.evrolor.rechargerevesal.viewmodel;

import hf.ParametersHolder;

import in.evrolor.rechargerevesal.MainRepository;

import kf.Scope;

import pc.Function2;

import qc.Lambda;
import qc.Reflection;

final class ViewModelModuleKt$viewModelModule$1$2 extends Lambda<RechargeSubmitModel> implements Function2<Scope, ParametersHolder, RechargeSubmitModel> {
    public static final ViewModelModuleKt$viewModelModule$1$2 INSTANCE = new ViewModelModuleKt$viewModelModule$1$2();

    ViewModelModuleKt$viewModelModule$1$2() {
        super(2);
    }

    @Override
    public final RechargeSubmitModel invoke(Scope scope, ParametersHolder parametersHolder) {
        return new RechargeSubmitModel((MainRepository) scope.i(Reflection.b(MainRepository.class), null, null));
    }
}
