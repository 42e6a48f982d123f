package app.callbacks

import android.graphics.SurfaceTexture
import android.view.Surface
import animation.AnimationFinisher
import animation.AnimationListener
import animation.AnimationTarget
import com.google.firebase.appcheck.AppCheckToken
import appcheck.TokenResponse
import com.braze.location.GooglePlayLocationUtils
import com.facebook.CallbackManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager
import com.facebook.login.widget.LoginButton
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.t_2
import com.google.firebase.messaging.r_2
import com.google.gson.annotations.SerializedName
import com.melvotra.sdk.data.sdk.IamPortResponse
import com.melvotra.sdk.domain.core.Iamport
import app.concurrent.ExecutorProvider
import crash.CrashlyticsLogger
import handlers.RunnableTask
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Date
import app.json.JsonUtils
import jwt.JwtClaims
import query.QueryEncoder
import reporting.ClientEvent
import androidx.activity.result.ActivityResultCallback
import retrofit2.Converter
import app.support.SurfaceCallbackHolder
import androidx.camera.core.SurfaceOutput
import javax.xml.transform.Transformer

/**
 * kind picks the behaviour of every interface method here. Any kind not listed in a method's when
 * falls into its else branch, so an unexpected kind quietly takes that default.
 */
class SwitchCallback(val kind: Int) : Supplier,
    SurfaceCallbackHolder,
    Converter<Any, Any>,
    AnimationFinisher,
    FeatureManager.Callback,
    OnFailureListener,
    ActivityResultCallback,
    t_2,
    Continuation<Any?, Any>,
    Transformer,
    SuccessContinuation<Any?, Any?> {

    override fun notifyListener(listener: AnimationListener, target: AnimationTarget) {
        when (kind) {
            7 -> listener.onStarted(target)
            8 -> listener.onEnded(target)
            9 -> listener.onCancelled(target)
            10 -> listener.onPaused()
            else -> listener.onResumed()
        }
    }

    override fun onCompleted(importAllowed: Boolean) {
        when (kind) {
            12 -> InstrumentManager.a(importAllowed)
            13 -> InstrumentManager.b(importAllowed)
            else -> InstrumentManager.c(importAllowed)
        }
    }

    override fun apply(event: Any?): Any? {
        // Anything other than a ClientEvent, null included, throws here instead of returning
        // bytes.
        val clientEvent = event as ClientEvent
        val encoder = r_2.a
        val stream = ByteArrayOutputStream()
        try {
            encoder.encode(clientEvent, stream)
        } catch (e: IOException) {
            // encoding errors leave whatever was written so far
        }
        return stream.toByteArray()
    }

    override fun get(): Any {
        // Always throws, so any caller that reaches this Supplier fails.
        throw IllegalStateException()
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            19 -> GooglePlayLocationUtils.b(e)
            20 -> GooglePlayLocationUtils.f(e)
            else -> {
                try {
                    // An IllegalStateException from the logger is swallowed, so this failure path
                    // never throws back to the task.
                    CrashlyticsLogger.getInstance().recordException(e)
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            21 -> LoginButton.c(result as CallbackManager.ActivityResultParameters)
            26 -> Iamport.a(result as IamPortResponse)
            else -> Iamport.b(result as IamPortResponse)
        }
    }

    override fun convert(value: Any): Any? {
        return when (kind) {
            4 -> {
                // The enum's wire name comes from its annotation, and toString is used when there
                // is no annotation or reflection fails.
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
                name ?: e.toString()
            }
            15 -> {
                val json = JsonUtils.toJson(value as Enum<*>)
                // Drops the first and last character of the JSON, e.g. "\"ACTIVE\"" becomes
                // ACTIVE. This expects the output to be a quoted string at least two characters
                // long.
                json.substring(1, json.length - 1)
            }
            // Epoch seconds, with milliseconds truncated: 1,700,000,000,999 ms gives "1700000000".
            16 -> ((value as Date).time / 1000).toString()
            17 -> QueryEncoder.encode(value as Map<String, Any>)
            else -> JsonUtils.toJson(value)
        }
    }

    override fun then(task: Task<Any?>): Any {
        return when (kind) {
            // The task is ignored; only the kind decides the result.
            23 -> 403
            else -> -1
        }
    }

    override fun then(appCheckToken: Any?): Task<Any?> {
        val token = appCheckToken as TokenResponse?
        Preconditions.checkNotNull(token)
        val expiresInMillis: Long =
            try {
                (java.lang.Double.parseDouble(token!!.timeToLive.replace("s", "")) * 1000.0).toLong()
            } catch (e: NumberFormatException) {
                // Falls back to the lifetime given by the token's own iat/exp claims
                val tokenBody: Map<*, *> = JwtClaims.parse(token!!.token)
                val iat = AppCheckToken.readLong("iat", tokenBody)
                // Seconds between iat and exp, in milliseconds: iat 100 and exp 3700 give
                // 3,600,000.
                1000L * (AppCheckToken.readLong("exp", tokenBody) - iat)
            }

        return Tasks.forResult<Any?>(
            AppCheckToken(
                token.token,
                expiresInMillis,
                System.currentTimeMillis()
            )
        )
    }

    override fun onSurfaceRequested(surfaceOutput: SurfaceOutput) {

        val a =
            SurfaceTexture(0)
        // The buffer matches the requested resolution before the Surface is built on it.
        a.setDefaultBufferSize(surfaceOutput.resolution.width, surfaceOutput.resolution.height)
        // Detached so the texture is not bound to whichever GL context is current on this thread.
        a.detachFromGLContext()
        val surface = Surface(a)
        // The surface and its texture are handed over together with the default executor.
        surfaceOutput.provideSurface(
            surface,
            ExecutorProvider.defaultExecutor(),
            RunnableTask(0, surface, a)
        )
    }
}
