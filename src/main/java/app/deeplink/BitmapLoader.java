/*
 * Runs as a coroutine body that loads the image at a URL as a Bitmap through Glide and returns it,
 * or null. create copies the context and URL into a new instance bound to the given continuation,
 * invoke runs invokeSuspend on that copy, and invokeSuspend does the whole load in one pass
 * without suspending. target.get() blocks the calling thread, so this body needs a thread that may
 * block.
 */
package app.deeplink;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.request.FutureTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String url;

    public BitmapLoader(Context context, String str, Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation);
        this.context = context;
        this.url = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapLoader(this.context, this.url, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the load only starts after a successful
        // resume.
        ResultKt.throwOnFailure(obj);
        // Blocks until the bitmap is delivered; null on any failure.
        Bitmap bitmap;
        try {
            // asBitmap() makes Glide decode the result to a Bitmap rather than a Drawable.
            RequestBuilder<Bitmap> load = Glide.with(this.context).asBitmap().load(this.url);
            FutureTarget<Bitmap> target = load.submit();
            bitmap = target.get();
        } catch (Exception e) {
            // Failures of the request and interruptions while waiting both land here; the stack
            // trace is printed and the caller sees null.
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
