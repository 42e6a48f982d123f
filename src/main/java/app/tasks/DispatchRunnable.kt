/*
 * Puts three unrelated deferred actions in one Runnable, and each constructor fixes kind, which
 * run switches on. The meaning of target, payload and pending depends on kind: for kind 0, pending
 * means dismiss once settled, and for kind 1 it means already ran.
 */
package app.tasks

import D1.a0_2
import G.i_2
import android.view.View
import androidx.lifecycle.I_2
import androidx.lifecycle.x_2
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.WeakHashMap

class DispatchRunnable : Runnable {
    val kind: Int
    val target: Any
    val payload: Any
    var pending: Boolean

    /**
     * Kind 1 runs the call on the registry at most once.
     */
    constructor(
        registry: I_2,
        event: x_2,
    ) {
        this.kind = 1
        this.target = registry
        this.payload = event
        this.pending = false
    }

    /**
     * Kind 0 stores the behaviour in payload and the view in target, the reverse of the parameter
     * order.
     */
    constructor(
        behavior: SwipeDismissBehavior<*>,
        view: View,
        flag: Boolean,
    ) {
        this.kind = 0
        this.payload = behavior
        this.target = view
        this.pending = flag
    }

    constructor(
        executor: v.o_2,
        runner: i_2,
    ) {
        // For kind 2, run reads only target, as an i_2.
        this.kind = 2
        this.payload = executor
        this.pending = false
        this.target = runner
    }

    override fun run() {
        val payloadObj = payload
        val targetObj = target
        when (kind) {
            0 -> {
                val behavior = payloadObj as SwipeDismissBehavior<*>
                val dragHelper = behavior.a
                val view = targetObj as View
                // While the behaviour's helper reports f() true, the runnable reposts itself on
                // the view's next animation frame, so the check repeats until it returns false.
                if (dragHelper != null && dragHelper.f()) {
                    val views: WeakHashMap<*, *> = a0_2.a
                    view.postOnAnimation(this)
                } else if (pending) {
                    val dismissAction = behavior.b
                    if (dismissAction != null) {
                        dismissAction.dismiss(view)
                    }
                }
            }
            1 -> {
                if (!pending) {
                    val state = targetObj as I_2
                    val lifecycleState = payloadObj as x_2
                    state.f(lifecycleState)
                    // Sets the flag after the call, so later runs of the same instance do nothing.
                    pending = true
                }
            }
            else -> {
                // Wraps this runnable in a da.a_2 built with 15 and passes that to the target's
                // execute.
                val task = da.a_2(this, 15)
                val executor = targetObj as i_2
                executor.execute(task)
            }
        }
    }
}
