package in.evrolor.rechargerevesal.viewmodel;

import hf.ParametersHolder;

import in.evrolor.rechargerevesal.MainRepository;

import kf.Scope;

import pc.Function2;

import qc.Lambda;
import qc.Reflection;

final class ViewModelModuleKt$viewModelModule$1$1 extends Lambda<RechargeReversalListModel> implements Function2<Scope, ParametersHolder, RechargeReversalListModel> {
    public static final ViewModelModuleKt$viewModelModule$1$1 INSTANCE = new ViewModelModuleKt$viewModelModule$1$1();

    ViewModelModuleKt$viewModelModule$1$1() {
        super(2);
    }

    @Override
    public final RechargeReversalListModel invoke(Scope scope, ParametersHolder parametersHolder) {
        return new RechargeReversalListModel((MainRepository) scope.i(Reflection.b(MainRepository.class), null, null));
    }
}
