/*
 * Holds the suspended state of the fragment's observeDrawingTool call. On resume it records the
 * value and calls observeDrawingTool with this object. It ignores that call's return value and
 * always reports COROUTINE_SUSPENDED, so this invokeSuspend never hands a result to its completion
 * by itself.
 */
package app.photoeditor;

import jalvitro.mobile.photoeditor.PhotoEditFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FragmentStepEContinuation extends ContinuationImpl {

    public final PhotoEditFragment fragment;

    public Object result;

    public int label;

    public FragmentStepEContinuation(PhotoEditFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        PhotoEditFragment.observeDrawingTool(this.fragment, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
