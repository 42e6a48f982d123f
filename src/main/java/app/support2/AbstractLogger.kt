/*
 * Static helpers held in the companion of an abstract type whose only instance members are a
 * required key and a sink that defaults to it. They cover cancelling a consumed channel,
 * reflective emoji-set lookup, navigation argument type matching, byte xor and concatenation,
 * cursor column lookup, a notification-delegate check, and reading a single optional boolean flag
 * from a Hilt entry point. The only helper that calls another is xorByteArrays, which delegates to
 * xorBytesAt. The helpers share no state and need no call order.
 */
package app.support2

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Binder
import android.util.Log
import android.util.TypedValue
import androidx.navigation.NavType as NavArgumentType
import dagger.hilt.EntryPoints as DialogHostResolver
import dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint as ContextFixEntryPoint
import dagger.hilt.internal.Preconditions as Preconditions2
import kotlinx.coroutines.channels.ReceiveChannel
import app.dialog.ActionType
import app.main.AppComponentImpl
import com.google.android.gms.common.util.PlatformVersion
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.concurrent.CancellationException
import org.xmlpull.v1.XmlPullParserException

abstract class AbstractLogger {

    abstract val key: ActionType
    /**
     * Unless a subclass overrides it, sink returns key's value on every read.
     */
    open val sink: ActionType
        get() = key

    companion object {
        /**
         * A cause that is already a CancellationException is passed through unchanged. Any other
         * cause, including null, is wrapped in a new CancellationException, so the channel is
         * always cancelled with that type.
         */
        fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
            val cancellation = cause as? CancellationException
            channel.cancel(
                cancellation ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", cause)
            )
        }

        // Reads the platform emoji consistency set reflectively; any failure yields an empty set.
        fun loadEmojiSet(): Set<*> {

            try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                return clazz.getMethod("getEmojiConsistencySet")
                    .invoke(null)?.let { result ->
                        if (result is Set<*>) {
                            // Only a set whose elements are all IntArray is returned, and an empty
                            // set passes this trivially. A set of another element type, a non-set
                            // result or a null result all fall back to an empty set.
                            if (result.all { it is IntArray }) {
                                result
                            } else {
                                Collections.emptySet<Any>()
                            }
                        } else {
                            Collections.emptySet<Any>()
                        }
                    }?: Collections.emptySet<Any>()
            } catch (t: Throwable) {
                return Collections.emptySet<Any>()
            }
        }

        @Throws(XmlPullParserException::class)
        fun resolveNavType(
            value: TypedValue, previousNavType: NavArgumentType<*>?, expectedNavType: NavArgumentType<*>,
            attributeName: String?, type: String
        ): NavArgumentType<*> =
            when {
                // The first attribute seen fixes the type, and later ones must be the identical
                // instance. For example, a previous int type with an expected string type throws.
                previousNavType == null -> expectedNavType
                previousNavType !== expectedNavType -> {
                    throw XmlPullParserException(
                        "Type is $attributeName but found $type: ${value.data}"
                    )
                }
                else -> previousNavType
            }

        fun xorBuffers(dst: ByteBuffer, x: ByteBuffer, y: ByteBuffer, size: Int) {
            // The check runs before any buffer position moves. size must be nonnegative and no
            // larger than the remaining bytes of each of the three buffers.
            require(
                !(size < 0 || x.remaining() < size || y.remaining() < size || dst.remaining() < size)) {
                "That combination of buffers, offsets and length to xor result" +
                " in out-of-bond accesses."
            }
            for (i in 0 until size) {
                // Each relative get and put advances its buffer, so afterwards x, y and dst have
                // all moved forward by size bytes. A size of 0 leaves them untouched.
                dst.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        fun requireNonNull(value: Any?, errorMessage: String?){
            if (value == null){
                throw NullPointerException(errorMessage)
            }
        }

        fun xorBytesAt(offsetDst: Int, offsetX: Int, size: Int, x: ByteArray, y: ByteArray): ByteArray {
            // offsetDst indexes into x and offsetX indexes into y. The result always starts at
            // index 0 of a new array. For example, with an 8-byte x, size 4 and offsetDst 5, the
            // check 8 - 4 = 4 < 5 throws.
            if (size < 0 || x.size - size < offsetDst || y.size - size < offsetX) {
                throw  IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result "
                            + "in out-of-bond accesses.")
            }
            val result =
                ByteArray(size)
            for (i in 0 until size) {
                result[i] = (x[i + offsetDst].toInt() xor y[i + offsetX].toInt()).toByte()
            }
            return result
        }

        fun xorByteArrays(x: ByteArray, y: ByteArray): ByteArray {
            // Because the lengths must match, the whole of both arrays is xored into a new array
            // of the same length.
            require(!(x.size != y.size)) { "The lengths of x and y should match." }
            return xorBytesAt(0, 0, x.size, x, y)
        }

        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg bufs: ByteArray): ByteArray {
            var totalSize = 0
            for (byteString in bufs) {
                // Comparing against MAX_VALUE minus the next size before adding stops the running
                // total from overflowing into a negative array size.
                if (totalSize > Int.MAX_VALUE - byteString.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalSize += byteString.size
            }
            val res = ByteArray(totalSize)
            var pos = 0
            for (byteString in bufs) {
                // A second pass copies the arrays in argument order. With no arguments, the result
                // is an empty array.
                System.arraycopy(byteString, 0, res, pos, byteString.size)
                pos += byteString.size
            }
            return res
        }

        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            var index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            // The fallback lookup matches a column whose name is stored with surrounding
            // backticks.
            index = c.getColumnIndex("`$name`")
            if (index >= 0) {
                return index
            }
            var availableColumns = "unknown"
            // Listing column names only serves the error message. If it fails, the failure is
            // logged and the text "unknown" is kept.
            try {
                availableColumns = c.getColumnNames().joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        fun isGmsNotificationProxy(context: Context): Boolean {
            if (!PlatformVersion.isAtLeastQ()) {
                // Notification delegation needs Android Q or later.
                if (Log.isLoggable(
                        "FirebaseMessaging",
                        Log.DEBUG
                    )
                ) {
                    Log.d(
                        "FirebaseMessaging",
                        "Platform doesn't support proxying."
                    )
                }
                return false
            }

            // The delegate is only queried when called from this app's own uid.
            val packageUid = Binder.getCallingUid()
            val thisPackageUid =
                context.applicationInfo.uid
            // When the calling uid differs from this app's uid, an error is logged and false is
            // returned without querying the notification manager.
            if (packageUid != thisPackageUid) {
                Log.e(
                    "FirebaseMessaging",
                    "error retrieving notification delegate for package " + context.packageName
                )
                return false
            }

            val notificationManager =
                context.getSystemService(NotificationManager::class.java)!!
            val delegate = notificationManager.notificationDelegate
            // true is returned only when the delegate equals that package name exactly. A null
            // delegate returns false.
            if ("com.google.android.gms" != delegate) {
                return false
            }
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "GMS core is set for proxying")
            }
            return true
        }

        @JvmStatic
        fun isFragmentContextFixDisabled(context: Context): Boolean {
            val flags = (DialogHostResolver.get(context.applicationContext, ContextFixEntryPoint::class.java) as AppComponentImpl).disableFragmentGetContextFix
            // At most one binding of the flag is allowed. Two or more fail this state check.
            Preconditions2.checkState(
                flags.size <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once."
            )
            // With no binding, the method reports the fix as disabled. Otherwise the single bound
            // value is cast to Boolean and returned.
            if (flags.isEmpty()) {
                return true
            }
            return flags.iterator().next() as Boolean
        }

    }
}
