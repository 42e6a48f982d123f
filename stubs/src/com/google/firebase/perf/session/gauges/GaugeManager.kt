// Stand-in for Firebase Performance (not served here): the gauge (CPU/memory) collector. It
// collects nothing; it keeps which session it was asked to collect for.
package com.google.firebase.perf.session.gauges

import com.google.firebase.perf.session.PerfSession

class GaugeManager private constructor() {
    @Volatile
    var collectingFor: String? = null
        private set

    fun startCollectingGauges(session: PerfSession) {
        collectingFor = session.sessionId
    }

    fun stopCollectingGauges() {
        collectingFor = null
    }

    companion object {
        private val shared by lazy { GaugeManager() }

        @JvmStatic
        fun getInstance(): GaugeManager = shared
    }
}
