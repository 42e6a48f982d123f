/*
 * Buffers up to 512 events; enqueue drops an event silently once the queue is full.
 */
package analytics3

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    val lock = Any()
    val queue = ArrayBlockingQueue<AnalyticsEvent>(512)
    fun enqueue(event: AnalyticsEvent) {
        synchronized(lock) {
            queue.offer(event)
        }
    }
}
