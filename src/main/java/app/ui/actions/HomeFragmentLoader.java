package app.ui.actions;

import jalvitro.mobile.ui.screen.home.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only reads the fragment's view model and hands it to
 * PopupDisplaySuspendLambda. It returns Unit without waiting on anything itself.
 */
public final class HomeFragmentLoader extends af.k implements Function2 {
    public final HomeFragment fragment;

    public HomeFragmentLoader(HomeFragment homeFragment, Ye.a_2 continuation2) {
        super(2, continuation2);
        this.fragment = homeFragment;
    }

    @Override
    public final Ye.a_2 create(Object obj, Ye.a_2 continuation2) {
        // The receiver argument is ignored. Every call builds a fresh instance bound to the same
        // fragment.
        return new HomeFragmentLoader(this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeFragmentLoader) create((zg.G_2) obj, (Ye.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ze.a_2 coroutineSingletons = Ze.a_2.COROUTINE_SUSPENDED;
        Ue.q_2.b(obj);
        HomeFragment homeFragment = this.fragment;
        HomeViewModel homeViewModel = homeFragment.getViewModel();
        zg.I_2.q(androidx.lifecycle.p0_2.i(homeViewModel), null, null, new PopupDisplaySuspendLambda(homeViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
