package app.config

import app.di.RemoteConfigSettingsInit
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Remote-config settings block handed to remoteConfigSettings (app.main.facebookInitTask);
 * [kind] picks the site's variant. Kind 1 applies the app's remote-config settings
 * (app.di.RemoteConfigSettingsInit: fetch at most every 600 seconds). No evidence beyond
 * facebookInitTask for other kinds.
 */
class FacebookConfigInit(private val kind: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        when (kind) {
            else -> RemoteConfigSettingsInit(builder)
        }
    }
}
