/*
 * Acts as a coroutine body bound to a home fragment that starts the popup work in the fragment's
 * view model scope instead of running it here. invoke creates a fresh copy for the given
 * continuation and runs it straight away. invokeSuspend never suspends and returns Unit once the
 * launch call returns.
 */
package app.ui.actions;

import jalvitro.mobile.ui.screen.home.HomeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeFragmentLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public HomeFragmentLoader(HomeFragment homeFragment, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.fragment = homeFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new HomeFragmentLoader(this.fragment, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeFragmentLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        HomeViewModel homeViewModel = homeFragment.getViewModel();
        // The popup coroutine is launched into the home view model's viewModelScope, so its
        // lifetime follows that view model rather than this body. Its result is not awaited here,
        // and the trailing 3 is passed to CoroutineLauncher.launch as given.
        app.coroutines.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), null, null, new PopupDisplaySuspendLambda(homeViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
