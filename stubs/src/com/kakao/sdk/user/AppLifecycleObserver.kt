// Stand-in for the Kakao SDK (not served here): the process lifecycle observer the app registers
// (it looks up the static getInstance by reflection). It keeps whether the app is in the foreground.
package com.kakao.sdk.user

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver : LifecycleEventObserver {
    @Volatile
    var isForeground: Boolean = false
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> isForeground = true
            Lifecycle.Event.ON_STOP -> isForeground = false
            else -> Unit
        }
    }

    companion object {
        private val shared by lazy { AppLifecycleObserver() }

        @JvmStatic
        fun getInstance(): AppLifecycleObserver = shared
    }
}
