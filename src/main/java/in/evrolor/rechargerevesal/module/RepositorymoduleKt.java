package in.evrolor.rechargerevesal.module;

import df.e_2;
import df.f_2;

import fc.s_2;

import gf.a_2;

import in.evrolor.rechargerevesal.APIHelper;
import in.evrolor.rechargerevesal.MainRepository;

import java.util.List;

import kf.c_2;

import pc.l_2;
import pc.p_2;

import qc.x_2;

/**
 * MainRepository depends on an APIHelper definition being registered in the same container, as
 * appModule does.
 */
public final class RepositorymoduleKt {
    private static final a_2 repoModule = mf.b_2.b(false, false, new l_2<a_2, s_2>() {
        @Override
        public s_2 invoke(a_2 module) {
            qc.l_2.f(module, "$this$module");
            p_2<c_2, hf.a_2, MainRepository> definition = new p_2<c_2, hf.a_2, MainRepository>() {
                @Override
                public MainRepository invoke(c_2 scope, hf.a_2 parameters) {
                    qc.l_2.f(scope, "$this$single");
                    qc.l_2.f(parameters, "it");
                    // The APIHelper is resolved when the repository is first requested, not when
                    // this module is built.
                    return new MainRepository((APIHelper) scope.i(x_2.b(APIHelper.class), null, null));
                }
            };
            // With kind Single, every lookup shares one MainRepository, and that instance keeps
            // the APIHelper it was built with.
            e_2 kind = e_2.Single;
            f_2 options = module.e(false, false);
            if_.a_2 qualifier = module.b();
            List list = gc.h_2.f();
            df.a_2<MainRepository> beanDefinition = new df.a_2<MainRepository>(qualifier, x_2.b(MainRepository.class), null, definition, kind, list, options, null, 128, null);
            gf.b_2.a(module.a(), beanDefinition);
            return s_2.a;
        }
    }, 3, null);

    public static final a_2 getRepoModule() {
        return repoModule;
    }
}
