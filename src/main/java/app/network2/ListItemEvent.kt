package app.network2

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.IInterface
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.appcompat.widget.w0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase

import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.constants.Schemes
import jalvitro.mobile.domain.constants.WebUrl
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import jalvitro.mobile.ui.screen.webview.WebFragment

import java.io.IOException
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

import p8.u0_2

import s5.Q_2
import s5.S_2

import v.H_2
import v.V_2

import x4.A_2
import x4.C_2
import x4.D_2
import x4.t_2
import x4.y_2

import D1.N0_2
import D1.x_2

import C9.E7_2
import C9.U5_2
import C9.c0_2
import C9.q5_2

import E.i0_2
import E.k0_2

import action.DialogAction

import app.ui.binding.FilterChipsBinding

import app.navigation.DialogHelper

import analysis.error.ReceivedErrorException
import analysis.error.ReceivedHttpErrorException

import app.ui.layout.ItemClickListener

import webview.WebViewCallback

/**
 * One object serves many unrelated callbacks: `kind` picks the branch in methods that switch on
 * it, and each method casts `target` to the type it needs, so a wrong pairing of `target` and
 * method throws ClassCastException.
 */
open class ListItemEvent(
    var target: Any?,
    val kind: Int,
) : ma.b_2,
    x_2,
    w0_2,
    OnCompleteListener<Any?>,
    Q_2,
    O4.b_2,
    ItemClickListener,
    H.c_2,
    WebViewCallback,
    t_2,
    C_2,
    RemoteCall<Api.AnyClient, Any?> {

    constructor(
        kind: Int,
    ) : this(null, kind) {
        // Only these kinds build their own `target`; kind 6 leaves it null, and every other kind
        // gets O4.a_2(25).
        when (kind) {
            15 -> {
                target = HashSet<Any>()
            }

            24 -> {
                target = y.j_2.a.e(y.l::class.java) as y.l
            }

            19 -> {
                target = A_2(7)
            }

            6 -> {}

            else -> {
                target = O4.a_2(25)
            }
        }
    }

    /**
     * A WorkDatabase target is used with kind 0, the pairing that `nextId` expects.
     */
    constructor(workDatabase: WorkDatabase) : this(workDatabase, 0)

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: w.n_2): ListItemEvent {
            // Below API 33, or when the camera reports no profiles, this returns the shared
            // x.d_2.a rather than a new instance.
            val sdkInt = Build.VERSION.SDK_INT
            var result: ListItemEvent? = null
            if (sdkInt >= 33) {
                val profiles = characteristics.a(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (profiles != null) {
                    u0_2.h(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33
                    )
                    // Kind 18 marks an instance that wraps the converted profiles.
                    result = ListItemEvent(x.c_2(profiles), 18)
                }
            }
            return result ?: x.d_2.a
        }
    }

    override fun a(source: s5.k): Any? {
        return (target as S_2).d.n0(source)
    }

    @Throws(RemoteException::class)
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        val gmsClient = client as y6.g_2
        val request = target as y6.f_2
        val callback: IInterface = y6.e_2(source)
        val service = gmsClient.service as y6.o_2
        val parcel = service.F()
        // The binder must be written before the string, because the receiving side reads the
        // parcel in write order; 2 is the transaction code.
        parcel.writeStrongBinder(callback.asBinder())
        parcel.writeString(request.a)
        service.G(2, parcel)
    }

    override fun onUserAgent(userAgent: String?) {
        ((target as WebFragment).binding as FilterChipsBinding).webView.setupUserAgent(userAgent)
    }

    override fun onItemSelected(item: Any?) {
        item as ListBottomSheetItem?
    }

    /**
     * Kind 20 requires a Resources target and kind 19 an A_2 target; any other kind hands this
     * object to D_2.
     */
    override fun build(factory: y_2): x4.s_2 {
        when (kind) {
            20 -> {
                val uriLoader = factory.b(
                    Uri::class.java,
                    AssetFileDescriptor::class.java
                )
                return x4.b_2(target as Resources, uriLoader)
            }

            19 -> {
                return x4.c_2(target as A_2, 1)
            }

            else -> {
                return D_2(this)
            }
        }
    }

    /**
     * Removes only the callbacks posted with this menu as token, so other menus' pending opens
     * stay queued.
     */
    override fun d(menu: o.j_2, item: o.l) {
        (target as o.d_2).f.removeCallbacksAndMessages(menu)
    }

    fun nextId(value: Int): Int {
        // The result arrives untyped and is narrowed through Number to an Int.
        val result = (target as WorkDatabase).n(com.airbnb.lottie.f_2(value, 1, this))
        return (result as Number).toInt()
    }

    override fun onUrlLoading(url: String) {
        val webFragment = target as WebFragment
        // Checks run in this order, so a scheme in the standard list is launched directly before
        // the intent: and market branches are considered.
        if (Schemes.SCHEME_STANDARDS_EXCEPT_INTENT.any { url.startsWith(it, false) }) {
            try {
                webFragment.launchScheme(url)
            } catch (e: ActivityNotFoundException) {
                webFragment.handleIntentUrl(url)
            }
        } else if (url.startsWith(Schemes.SCHEME_INTENT, false)) {
            webFragment.handleIntentUrl(url)
        } else if (Uri.parse(url).scheme == "market") {
            try {
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting an activity
                // from a non-activity context.
                intent.setFlags(268435456)
                webFragment.requireContext().startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                val uri = Uri.parse(url)
                webFragment.openUrl(null, "http://play.google.com/store/apps/${uri.host}?${uri.query}")
                // Reporting is best-effort; an IllegalStateException from i8.b_2.a() is swallowed
                // so navigation still continues.
                try {
                    i8.b_2.a().b(e)
                } catch (ignored: IllegalStateException) {
                }
            }
        } else if (!url.contains("npg.nicepay.co.kr/issue", false)) {
            webFragment.openUrl(null, url)
        }
    }

    @Throws(IOException::class)
    override fun g0(stream: InputStream): Any {
        try {
            // Rg.b_2 is rethrown as IOException, so callers only need to handle IOException.
            return Rg.c_2((target as O4.a_2).g0(stream))
        } catch (e: Rg.b_2) {
            throw IOException(e)
        }
    }

    override fun h(): Any {
        val holder = target as q5_2
        val first = holder.a as w4.d_2
        val fifth = holder.e as t4.l
        val sixth = holder.f as t4.l
        val second = holder.b as w4.d_2
        val third = holder.c as w4.d_2
        val fourth = holder.d as w4.d_2
        val seventh = holder.g as O4.c_2
        // Arguments go in holder field order a through g, whatever order they were read in above.
        return t4.n_2(
            first,
            second,
            third,
            fourth,
            fifth,
            sixth,
            seventh
        )
    }

    override fun onLoad(value: String?) {
        // Null or empty values are ignored, so no blank load is started.
        if (!value.isNullOrEmpty()) {
            (target as WebFragment).load(value)
        }
    }

    override fun onItemClick(item: Any?) {
        val listItem = item as ListBottomSheetItem
        val developerModeFragment = target as DeveloperModeFragment
        val viewModel = developerModeFragment.viewModel
        val endpoint = developerModeFragment.getString(listItem.titleRes)
        // The tapped item's title text is matched against endpoint names; with no match, nothing
        // changes and no dialog appears.
        val endpointEnv = Constants.EndpointEnv.makeAllEndpoint()
            .firstOrNull { it.name.contentEquals(endpoint) }
        if (endpointEnv != null) {
            val preferences = viewModel.preferences
            // Reset runs first so the two overrides written next are not cleared by it.
            preferences.reset()
            val baseApiUrl = endpointEnv.baseApiUrl
            val baseFrontUrl = endpointEnv.baseFrontUrl
            val sharedPreferences = preferences.sharedPreferences
            sharedPreferences.edit().putString("override_base_api_url", baseApiUrl).apply()
            sharedPreferences.edit().putString("override_base_front_url", baseFrontUrl).apply()
            // The alert tells the user the app will close and must be restarted, so the new URLs
            // are read on the next launch.
            DialogHelper.showAlert(
                viewModel,
                null,
                "앱을 종료합니다. 다시 실행해 주세요!",
                null,
                DialogAction(27),
                11
            )
        }
    }

    override fun isAttached(): Boolean {
        return (target as WebFragment).isAdded
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?,
    ) {
        val url = webResourceRequest?.url
        // Hosts are matched by substring, so subdomains of an ignored host are skipped as well; a
        // null URL is never ignored.
        for (ignoredHost in WebUrl.IGNORE_ERROR_HOSTS) {
            if (url != null) {
                val host = url.host
                if (host != null && host.contains(ignoredHost, false)) {
                    return
                }
            }
        }
        val currentUrl = webResourceRequest?.url
        val previousUrl = webView?.url
        val errorCode = webResourceError?.errorCode
        val userAgentString = webView?.settings?.userAgentString
        val description = webResourceError?.description
        val message = """
                        WebView Error
                        Current URL: $currentUrl
                        Previous URL: $previousUrl
                        Error Code: $errorCode
                        User Agent: $userAgentString
                        Description: $description
                    """.trimIndent()
        for (line in (target as WebFragment).collectLogLines(webView)) {
            if (!TextUtils.isEmpty(line)) {
                try {
                    i8.b_2.a().a.c("CrashlyticsUtil : $line")
                } catch (ignored: IllegalStateException) {
                }
            }
            d9.c_2.f(arrayOf<Any>())
        }
        d9.c_2.f(arrayOf<Any>())
        val failure = ReceivedErrorException(message)
        try {
            i8.b_2.a().b(failure)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun m(
        menu: o.j_2,
        item: o.l,
    ) {
        val popup = target as o.d_2
        // A null token clears every pending callback, so only the submenu hovered last can open.
        popup.f.removeCallbacksAndMessages(null)
        val infos = popup.h
        val index = infos.indexOfFirst { menu === (it as o.c_2).b }
        // A menu that is not in the list schedules nothing.
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // The last menu has no successor, so null is passed on.
        val nextInfo = if (nextIndex < infos.size) infos[nextIndex] as o.c_2 else null
        val runnable = E7_2(this, nextInfo, item, menu, 7)
        // Open the submenu after a short hover delay
        val uptime = SystemClock.uptimeMillis() + 200L
        // The menu doubles as the token, which lets `d` cancel this post on its own.
        popup.f.postAtTime(runnable, menu, uptime)
    }

    override fun n(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 0)
    }

    override fun onResult(value: String?) {
        // A null result submits nothing, but the d9.c_2.d call below still runs.
        if (value != null) {
            (target as WebFragment).viewModel.submit(value)
        }
        d9.c_2.d(arrayOf<Any>())
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: N0_2,
    ): N0_2 {
        when (kind) {
            2 -> {
                val layout = target as CoordinatorLayout
                // Work is done only when the insets differ from those last stored.
                if (!Objects.equals(layout.n, windowInsetsCompat)) {
                    layout.n = windowInsetsCompat
                    val hasTopInset = windowInsetsCompat.d() > 0
                    layout.o = hasTopInset
                    // Drawing stays enabled while there is a top inset or a background.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    val impl = windowInsetsCompat.a
                    if (!impl.n()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            if (child.fitsSystemWindows &&
                                (child.layoutParams as n1.e_2).a != null &&
                                impl.n()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
            }

            else -> {
                val insetsView = target as r7.i_2
                insetsView.n = windowInsetsCompat.a()
                insetsView.o = windowInsetsCompat.b()
                insetsView.p = windowInsetsCompat.c()
                insetsView.i()
            }
        }
        return windowInsetsCompat
    }

    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(th: Throwable?) {
        when (kind) {
            11 -> {
                val camera = target as v.p_2
                // A failure tied to one surface only posts a close for the matching config's first
                // surface and then returns, leaving camera state unchanged.
                if (th is E.D_2) {
                    val surface = th.a
                    var sessionConfig: k0_2? = null
                    for (config in camera.a.h() as Collection<k0_2>) {
                        if (config.b().contains(surface)) {
                            sessionConfig = config
                            break
                        }
                    }
                    if (sessionConfig != null) {
                        val executor = U5_2.e()
                        val surfaces = sessionConfig.e
                        if (!surfaces.isEmpty()) {
                            val deferrableSurface = surfaces[0] as i0_2
                            camera.q("Posting surface closed", Throwable())
                            executor.execute(da.a_2(deferrableSurface, sessionConfig))
                        }
                    }
                    return
                }
                // Cancellation is logged only and never changes camera state.
                if (th is CancellationException) {
                    camera.q("Unable to configure camera cancelled", null)
                } else {
                    if (camera.z_3 == 4) {
                        camera.C(4, C.f_2(4, th), true)
                    }
                    if (th is CameraAccessException) {
                        camera.q("Unable to configure camera due to " + th.message, null)
                    } else if (th is TimeoutException) {
                        c0_2.b("Camera2CameraImpl", "Unable to configure camera " + camera.h.a + ", timeout!")
                    }
                }
            }

            12 -> {
                val session = target as H_2
                synchronized(session.a) {
                    (session.e.b as V_2).p()
                    val state = v.n_2.l(session.l)
                    // Only states 3, 5 and 6 log and call b(); cancellation never does.
                    if ((state == 3 || state == 5 || state == 6) && th !is CancellationException) {
                        c0_2.h(
                            "CaptureSession",
                            "Opening session with fail " + p3.g_2.s(session.l),
                            th
                        )
                        session.b()
                    }
                }
            }

            else -> {
                val session = target as V_2
                session.m()
                val sessionHolder = session.b
                // m() runs on every entry that precedes this session in the list; if the session
                // is absent, it runs on all of them.
                for (other in sessionHolder.N() as ArrayList<V_2>) {
                    if (other === session) {
                        break
                    }
                    other.m()
                }
                // Removal is done under the holder's lock, the one guarding its set.
                synchronized(sessionHolder.b) {
                    (sessionHolder.e as LinkedHashSet<Any?>).remove(session)
                }
            }
        }
    }

    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?,
    ) {
        val url = webResourceRequest?.url
        for (ignoredHost in WebUrl.IGNORE_ERROR_HOSTS) {
            if (url != null) {
                val host = url.host
                if (host != null && host.contains(ignoredHost, false)) {
                    return
                }
            }
        }
        val previousUrl = webView?.url
        val statusCode = webResourceResponse?.statusCode
        val userAgentString = webView?.settings?.userAgentString
        val reasonPhrase = webResourceResponse?.reasonPhrase
        val message = """
                        WebView HTTP Error
                        Current URL: $url
                        Previous URL: $previousUrl
                        Status Code: $statusCode
                        User Agent: $userAgentString
                        Reason: $reasonPhrase
                    """.trimIndent()
        for (line in (target as WebFragment).collectLogLines(webView)) {
            if (!TextUtils.isEmpty(line)) {
                try {
                    i8.b_2.a().a.c("CrashlyticsUtil : $line")
                } catch (ignored: IllegalStateException) {
                }
            }
            d9.c_2.f(arrayOf<Any>())
        }
        d9.c_2.f(arrayOf<Any>())
        val failure = ReceivedHttpErrorException(message)
        try {
            i8.b_2.a().b(failure)
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            12 -> {}

            11 -> {
                val camera = target as v.p_2
                // The move to state 5 needs both conditions at once.
                if (camera.n.a == 2 && camera.z_3 == 4) {
                    (target as v.p_2).D(5)
                }
            }

            else -> {}
        }
    }

    override fun onExternalUrl(url: String) {
        val webFragment = target as WebFragment
        try {
            webFragment.launchScheme(url)
        } catch (e: ActivityNotFoundException) {
            webFragment.handleIntentUrl(url)
        }
    }

    override fun onValueChanged(value: String?) {
        d9.c_2.d(arrayOf<Any>())
        val state = (target as WebFragment).viewModel.pageState
        // Compare-and-set loop: it retries until i() swaps in `value` over whatever is current, so
        // concurrent writers cannot lose this update.
        do {
            val current = state.value
        } while (!state.i(current, value))
    }
}
