/*
 * Holds the suspended state of a ToolTypeMapper emit call. On resume, invokeSuspend keeps the
 * resume value in result, then calls emit again with a null item and this object. It hands emit's
 * return value back up, and that value may be the suspended marker.
 */
package app.analyses.loading;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.photoeditor.ToolTypeMapper;

public final class AnalysesLoadingContinuation extends ContinuationImpl {
    public final ToolTypeMapper owner;
    public Object result;
    public int label;

    public AnalysesLoadingContinuation(ToolTypeMapper toolTypeMapper, Continuation continuation) {
        super(continuation);
        this.owner = toolTypeMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
