/*
 * Holds the suspended state of the fragment's observeTextTool call. On resume it saves the value
 * and calls observeTextTool with this object. It drops that call's return value and always answers
 * COROUTINE_SUSPENDED, so this invokeSuspend never delivers a result to its completion by itself.
 */
package app.photoeditor;

import jalvitro.mobile.photoeditor.PhotoEditFragment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FragmentStepDContinuation extends ContinuationImpl {

    public final PhotoEditFragment fragment;

    public Object result;

    public int label;

    public FragmentStepDContinuation(PhotoEditFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        PhotoEditFragment.observeTextTool(this.fragment, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
