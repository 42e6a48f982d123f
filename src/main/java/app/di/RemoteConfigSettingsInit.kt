/*
 * Lets Remote Config fetch at most once every 600 seconds, which is ten minutes.
 */
package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal val RemoteConfigSettingsInit: FirebaseRemoteConfigSettings.Builder.() -> Unit = {
    setMinimumFetchIntervalInSeconds(600)
}
