package jalvitro.mobile.testing

import org.robolectric.RobolectricTestRunner

/**
 * Robolectric as the app's host: the device's "AndroidKeyStore" is there before the application starts.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        FakeAndroidKeyStore.install()
    }
}
