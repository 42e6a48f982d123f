package app.bridge

import android.content.ContentResolver
import android.content.res.AssetManager
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.util.Range
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bumptech.glide.load.data.DataFetcher

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.tasks.TaskCompletionSource

import app.input.ErrorReporter

import jalvitro.mobile.ui.screen.webview.AppleWebFragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

import webview.MetaTagListener

/** Shared implementation of several callbacks; [kind] selects which behaviour applies to [payload]. */
class DispatchHolder(
    @JvmField var payload: Any?,
    @JvmField val kind: Int,
) : s5.Q_2, ErrorReporter,
    O4.b_2, RemoteCall<Api.AnyClient, Any?>, v.Z_2, MetaTagListener,
    vg.a_2, x4.t_2, x4.a_2, r4.c_2, x4.C_2 {

    /**
     * The api argument is not stored; only the parcelable becomes the payload that accept reads.
     */
    constructor(api: GoogleApi<*>, parcelable: AbstractSafeParcelable, kind: Int) : this(parcelable, kind)

    /**
     * Kind 11 makes toString return this name.
     */
    constructor(name: String) : this(name, 11)

    /**
     * Kind 6 keeps the zoom ratio range for getMinZoom and getMaxZoom; a null range throws at the
     * cast.
     */
    constructor(characteristics: w.n_2) : this(
        characteristics.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>,
        6,
    )

    /**
     * Only kinds 8, 16, 19 and 20 build a payload here; any other kind starts with a null payload.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            8 -> payload = Any()
            16 -> payload = x4.q_2()
            19 -> payload = y.j_2.a.e(y.B_2::class.java)
            20 -> payload = y.j_2.a.e(y.l::class.java)
        }
    }

    override fun a(container: s5.k): Any? = (payload as s5.S_2).d.N(container)

    /**
     * Kind 5 creates a FIDO2 credential, kind 17 saves a password, and every other kind requests a
     * sign-in intent.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        when (kind) {
            5 -> {
                val fidoClient = client as C6.w0_2
                val callback = I2.j_2(source)
                val service = fidoClient.service as C6.x0_2
                val data = Parcel.obtain()
                data.writeInterfaceToken(service.c)
                data.writeStrongBinder(callback)
                val options = payload as PublicKeyCredentialCreationOptions
                // By the AIDL convention, the 1 marks a non-null parcelable before its fields.
                data.writeInt(1)
                options.writeToParcel(data, 0)
                val reply = Parcel.obtain()
                try {
                    // Flags 0 make this a blocking call, so the reply is read before the parcels
                    // are recycled.
                    service.b.transact(1, data, reply, 0)
                    reply.readException()
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    data.recycle()
                    reply.recycle()
                }
            }
            17 -> {
                val passwordClient = client as y6.m_2
                val callback = y6.b_2(0, source)
                val service = passwordClient.service as y6.n_2
                val request = Preconditions.checkNotNull(payload as SavePasswordRequest)
                val data = service.F()
                data.writeStrongBinder(callback)
                y6.j_2.c(data, request)
                // Code 2 with callback tag 0 is the save call; the sign-in branch uses code 3 with
                // tag 2.
                service.G(2, data)
            }
            else -> {
                val signInClient = client as y6.g_2
                val callback = y6.b_2(2, source)
                val service = signInClient.service as y6.o_2
                val request = Preconditions.checkNotNull(payload as GetSignInIntentRequest)
                val data = service.F()
                data.writeStrongBinder(callback)
                y6.j_2.c(data, request)
                service.G(3, data)
            }
        }
    }

    override fun onValue(value: String?) = Unit

    /**
     * The else branch needs an x4.q_2 payload, as the kind 16 constructor sets up.
     */
    override fun build(factory: x4.y_2): x4.s_2 {
        return when (kind) {
            12 -> x4.b_2(0, payload as AssetManager, this)
            13 -> {
                val unitLoader = x4.B_2.b
                x4.b_2(payload as Resources, unitLoader)
            }
            15 -> x4.D_2(this)
            else -> y4.b_2(payload as x4.q_2)
        }
    }

    override fun c(result: TotalCaptureResult) = Unit

    /**
     * Supertypes whose classifier is not a wf.f_2 are dropped; the others are mapped through the
     * payload or kept unchanged.
     */
    override fun e(node: Any?): Iterable<Any?> {
        val supertypes = (node as wf.f_2).v().l() as Iterable<lg.y_2>
        val result = ArrayList<Any?>()
        for (supertype in supertypes) {
            val classifier = supertype.L().k()?.a()
            var mapped: wf.f_2? = null
            val descriptor = classifier as? wf.f_2
            if (descriptor != null) {
                mapped = (payload as vf.o_2).f(descriptor) ?: descriptor
            }
            if (mapped != null) {
                result.add(mapped)
            }
        }
        return result
    }

    override fun onUrl(url: String) = Unit

    // Copies the stream into the file through a buffer taken from the pool.
    override fun g(data: Any?, file: File, options: r4.j_2): Boolean {
        val input = data as InputStream
        val arrayPool = payload as u4.f_2
        // Takes a 65536-byte buffer from the pool; the finally block returns it on every path.
        val buffer = arrayPool.c(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // An IOException from this close counts as a failure; the close in finally covers a
            // throw inside the loop.
            output.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.g(buffer)
        }
        return success
    }

    /**
     * Both casts expect the Float bounds of the zoom ratio range.
     */
    override fun getMaxZoom(): Float = (payload as Range<*>).upper as Float
    override fun getMinZoom(): Float = (payload as Range<*>).lower as Float

    override fun h(): Any {
        val holder = payload as C9.l
        return t4.i_2(holder.c as N4.g_2, holder.d as O4.c_2)
    }

    override fun onUrlLoaded(url: String?) {
        if (url.isNullOrEmpty()) return

        val uri = Uri.parse(url)
        // Locale.ROOT keeps the comparison free of locale-specific case rules.
        if (uri.host?.uppercase(Locale.ROOT) == "APPLE") {
            val token = C9.P4_2.b(uri, "token")
            // Without a token, nothing is delivered and the page stays open.
            if (token != null) {
                val result = C9.W5.b(Pair("apple", token))
                val fragment = payload as AppleWebFragment
                // The result is handed over before the navigator closes the fragment.
                F6.d3_2.a(result, fragment, "apple")
                fragment.navigator.close()
            }
        }
    }

    override fun j(manager: AssetManager, path: String): DataFetcher<*> =
        com.bumptech.glide.load.data.j_2(manager, path, 1)

    override fun isAttached(): Boolean = (payload as AppleWebFragment).isAdded

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) = Unit

    override fun m(builder: B.g_2) {
        // A zoom ratio of 1.0 means no zoom.
        builder.e(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)
    }

    override fun n(uri: Uri): DataFetcher<*> =
        com.bumptech.glide.load.data.m_2(1, uri, payload as ContentResolver)

    override fun onPageUrl(url: String?) {
        if (url != null) {
            (payload as AppleWebFragment).navigator.handleUrl(url)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) = Unit

    override fun validate(value: String) = Unit

    override fun onTitle(url: String?) = Unit

    override fun onDestroy() = Unit

    fun lookupCached(): O3.a_2? {
        val holder = payload as G4.r_2
        val cache = holder.d as s3.g_2
        // Both calls run under the cache's monitor, so code synchronized on the cache never runs
        // between them.
        val entry = synchronized(cache) {
            holder.c(true)
            cache.c((holder.b as s3.c_2).a)
        }
        return if (entry != null) O3.a_2(entry, 1) else null
    }

    override fun toString(): String = when (kind) {
        // Only kind 11 holds a String payload.
        11 -> payload as String
        else -> super.toString()
    }
}
