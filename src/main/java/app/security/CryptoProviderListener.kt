/*
 * Implements several unrelated callback interfaces in one class and picks its behaviour from the
 * kind passed to the constructor. getInstance returns KeyAgreement objects for kind 3 and
 * MessageDigest objects otherwise. createComponent builds a different object for kinds 15 and 16
 * and for all other kinds. The attribution callbacks call Logger2.d once per map key. The
 * companion functions turn strings or files into FsPath through TextBuffer and PathParser, and
 * trimStackTrace caps traces at 1024 frames.
 */
package app.security

import kotlin.time.TimeSource
import com.appsflyer.AppsFlyerConversionListener
import com.google.crypto.tink.internal.ComponentLookup
import components.ComponentCreator
import crypto.AlgorithmFactory
import app.logging.Logger2
import logstore.EventLogStore
import pathparsing.PathParser
import paths.FsPath
import paths.TextBuffer
import preferences.SettingsSource
import registry.DescriptorFactory
import registry.DescriptorPair
import settings.SettingsHolder
import stacktrace.StackTraceTrimmer
import java.io.File
import java.security.MessageDigest
import java.security.Provider
import java.util.Objects
import javax.crypto.KeyAgreement

class CryptoProviderListener(final val kind: Int) : AppsFlyerConversionListener,
    AlgorithmFactory,
    EventLogStore,
    TimeSource,
    StackTraceTrimmer,
    ComponentCreator {
    override fun onAppOpenAttribution(conversionData: Map<String, String>) {
        // An empty map makes no logging call.
        for (key in conversionData.keys) {
            Objects.toString(conversionData[key])
            Logger2.d()
        }
    }

    override fun onAttributionFailure(errorMessage: String) {
        Logger2.d()
    }

    override fun onConversionDataFail(errorMessage: String) {
        Logger2.d()
    }

    override fun onConversionDataSuccess(map: Map<String, Any>) {
        for (key in map.keys) {
            Objects.toString(map[key])
            Logger2.d()
        }
    }

    /**
     * A null provider makes the JCA search its installed providers; an unknown algorithm makes
     * getInstance throw NoSuchAlgorithmException.
     */
    override fun getInstance(algorithm: String?, provider: Provider?): Any {
        return when (kind) {
            3 -> {
                if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            }

            else -> {
                if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
            }
        }
    }

    override fun reset() {
    }

    override fun getUserId(): String? {
        return null
    }

    override fun onEvent(timestamp: Long, message: String?) {
    }

    override fun now(): Long {
        // Wall-clock milliseconds since the epoch, which can jump when the device clock changes.
        return System.currentTimeMillis()
    }

    /**
     * Kinds 15 and 16 pass the container's provider for their dependency, while every other kind
     * passes objects fetched with container.get.
     */
    override fun createComponent(container: ComponentLookup): Any {
        return when (kind) {
            15 -> {
                AppBarCloseBinding(container.provider(MenuHeaderItem::class.java))
            }

            16 -> {
                SettingsHolder(container.provider(SettingsSource::class.java))
            }

            else -> {
                DescriptorPair(container.get(DescriptorFactory::class.java), container.get(AppBarCloseBinding::class.java))
            }
        }
    }

    companion object {
        @JvmStatic
        fun stringToSource(path: String, normalize: Boolean): FsPath {
            val buffer = TextBuffer()
            buffer.appendText(path)
            return PathParser.parse(buffer, normalize)
        }

        @JvmStatic
        fun fileToSource(file: File): FsPath {
            // Uses the path as the File holds it, without making it absolute, and never normalizes
            // it.
            return stringToSource(file.toString(), false)
        }
    }

    override fun trimStackTrace(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // A trace of 1024 frames or fewer is returned as the same array.
        if (stackTrace.size <= 1024) {
            return stackTrace
        } else {
            // Keeps the first and the last 512 frames.
            val result: Array<StackTraceElement?> = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(stackTrace, 0, result, 0, 1024 / 2)
            // Example: with 1500 frames, indices 988 to 1499 fill result slots 512 to 1023, after
            // slots 0 to 511 were filled from indices 0 to 511.
            System.arraycopy(stackTrace, stackTrace.size - 1024 / 2, result, result.size - 1024 / 2, 1024 / 2)
            return result
        }
    }
}
