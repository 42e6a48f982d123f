/*
 * Wraps the source flow held by a FlowHolder so that each collection passes values through a
 * MappedFlowCollector whose mode is picked from index. collect builds a new wrapper around the
 * downstream collector on every call and hands it to the source, so nothing is shared between
 * collections. The result is either the suspension marker, passed up so the caller resumes later,
 * or Unit once the source finishes.
 */
package app.main;

import app.collectors.MappedFlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flow.FlowHolder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/**
 * Collects the upstream flow through a {@link MappedFlowCollector} variant chosen by {@code index}.
 */
public final class OffsetFlowCollector implements Flow {
    /**
     * Its source field is the flow actually collected; this class adds only the wrapping.
     */
    public final FlowHolder upstream;
    /**
     * Selects the wrapper mode; it is fixed at construction and read on every collect.
     */
    public final int index;

    public OffsetFlowCollector(FlowHolder flowHolder, int i) {
        this.index = i;
        this.upstream = flowHolder;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Indexes 0 to 10 map to mode index plus 2, so index 4 gives mode 6; index 11 gives 14,
        // which means mode 13 is never chosen here.
        switch (this.index) {
            case 0:
                Object collect = this.upstream.source.collect(new MappedFlowCollector(collector, 2), continuation);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller's continuation resume
                // when the source completes; any other return means collection ended and is
                // reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.source.collect(new MappedFlowCollector(collector, 3), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.source.collect(new MappedFlowCollector(collector, 4), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.source.collect(new MappedFlowCollector(collector, 5), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.upstream.source.collect(new MappedFlowCollector(collector, 6), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                Object collect6 = this.upstream.source.collect(new MappedFlowCollector(collector, 7), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            case 6:
                Object collect7 = this.upstream.source.collect(new MappedFlowCollector(collector, 8), continuation);
                return collect7 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
            case 7:
                Object collect8 = this.upstream.source.collect(new MappedFlowCollector(collector, 9), continuation);
                return collect8 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect8 : Unit.INSTANCE;
            case 8:
                Object collect9 = this.upstream.source.collect(new MappedFlowCollector(collector, 10), continuation);
                return collect9 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect9 : Unit.INSTANCE;
            case 9:
                Object collect10 = this.upstream.source.collect(new MappedFlowCollector(collector, 11), continuation);
                return collect10 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect10 : Unit.INSTANCE;
            case 10:
                Object collect11 = this.upstream.source.collect(new MappedFlowCollector(collector, 12), continuation);
                return collect11 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect11 : Unit.INSTANCE;
            case 11:
                Object collect12 = this.upstream.source.collect(new MappedFlowCollector(collector, 14), continuation);
                return collect12 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect12 : Unit.INSTANCE;
            // Every index outside 0 to 11, negatives included, falls here and uses mode 15.
            default:
                Object collect13 = this.upstream.source.collect(new MappedFlowCollector(collector, 15), continuation);
                return collect13 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect13 : Unit.INSTANCE;
        }
    }
}
