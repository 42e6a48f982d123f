/*
 * A shared function object that returns HomeResumedCollector when the platform reports a main
 * looper and returns SearchViewModel otherwise.
 */
package app.render.core

import android.os.Looper

internal class MainLooperCheck : Function0<Any> {

    override fun invoke(): Any {
        return if (Looper.getMainLooper() != null) {
            HomeResumedCollector
        } else {
            SearchViewModel
        }
    }

    companion object {
        val instance = MainLooperCheck()
    }
}
