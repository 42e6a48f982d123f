/*
 * Flow that passes a source flow through a transforming collector picked by an integer fixed at
 * construction. Each collect wraps the downstream collector in a new TransformCollector or
 * ToolTypeMapper, collects the source into that wrapper and reports completion the way a suspend
 * call does: the suspended marker if the source suspended, Unit otherwise. Nothing is cached
 * between collections, so every collect call builds its own wrapper.
 */
package app.explore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.optionselector.TransformCollector;
import app.photoeditor.ToolTypeMapper;

import kotlin.Unit;

public final class IndexedFlowMapper implements Flow {
    /**
     * Selects the wrapper: 0 to 7 map to TransformCollector codes 19 to 26, 8 maps to code 29, 9
     * and 10 map to ToolTypeMapper 0 and 1, and any other value, negative ones included, falls to
     * ToolTypeMapper 3.
     */
    public final int variant;
    /**
     * Upstream flow; it is collected once per collect call on this mapper, inside the chosen
     * wrapper.
     */
    public final Flow source;

    public IndexedFlowMapper(Flow flowHolder, int i) {
        this.variant = i;
        this.source = flowHolder;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Shared Unit result that branches 1 onward return when the source finished without
        // suspending.
        Unit unit = Unit.INSTANCE;
        // Example: variant 3 builds TransformCollector(collector, 22), while variant 11 reaches
        // the default branch and builds ToolTypeMapper(collector, 3).
        switch (this.variant) {
            case 0:
                // The downstream collector is wrapped, not replaced, so values reach it only
                // through the transformer's emit.
                TransformCollector transformCollector = new TransformCollector(collector, 19);
                Object objCollect = this.source.collect(transformCollector, continuation);
                // Any result other than the suspended marker is normalized to Unit before the
                // check below.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect = Unit.INSTANCE;
                }
                // Same outcome as the other branches, with the test written the other way round:
                // the suspended marker passes through so the caller suspends, and anything else
                // yields Unit.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                TransformCollector transformCollector2 = new TransformCollector(collector, 20);
                Object objCollect2 = this.source.collect(transformCollector2, continuation);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect2 = Unit.INSTANCE;
                }
                return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect2;
            case 2:
                TransformCollector transformCollector3 = new TransformCollector(collector, 21);
                Object objCollect3 = this.source.collect(transformCollector3, continuation);
                if (objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect3 = Unit.INSTANCE;
                }
                return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect3;
            case 3:
                TransformCollector transformCollector4 = new TransformCollector(collector, 22);
                Object objCollect4 = this.source.collect(transformCollector4, continuation);
                if (objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect4 = Unit.INSTANCE;
                }
                return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect4;
            case 4:
                TransformCollector transformCollector5 = new TransformCollector(collector, 23);
                Object objCollect5 = this.source.collect(transformCollector5, continuation);
                if (objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect5 = Unit.INSTANCE;
                }
                return objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect5;
            case 5:
                TransformCollector transformCollector6 = new TransformCollector(collector, 24);
                Object objCollect6 = this.source.collect(transformCollector6, continuation);
                if (objCollect6 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect6 = Unit.INSTANCE;
                }
                return objCollect6 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect6;
            case 6:
                TransformCollector transformCollector7 = new TransformCollector(collector, 25);
                Object objCollect7 = this.source.collect(transformCollector7, continuation);
                if (objCollect7 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect7 = Unit.INSTANCE;
                }
                return objCollect7 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect7;
            case 7:
                TransformCollector transformCollector8 = new TransformCollector(collector, 26);
                Object objCollect8 = this.source.collect(transformCollector8, continuation);
                if (objCollect8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect8 = Unit.INSTANCE;
                }
                return objCollect8 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect8;
            case 8:
                // Code 29, not 27, follows code 26 here.
                TransformCollector transformCollector9 = new TransformCollector(collector, 29);
                Object objCollect9 = this.source.collect(transformCollector9, continuation);
                if (objCollect9 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect9 = Unit.INSTANCE;
                }
                return objCollect9 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect9;
            case 9:
                // From variant 9 on, the wrapper is a ToolTypeMapper with its own small code
                // instead of a TransformCollector.
                ToolTypeMapper toolTypeMapper = new ToolTypeMapper(collector, 0);
                Object objCollect10 = this.source.collect(toolTypeMapper, continuation);
                if (objCollect10 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect10 = Unit.INSTANCE;
                }
                return objCollect10 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect10;
            case 10:
                ToolTypeMapper toolTypeMapper2 = new ToolTypeMapper(collector, 1);
                Object objCollect11 = this.source.collect(toolTypeMapper2, continuation);
                if (objCollect11 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect11 = Unit.INSTANCE;
                }
                return objCollect11 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect11;
            default:
                // Reached by every variant outside 0 to 10, and it always uses code 3.
                ToolTypeMapper toolTypeMapper3 = new ToolTypeMapper(collector, 3);
                Object objCollect12 = this.source.collect(toolTypeMapper3, continuation);
                if (objCollect12 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect12 = Unit.INSTANCE;
                }
                return objCollect12 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : objCollect12;
        }
    }
}
