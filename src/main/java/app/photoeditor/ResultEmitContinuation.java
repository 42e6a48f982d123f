/*
 * Holds the suspended state of a ToolTypeMapper emit call. On resume it keeps the value in result
 * and calls emit again with a null item and this object. It returns emit's result unchanged, and
 * that result may be the suspended marker.
 */
package app.photoeditor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultEmitContinuation extends ContinuationImpl {

    public final ToolTypeMapper mapper;

    public Object result;

    public int label;

    public ResultEmitContinuation(ToolTypeMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
