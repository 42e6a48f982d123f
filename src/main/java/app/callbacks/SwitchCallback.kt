/*
 * Gives one class several callback roles picked by kind: a Retrofit converter turning values into
 * strings, a failure listener reporting to Crashlytics, a task continuation returning a fixed code
 * and a supplier that always throws. Only convert and then vary with kind.
 */
package app.callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.gson.annotations.SerializedName
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import java.util.Date
import app.json.JsonUtils
import query.QueryEncoder
import retrofit2.Converter

class SwitchCallback(val kind: Int) : Supplier<Any>,
    Converter<Any, Any>,
    OnFailureListener,
    Continuation<Any?, Any> {

    override fun get(): Any {
        throw IllegalStateException()
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            else -> {
                try {
                    // An IllegalStateException from getting or using Crashlytics is swallowed
                    // rather than thrown on.
                    CrashlyticsLogger.getInstance().recordException(e)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    override fun convert(value: Any): Any? {
        return when (kind) {
            4 -> {
                val e = value as Enum<*>
                var name: String? = null
                try {
                    // Prefers the Gson @SerializedName of the constant when present
                    val annotation = e.javaClass.getField(e.name).getAnnotation(SerializedName::class.java)
                    if (annotation != null) {
                        name = annotation.value
                    }
                } catch (ex: Exception) {
                }
                // Falls back to toString when the annotation is absent or reflection fails; a
                // constant annotated @SerializedName("open") yields open.
                name ?: e.toString()
            }
            15 -> {
                val json = JsonUtils.toJson(value as Enum<*>)
                // Drops the first and last characters, the quotes when the enum serializes to a
                // JSON string: "ACTIVE" becomes ACTIVE.
                json.substring(1, json.length - 1)
            }
            // Epoch milliseconds divided down to whole seconds, truncating: 1,699 ms gives 1.
            16 -> ((value as Date).time / 1000).toString()
            17 -> QueryEncoder.encode(value as Map<String, Any?>)
            else -> JsonUtils.toJson(value)
        }
    }

    override fun then(task: Task<Any?>): Any {
        return when (kind) {
            23 -> 403
            else -> -1
        }
    }
}
