/*
 * Starts the application by filling its Hilt-provided fields once from the generated component,
 * then setting up process-wide SDK state in a fixed order: the token source, the Kakao SDK
 * globals, a process lifecycle observer, Braze, Zendesk and Iamport.create. It ends by launching
 * RecaptchaInitCoroutine. componentGraph is the one component source for both field injection and
 * generatedComponent, and super.onCreate runs inside injectMembers rather than directly in
 * onCreate.
 */
package jalvitro.mobile

import android.app.Application
import androidx.lifecycle.LifecycleObserver as F_2
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callback.ZendeskInitCallback
import app.common2.CommonUtils
import app.concurrent.TokenProvider
import app.core.LazyInitializer
import app.di4.RecaptchaInitCoroutine
import dagger.hilt.internal.GeneratedComponentManager
import app.factory.DefaultSourceFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager as ComponentManager2
import app.logging.Logger2 as LogWriter
import app.main.AppComponentImpl
import app.registry.SourceRegistry
import app.remoteconfig.RecaptchaHelper
import app.remoteconfig.UserSession
import app.supplier.ApplicationComponentSupplier
import app.token.TokenSource
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.common.internal.Preconditions
import com.melvotra.sdk.domain.core.Iamport
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ApprovalType
import com.kakao.sdk.common.model.SdkIdentifier
import com.kakao.sdk.common.model.ServerHosts
import com.kakao.sdk.user.AppLifecycleObserver
import zendesk.android.Zendesk
import zendesk.logger.Logger
import zendesk.messaging.android.DefaultMessagingFactory
import kotlinx.coroutines.launch

class JalviTroApplication : Application(), F_2,
    GeneratedComponentManager<Any> {
    /**
     * Built once per application from a supplier given this instance; injectMembers and
     * generatedComponent both read their component from it.
     */
    val componentGraph = ComponentManager2(ApplicationComponentSupplier(this))

    var injected: Boolean = false

    /** Hilt에서 의존성 주입을 진행하기 위한 부분 */
    lateinit var preferenceManager: UserSession
    lateinit var applicationStateManager: RecaptchaHelper

    fun injectMembers() {
        // The injected flag limits the provider lookups to the first call; later calls go straight
        // to super.onCreate.
        if (!this.injected) {
            this.injected = true
            val entryPoint = componentGraph.generatedComponent() as AppComponentImpl
            this@JalviTroApplication.preferenceManager = entryPoint.userSessionProvider.get() as UserSession
            this@JalviTroApplication.applicationStateManager = entryPoint.recaptchaHelperProvider.get() as RecaptchaHelper
        }
        // Application's own onCreate is called from here, after the fields are set, so onCreate
        // does not call super itself.
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentGraph.generatedComponent()
    }

    override fun onCreate() {
        injectMembers()
        /** preferenceManager 주입 여부 확인 */
        val preferenceManager = this.preferenceManager
        val tokenProvider = LazyInitializer.getInstance().get(TokenProvider::class.java) as TokenProvider
        val sourceFactory = DefaultSourceFactory.INSTANCE
        // The initializer is validated before it is asked for the SourceRegistry entry that
        // becomes the token source.
        tokenProvider.initializer.checkValid()
        Preconditions.checkNotNull(sourceFactory)
        tokenProvider.tokenSource = tokenProvider.initializer.get(SourceRegistry::class.java) as TokenSource
        val clientApp = getString(R.string.client_app)
        // Prefixes the client_app string, so a value of "123" gives "kakao123"; both values go
        // into ApplicationContextInfo.
        val UID = "kakao$clientApp"
        // These assignments fill the Kakao SDK's shared CommonUtils state, using fresh
        // ServerHosts, ApprovalType and SdkIdentifier objects and setting enabled to false.
        ServerHosts().let { hosts ->
            ApprovalType().let { approvalType ->
                SdkIdentifier().let { identifier ->
                    CommonUtils.serverHosts = hosts
                    CommonUtils.enabled = false
                    CommonUtils.approvalType = approvalType
                    CommonUtils.applicationContextInfo = ApplicationContextInfo(this, clientApp, UID, identifier)
                }
            }
        }

        /** AppLifecycleObserver 리스너 등록 */
        try {
            // The observer instance comes from getInstance through reflection and is added to the
            // process lifecycle; a missing method, a null result or a failed cast is only logged,
            // and startup continues.
            AppLifecycleObserver::class.java.getDeclaredMethod("getInstance").let { method ->
                AppLifecycleObserver::class.java.let { lifecycleObserver ->
                    val lifecycleEventObserver: LifecycleEventObserver = (method.invoke(lifecycleObserver)
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.lifecycle.LifecycleEventObserver")) as LifecycleEventObserver
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
                }
            }
        } catch (e: Exception) {
            LogWriter.e("Failed to register AppLifecycleObserver $e")
        }


        /** Braze */
        val configuration = BrazeConfig.Builder().setHandlePushDeepLinksAutomatically(true).build()
        // Braze gets its configuration, which has it open push deep links itself, before its
        // activity lifecycle listener is registered and the in-app message manager subscribes to
        // events.
        Braze.configure(this, configuration)
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this)

        /** Zendesk SDK 초기화 */
        // Optional: add a Logger to see what's going on
        Logger.setLoggable(true)

        val secretValue = getString(R.string.zendesk_secret)

        // Two separate ZendeskInitCallback instances are passed as the success and failure
        // callbacks; the key is read from string resources.
        Zendesk.initialize(applicationContext, secretValue, ZendeskInitCallback(), ZendeskInitCallback(), DefaultMessagingFactory())

        /** 아임포트 SDK 초기화 */
        Iamport.create(this)

        // The coroutine runs in the process lifecycle scope, so onCreate returns without waiting
        // for RecaptchaInitCoroutine to finish.
        ProcessLifecycleOwner.get().lifecycleScope.launch { RecaptchaInitCoroutine(this@JalviTroApplication)(this) }
    }
}
