/*
 * Base class whose four constructors fill the same three untyped fields in different ways and
 * record which constructor ran in kind. Later methods cast those fields to the types their
 * constructor stored, so each method fits only some kinds. The no-arg form sets up a counter, a
 * flag and a PermitQueue for runCancellable. The root form gives a stack, where push saves
 * current, pop restores it and reset returns to the root. Subclasses supply the tree edits, flush,
 * root and onClear.
 */
package app.render.core

import app.cache.CancellableTask
import app.files.FilePath
import app.metrics.FrameData
import app.metrics.JankStats
import app.metrics.MetricsStateHolder
import app.options.Options
import app.security.CancelListener
import app.source.FlowSource
import app.sync.PermitQueue
import javax.xml.transform.Transformer
import android.view.Choreographer
import android.view.View
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import exception.MessageException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class NodeApplier {

    // Tells which constructor built this instance
    private val kind: Int

    /**
     * What this holds depends on kind: the counter for kind 2, the options for 1, the
     * MetricsStateHolder for 3, and the top of the push/pop stack for 0.
     */
    internal var current: Any?

    private val onDraw: Any?

    private val queue: Any?

    constructor() {
        kind = 2
        current = AtomicInteger(0)
        onDraw = AtomicBoolean(false)
        queue = PermitQueue(10)
    }

    constructor(source: FlowSource, options: Options, transformer: Transformer) {
        kind = 1
        queue = source
        current = options
        onDraw = transformer
    }

    /**
     * Kind 3 holds the view only weakly and keeps its list in onDraw, and the same list also goes
     * to a FrameData.
     */
    constructor(jankStats: JankStats, view: View) {
        kind = 3
        queue = WeakReference(view)
        Choreographer.getInstance()
        // Walk up to the root of the view hierarchy
        var rootView = view
        // Climbs while the parent is itself a View, so it stops at the first ancestor whose parent
        // is not a View.
        var parent = view.parent
        while (parent is View) {
            rootView = parent
            parent = rootView.parent
        }
        // Every view under the same root reuses the holder stored in this tag, and only the first
        // view creates it.
        var tag = rootView.getTag(R.id.jank_stats_root_data_tag)
        if (tag == null) {
            tag = MetricsStateHolder()
            rootView.setTag(R.id.jank_stats_root_data_tag, tag)
        }
        current = tag as MetricsStateHolder
        onDraw = ArrayList<Any?>()
        FrameData(0L, 0L, false, onDraw as ArrayList<Any?>)
    }

    /**
     * Kind 0 keeps the root in queue so that reset can return to it, and it starts with an empty
     * stack.
     */
    constructor(root: Any?) {
        kind = 0
        queue = root
        onDraw = ArrayList<Any?>()
        current = root
    }

    companion object {
        internal var lastUsedId = -1L
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 1 prints its root path; every other kind uses the default Object text.
            1 -> this::class.java.simpleName + ": " + root()
            else -> super.toString()
        }
    }

    fun runCancellable(executor: Executor?, callable: Callable<*>?, cancellationToken: CancellationToken): Task<*> {
        // Requires the count to be above zero, which only a kind-2 instance can meet; a zero count
        // throws IllegalStateException.
        Preconditions.checkState((current as AtomicInteger).get() > 0)
        // A token that is already cancelled leads straight to a cancelled Task, and nothing is
        // queued.
        if (cancellationToken.isCancellationRequested) {
            return Tasks.forCanceled<Object>()
        }
        val cancellationTokenSource = CancellationTokenSource()
        // The returned task is built on a new token source, which also goes to the listener and
        // the queued task together with the caller's token.
        val taskCompletionSource = TaskCompletionSource<Any>(
            cancellationTokenSource.getToken()
        )
        val callback = CancelListener(
            executor, cancellationToken,
            cancellationTokenSource, taskCompletionSource
        )
        val jankJankState = CancellableTask(this, cancellationToken, cancellationTokenSource, callable, taskCompletionSource)
        (queue as PermitQueue).enqueue(jankJankState, callback)
        return taskCompletionSource.getTask()
    }

    abstract fun root(): FilePath

    /**
     * Saves the old current on the stack first so that a later pop restores it. For example,
     * starting from root, push(a) and then push(b) leave the stack as [root, a] with current set
     * to b.
     */
    fun push(value: Any?) {
        (onDraw as ArrayList<Any?>).add(current)
        current = value
    }

    fun getCurrent(): Any? {
        return current
    }

    open fun onEndChanges() {
    }

    abstract fun insertTopDown(index: Int, instance: Any?)

    abstract fun insertBottomUp(index: Int, instance: Any?)

    @Throws(MessageException::class)
    abstract fun flush()

    abstract fun move(from: Int, count: Int, to: Int)

    abstract fun remove(index: Int, count: Int)

    fun pop() {
        val stack = onDraw as ArrayList<Any?>
        // Popping when nothing was pushed reports the failure and then throws, so push and pop
        // calls must come in pairs.
        if (stack.isEmpty()) {
            ListItemEvent.fail("empty stack")
            throw NullPointerException()
        }
        // Takes the last entry, which matches the order in which push appends.
        current = stack.removeAt(stack.size - 1)
    }

    /**
     * Empties the stack and sets current back to the value kept in queue, which for kind 0 is the
     * root, and only then runs the subclass hook.
     */
    fun reset() {
        (onDraw as ArrayList<*>).clear()
        current = queue
        onClear()
    }

    abstract fun onClear()
}
