/*
 * Re-attaches the banner visibility tracker's global layout listener to its root RecyclerView each
 * time a list value arrives, as a coroutine body bound to one HomeViewModel. invoke creates a
 * fresh instance through create, which drops the list, and runs invokeSuspend at once. The body
 * never suspends.
 */
package app.ui.actions;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.util.List;

import kotlin.coroutines.Continuation;
import app.ui.layout.BannerVisibilityTracker;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlobalLayoutRegistration extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final HomeViewModel viewModel;

    public GlobalLayoutRegistration(HomeViewModel viewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new GlobalLayoutRegistration(this.viewModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GlobalLayoutRegistration) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The root view is held through a reference that may be absent or cleared. In either case
        // nothing is registered and the call still returns Unit, so a torn-down view is skipped
        // rather than failing.
        BannerVisibilityTracker bannerVisibilityTracker = viewModel.getTargetTracker();
        Reference weakReference = bannerVisibilityTracker.getRootRef();
        if (weakReference != null) {
            RecyclerView recyclerView = (RecyclerView) weakReference.get();
            if (recyclerView != null) {
                ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = bannerVisibilityTracker.getLayoutListener();
                // Registration goes through the RecyclerView's current ViewTreeObserver, fetched
                // fresh on every run.
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
                Unit unit = Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
