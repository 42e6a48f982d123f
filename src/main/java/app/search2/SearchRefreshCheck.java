/*
 * Coroutine body that reloads the search events once the stored search time has aged past the
 * configured refresh interval. It reads the view model's search time and the app config's refresh
 * interval in seconds, then asks Constants.ApiRefreshSeconds whether that interval has passed.
 * Only a true answer leads to searchEvents(true, null). The navigator is fetched again just before
 * the deciding check, so that check uses whatever view model the fragment returns at that moment.
 */
package app.search2;

import app.logging.Logger2;

import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.ui.screen.search.SearchFragment;

import java.time.LocalDateTime;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchRefreshCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchFragment fragment;

    public SearchRefreshCheck(SearchFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        return new SearchRefreshCheck(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SearchRefreshCheck) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown, so no refresh check runs after a failure.
        ResultKt.throwOnFailure(result);
        SearchFragment fragment = this.fragment;
        SearchViewModel navigator = fragment.getNavigator();
        // A single shared instance serves both checks below.
        Constants.ApiRefreshSeconds refreshSeconds = Constants.ApiRefreshSeconds.INSTANCE;
        refreshSeconds.isOverRefreshTime(navigator.getSearchNowDateTime(), navigator.getAppState().getAppConfig().getRefreshSearchIntervalInSeconds());
        LocalDateTime lastRefreshTime = fragment.getNavigator().getSearchNowDateTime();
        LocalDateTime now = LocalDateTime.now();
        Objects.toString(lastRefreshTime);
        Objects.toString(now);
        Object[] logArgs = new Object[0];
        Logger2.log(logArgs);
        SearchViewModel currentNavigator = fragment.getNavigator();
        // This check alone decides the reload; when isOverRefreshTime returns false, the results
        // already shown are kept.
        if (refreshSeconds.isOverRefreshTime(currentNavigator.getSearchNowDateTime(), currentNavigator.getAppState().getAppConfig().getRefreshSearchIntervalInSeconds())) {
            fragment.getNavigator().searchEvents(true, null); // past the interval the event results are reloaded, as on the back path
        }
        return Unit.INSTANCE;
    }
}
