/*
 * Wraps a StateFlow so that collecting it hands each upstream value to a collector built around
 * the downstream one. The constructor's int picks that collector: ids 0 to 4 use
 * TransformCollector with 4, 6, 11, 12 or 27, id 5 uses ToolTypeMapper with 5, and any other id
 * uses ToolTypeMapper with 6.
 */
package app.signup;

import app.optionselector.TransformCollector;
import app.photoeditor.ToolTypeMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the source flow through a collector chosen by the variant id
public final class MappedFlow implements Flow {
    public final /* synthetic */ int $r8$classId;
    /**
     * The upstream state flow; each collect call subscribes to it again.
     */
    public final kotlinx.coroutines.flow.StateFlow $this_transform;

    public /* synthetic */ MappedFlow(kotlinx.coroutines.flow.StateFlow stateHolder, int i) {
        this.$r8$classId = i;
        this.$this_transform = stateHolder;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.$r8$classId) {
            case 0:
                // COROUTINE_SUSPENDED is returned whatever the upstream collect returns; a
                // StateFlow collection does not complete normally, so no result of it is passed
                // on.
                this.$this_transform.collect(new TransformCollector(flowCollector, 4), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                this.$this_transform.collect(new TransformCollector(flowCollector, 6), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                this.$this_transform.collect(new TransformCollector(flowCollector, 11), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                this.$this_transform.collect(new TransformCollector(flowCollector, 12), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                this.$this_transform.collect(new TransformCollector(flowCollector, 27), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                this.$this_transform.collect(new ToolTypeMapper(flowCollector, 5), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.$this_transform.collect(new ToolTypeMapper(flowCollector, 6), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
