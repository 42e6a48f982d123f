/*
 * Holds the suspended state of a ToolTypeMapper emit call: the result it is resumed with, a label,
 * and the collector to call back into.
 */
package app.developer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.photoeditor.ToolTypeMapper;

public final class EmitContinuation extends ContinuationImpl {
    public final ToolTypeMapper collector;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling emit again with this continuation and a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public EmitContinuation(ToolTypeMapper toolTypeMapper, Continuation continuation) {
        super(continuation);
        this.collector = toolTypeMapper;
    }
}
