/*
 * Wraps another PermitScope so that each withPermit call first checks, under the lock of its own
 * PermitQueue, whether that queue is open. If the queue is not open, the caller parks its
 * continuation in the queue's entries before it runs the block through the delegate.
 */
package app.render.core

import app.sync.PermitQueue
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MutexContextElement(private val delegate: PermitScope) : PermitScope {

    private val queue = PermitQueue(6)

    override suspend fun <R> withPermit(block: suspend () -> R): R {
        val isOpen = synchronized(queue.lock) { queue.open }
        if (!isOpen) {
            // Wait until the queue is opened; a cancelled waiter is dropped from the queue
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(queue.lock) {
                    (queue.entries as ArrayList<Any?>).add(continuation)
                }
                continuation.invokeOnCancellation {
                    synchronized(queue.lock) {
                        (queue.entries as ArrayList<Any?>).remove(continuation)
                    }
                }
            }
        }
        // This line is reached when the queue was already open and also after a parked caller
        // resumes. Cancellation throws out of the suspension instead, so the delegate is not
        // called.
        return delegate.withPermit(block)
    }
}
