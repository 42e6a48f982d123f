// Stand-in for Firebase Remote Config (not served here): answers the values a run gives it, as
// its console would have them (the JSON object in the file -Dremoteconfig.values names: key to value,
// a JSON object or list kept as its text), else the defaults set with setDefaultsAsync. Nothing is
// fetched (no network), so fetchAndActivate answers false and no update is ever announced.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {
    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds
    val fetchTimeoutInSeconds: Long = builder.fetchTimeoutInSeconds

    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
            private set
        var fetchTimeoutInSeconds: Long = 60
            private set

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Minimum interval between fetches has to be a non-negative number. $seconds is an invalid argument" }
            minimumFetchIntervalInSeconds = seconds
        }

        fun setFetchTimeoutInSeconds(seconds: Long): Builder = apply {
            require(seconds >= 0) { "Fetch connection timeout has to be a non-negative number. $seconds is an invalid argument" }
            fetchTimeoutInSeconds = seconds
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(this)
    }
}

/** The keys whose values changed in an update. */
abstract class ConfigUpdate {
    abstract val updatedKeys: Set<String>
}

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: Exception)
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val listeners = java.util.concurrent.CopyOnWriteArraySet<ConfigUpdateListener>()

    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Replaces the defaults; values are kept as their strings. */
    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        this.defaults.clear()
        for ((key, value) in defaults) if (value != null) this.defaults[key] = value.toString()
        return Tasks.forResult(null)
    }

    /** Nothing is fetched here: answers false (no new values were activated). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Nothing was fetched, so there is nothing to activate: answers false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** The run's values and the file state they were read at (path, time, size): read again when it changes. */
    private var given: Pair<List<Any>, Map<String, String>> = emptyList<Any>() to emptyMap()

    private fun givenValues(): Map<String, String> = synchronized(this) {
        val file = System.getProperty("remoteconfig.values")?.let { java.io.File(it) }?.takeIf { it.isFile } ?: return emptyMap()
        val stamp = listOf(file.path, file.lastModified(), file.length())
        if (given.first != stamp) {
            given = stamp to com.google.gson.JsonParser.parseString(file.readText()).asJsonObject.entrySet()
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        }
        given.second
    }

    private fun value(key: String): String? = givenValues()[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getBoolean(key: String): Boolean =
        value(key)?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    fun getAll(): Map<String, String> = HashMap(defaults) + givenValues()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners += listener
        return ConfigUpdateListenerRegistration { listeners -= listener }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
