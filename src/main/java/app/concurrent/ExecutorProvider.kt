/*
 * Builds a coroutine launcher from one of four qualified Executors held in a Firebase component
 * container. The type value picks the executor: Blocking, Lightweight, Background or UiThread. The
 * companion keeps one shared factory per type, so registration code can pass these by name instead
 * of constructing new ones.
 */
package app.concurrent

import com.google.firebase.components.ComponentContainer as s_2

import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import app.coroutines.CoroutineLauncher

import java.util.concurrent.Executor

/**
 * 0 selects Blocking, 1 Lightweight and 2 Background; every other value, including 3, selects
 * UiThread.
 */
class ExecutorProvider(val type: Int) : ComponentFactory<Any?> {

    override fun create(container: s_2): Any? {
        when (type) {
            0 -> {
                // The lookup is keyed by both the qualifier annotation and the Executor type, so
                // each branch gets a distinct registered executor.
                val executor = container.get(Qualified(Blocking::class.java, Executor::class.java))
                return CoroutineLauncher.fromExecutor(executor as Executor)
            }
            1 -> {
                val executor = container.get(Qualified(Lightweight::class.java, Executor::class.java))
                return CoroutineLauncher.fromExecutor(executor as Executor)
            }
            2 -> {
                val executor = container.get(Qualified(Background::class.java, Executor::class.java))
                return CoroutineLauncher.fromExecutor(executor as Executor)
            }
            else -> {
                val executor = container.get(Qualified(UiThread::class.java, Executor::class.java))
                return CoroutineLauncher.fromExecutor(executor as Executor)
            }
        }
    }

    companion object {
        @JvmField
        val blockingExecutor = ExecutorProvider(0)
        @JvmField
        val lightweightExecutor = ExecutorProvider(1)
        @JvmField
        val backgroundExecutor = ExecutorProvider(2)
        @JvmField
        val uiExecutor = ExecutorProvider(3)
    }
}
