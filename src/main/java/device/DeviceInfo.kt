package device

import android.content.Context
import android.provider.Settings

object DeviceInfo {
    /**
     * The device's Settings.Secure.ANDROID_ID, the id the app reports as its device id elsewhere;
     * stable per device, app signing key and user.
     */
    @JvmStatic
    fun deviceCode(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
