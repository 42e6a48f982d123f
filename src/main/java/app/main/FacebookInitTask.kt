/*
 * Applies Firebase remote config settings and starts fetch-and-activate; neither task is awaited,
 * and the empty listener ignores the outcome.
 */
package app.main

import app.config.FacebookConfigInit
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

internal suspend fun MainViewModel.facebookInitTask() {
    val settings = remoteConfigSettings(FacebookConfigInit(1))
    val remoteConfig = Firebase.remoteConfig
    remoteConfig.setConfigSettingsAsync(settings)
    remoteConfig.fetchAndActivate().addOnCompleteListener { }
}
