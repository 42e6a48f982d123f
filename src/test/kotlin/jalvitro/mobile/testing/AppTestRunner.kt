package jalvitro.mobile.testing

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host: the device's "AndroidKeyStore" is there before the application starts,
 * and, as on a device, the manifest's content providers (Firebase's and Facebook's init providers, the
 * file provider) are installed before Application.onCreate. Robolectric leaves that off unless its test
 * environment is told (AndroidTestEnvironment.setInstallContentProviders). Services the manifest declares
 * (Firebase Sessions' lifecycle service) are bound for real (robolectric.bindRealServices), not with a
 * null binder. An uncaught exception is logged as Android's default handler logs it
 * (robolectric.installDefaultUncaughtExceptionHandler); without a default handler, Crashlytics' handler,
 * which passes each crash on to the default one, ends the JVM.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        FakeAndroidKeyStore.install()
        System.setProperty("robolectric.bindRealServices", "true")
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Each test has a data directory of its own (a device has one per install), but FileProvider keeps
        // the roots it read in a static map per authority: drop them, so they're read from this test's one.
        (sandbox.robolectricClassLoader.loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // As in a new process, no dialog an earlier test left open still blocks the app's own (DialogManager's guards).
        val dialogs = sandbox.robolectricClassLoader.loadClass("dialog.DialogManager")
        (dialogs.getMethod("getActiveDialogs").invoke(dialogs.getField("INSTANCE").get(null)) as MutableSet<*>).clear()
    }
}
