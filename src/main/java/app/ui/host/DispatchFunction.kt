/*
 * Packs five single-argument lambdas into one class: kind picks the behavior, and the companion
 * holds one shared instance per kind. Kinds 0 to 2 only cast their argument and return Unit, true
 * or false. Kind 3 checks a tree node's semantics configuration, and any other kind hands the
 * argument to FallbackHandler.
 */
package app.ui.host

import android.content.res.Configuration
import app.filter.FilterSubject
import javax.swing.tree.TreeNode
import app.predicate.PredicateSubject
import app.semantics.SemanticsKeys
import kotlin.jvm.functions.Function1

/**
 * kind 값에 따라 서로 다른 동작을 하는 단일 인자 람다입니다.
 */

class DispatchFunction(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        val configChangeListener: DispatchFunction = DispatchFunction(1, 0)
        val alwaysTrue: DispatchFunction = DispatchFunction(1, 1)
        val alwaysFalse: DispatchFunction = DispatchFunction(1, 2)
        val hasSemanticsKey: DispatchFunction = DispatchFunction(1, 3)
        val fallbackInvoker: DispatchFunction = DispatchFunction(1, 4)
    }

    override fun invoke(p1: Any?): Any? = when (this.kind) {
        // The argument is unused in kinds 0 to 2, but the cast still throws when it is null or of
        // the wrong type.
        0 -> { val configuration = p1 as Configuration; Unit }
        1 -> { val viewModelStoreHolder = p1 as PredicateSubject; true }
        2 -> { val subject = p1 as FilterSubject; false }
        3 -> {
            val config = (p1 as TreeNode).semanticsConfig()
            // The result is true only when the config exists, is merging and contains targetKey; a
            // null config gives false.
            config != null && config.isMerging && config.entries.containsKey(SemanticsKeys.targetKey)
        }
        else -> FallbackHandler.handle(p1)
    }
}
