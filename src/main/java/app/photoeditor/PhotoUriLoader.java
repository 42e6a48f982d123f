/*
 * Coroutine body that rebuilds the edit for every photo held by the editor view model. create
 * binds a fresh copy to the same view model, and invoke runs that copy with Unit. invokeSuspend
 * walks the photo URIs in order, builds an edit from each one and stores it at that photo's
 * position. It never suspends and returns Unit after the loop.
 */
package app.photoeditor;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PhotoUriLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel host;

    public PhotoUriLoader(EditorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.host = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhotoUriLoader(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PhotoUriLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any edit is
        // touched.
        ResultKt.throwOnFailure(obj);
        EditorViewModel viewModel = this.host;
        var index = 0;

        for (Object item : viewModel.getPhotoUris()) {
            int next = index + 1;
            // The index turns negative only after passing Integer.MAX_VALUE, and in that case the
            // loop stops with an exception rather than writing to a negative slot.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Uri uri = (Uri) item;
            // For URIs [a, b] this calls updateEdit(0, createEdit(a), false) and then
            // updateEdit(1, createEdit(b), false). An empty list makes no calls.
            viewModel.updateEdit(index, viewModel.createEdit(uri), false);
            index = next;
        }

        return Unit.INSTANCE;
    }
}
