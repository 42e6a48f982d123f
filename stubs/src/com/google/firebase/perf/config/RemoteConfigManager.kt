// Stand-in for Firebase Performance (not served here): the settings Performance reads from
// Remote Config. Nothing is fetched; values set with put are answered.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun getString(key: String): String? = values[key]

    fun getLong(key: String): Long? = values[key]?.toLongOrNull()

    fun getBoolean(key: String): Boolean? = values[key]?.toBooleanStrictOrNull()

    companion object {
        private val shared by lazy { RemoteConfigManager() }

        @JvmStatic
        fun getInstance(): RemoteConfigManager = shared
    }
}
