/*
 * Starts a drag from a ComposeViewHost receiver. The second argument supplies the packed size and
 * the third supplies a callback. The host's display density and font scale are combined with both
 * into the DragShadowSpec that is handed to startDrag.
 */
package app.ui.host

import app.draganddrop.DragShadowSpec
import app.geometry.PackedSize
import review.write.functions.TriFunction
import units.DensityImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * ComposeViewHost의 밀도 정보로 드래그 데이터를 만들어 드래그를 시작하는 함수 참조입니다.
 */

class InteractionFunction protected constructor() :
    FunctionReferenceImpl(0, null, null, null, 0), TriFunction {

    override fun invokeWith3(
        p0: Any?,
        p1: Any?,
        p2: Any?,
    ): Any? {
        // 첫 번째 인자는 null만 허용된다
        if (p0 != null) {
            throw ClassCastException()
        }
        val _removedItems = (p1 as PackedSize).packedValue
        @Suppress("UNCHECKED_CAST")
        val getResultSerializer = p2 as Function1<Any?, Any?>
        val container = (receiver as ComposeViewHost)
        val resources = container.context.resources
        // Density and font scale are read from the host's current resources on each call, so they
        // reflect the configuration at the moment the drag starts.
        val removedItems = resources.displayMetrics.density
        val fontScale = resources.configuration.fontScale
        val density = DensityImpl(removedItems, fontScale)
        val d = DragShadowSpec(density, _removedItems, getResultSerializer)
        return ReservationListViewModel.instance.startDrag(container, null, d)
    }

}
