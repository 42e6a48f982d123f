/*
 * Reads JSON strings from Firebase remote config and turns each into a typed config model with
 * Gson. Every getter follows the same path: it builds a flavor-specific key with
 * getRemoteConfigKey. On the develop flavor it reads that key first and falls back to the bare key
 * when the value is empty, while other flavors read only the bare key. The string is then trimmed
 * and parsed, and a parse exception becomes null, except for allowed hosts, which fall back to
 * Constants.DEFAULT_ALLOWED_HOST. The class holds no state, so each call re-reads and re-parses.
 */
package app.remoteconfig

import com.google.gson.Gson
import app.common2.CommonUtils
import app.logging.Logger2 as Logger
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost
import jalvitro.mobile.domain.model.network.remoteconfig.response.AppConfiguration
import jalvitro.mobile.domain.model.network.remoteconfig.response.DeveloperMode
import jalvitro.mobile.domain.model.network.remoteconfig.response.ExperimentUsabilityChange
import jalvitro.mobile.domain.model.network.remoteconfig.response.RemoteConfigServerHealth
import jalvitro.mobile.domain.model.network.remoteconfig.response.ShareMessageFormat

/**
 * Second name for the same class, so code written against either name shares one implementation.
 */
typealias RemoteConfigsManager = RemoteConfigReaderKt

class RemoteConfigReaderKt {
fun isAppcheckTokenEnabled(): Boolean {
    val key = Constants.RemoteConfigs.getRemoteConfigKey("app_configuration")
    val isDev = Constants.DeployFlavor.isDevelopFlavor("globalProduct")

    // Example: on the develop flavor with an empty flavor-specific value, the read goes to
    // "app_configuration". With a non-empty one, Logger.log() is called and the flavor-specific
    // key is read again and used.
    val raw = if (isDev) {
        val default = CommonUtils.getFirebaseApp().getString(key)
        if (default.isNotEmpty()) {
            Logger.log()
            CommonUtils.getFirebaseApp().getString(key)
        } else {
            CommonUtils.getFirebaseApp().getString("app_configuration")
        }
    } else {
        CommonUtils.getFirebaseApp().getString("app_configuration")
    }

    // Trimming drops surrounding whitespace before parsing; malformed JSON throws, and the catch
    // treats it like a missing config.
    val config = try {
        Gson().fromJson(raw.trim(), AppConfiguration::class.java)
    } catch (e: Exception) {
        null
    }
    // A null config, from a failed parse or from blank input for which Gson returns null, yields
    // false, so the result is true only when enableAppcheckToken() returns true.
    return config?.enableAppcheckToken() == true
}

fun getExperimentUsabilityChange(): ExperimentUsabilityChange? {
    val key = Constants.RemoteConfigs.getRemoteConfigKey("experiment_usability_change")
    val raw = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
        val default = CommonUtils.getFirebaseApp().getString(key)
        if (default.isNotEmpty()) {
            Logger.log()
            CommonUtils.getFirebaseApp().getString(key)
        } else {
            CommonUtils.getFirebaseApp().getString("experiment_usability_change")
        }
    } else {
        CommonUtils.getFirebaseApp().getString("experiment_usability_change")
    }
    // Null comes back both when parsing throws and when Gson finds no JSON content, so callers
    // must treat null as no configuration.
    return try {
        Gson().fromJson(raw.trim(), ExperimentUsabilityChange::class.java)
    } catch (e: Exception) {
        null
    }
}

fun getAllowedHost(): AllowedHost {
    val key = Constants.RemoteConfigs.getRemoteConfigKey("allowed_host")
    val raw = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
        val default = CommonUtils.getFirebaseApp().getString(key)
        if (default.isNotEmpty()) {
            Logger.log()
            CommonUtils.getFirebaseApp().getString(key)
        } else {
            CommonUtils.getFirebaseApp().getString("allowed_host")
        }
    } else {
        CommonUtils.getFirebaseApp().getString("allowed_host")
    }
    return try {
        // The elvis covers Gson returning null for blank input, and the catch covers malformed
        // JSON, so this getter never returns null.
        Gson().fromJson(raw.trim(), AllowedHost::class.java) ?: Constants.DEFAULT_ALLOWED_HOST
    } catch (e: Exception) {
        Constants.DEFAULT_ALLOWED_HOST
    }
}

fun getDeveloperMode(): DeveloperMode? {
    val key = Constants.RemoteConfigs.getRemoteConfigKey("developer_mode")
    val raw = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
        val default = CommonUtils.getFirebaseApp().getString(key)
        if (default.isNotEmpty()) {
            Logger.log()
            CommonUtils.getFirebaseApp().getString(key)
        } else {
            CommonUtils.getFirebaseApp().getString("developer_mode")
        }
    } else {
        CommonUtils.getFirebaseApp().getString("developer_mode")
    }
    return try {
        Gson().fromJson(raw.trim(), DeveloperMode::class.java)
    } catch (e: Exception) {
        null
    }
}

/** Same as [getDeveloperMode]; no evidence beyond ChangeTokenBottomSheetViewModel. */
fun getDeveloperModeResponse(): DeveloperMode? = getDeveloperMode()

/**
 * Parses into the nested HealthRS type, so the JSON under "server_status" must match the shape of
 * HealthRS.
 */
fun getServerHealth(): RemoteConfigServerHealth.HealthRS? {
    val key = Constants.RemoteConfigs.getRemoteConfigKey("server_status")
    val raw = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
        val default = CommonUtils.getFirebaseApp().getString(key)
        if (default.isNotEmpty()) {
            Logger.log()
            CommonUtils.getFirebaseApp().getString(key)
        } else {
            CommonUtils.getFirebaseApp().getString("server_status")
        }
    } else {
        CommonUtils.getFirebaseApp().getString("server_status")
    }
    return try {
        Gson().fromJson(raw.trim(), RemoteConfigServerHealth.HealthRS::class.java)
    } catch (e: Exception) {
        null
    }
}

fun getShareMessageFormat(): ShareMessageFormat? {
    // Keeping the base key in a local gives the flavor key and both fallback reads the same name.
    val baseKey = "share_message_format"
    val key = Constants.RemoteConfigs.getRemoteConfigKey(baseKey)
    val raw = if (Constants.DeployFlavor.isDevelopFlavor("globalProduct")) {
        val default = CommonUtils.getFirebaseApp().getString(key)
        if (default.isNotEmpty()) {
            Logger.log()
            CommonUtils.getFirebaseApp().getString(key)
        } else {
            CommonUtils.getFirebaseApp().getString(baseKey)
        }
    } else {
        CommonUtils.getFirebaseApp().getString(baseKey)
    }
    return try {
        Gson().fromJson(raw.trim(), ShareMessageFormat::class.java)
    } catch (e: Exception) {
        null
    }
}
}
