/*
 * Runs sign-up, sign-in and a profile read against a local server started for each test, through
 * the same repositories, interceptor and Retrofit services the app builds. Setup stores a
 * developer base-URL override in shared preferences before the session is created, so every
 * service addresses that server; teardown stops it. The first test checks that a wrong password is
 * refused, that saved tokens make the session logged in, and that the profile use case then
 * returns the new member's ID. The second checks that without tokens the same use case fails with
 * AuthError.
 */
package app.api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import app.auth.refresh.NetworkInterceptor
import app.common.LocalizedStringResolver
import app.di.ApiServiceFactory
import app.endpoint.DeveloperApiConfig
import app.remoteconfig.UserSession
import app.usecase.GetProfilesUseCase
import analysis.error.AuthError
import jalvitro.mobile.data.network.api.AuthService
import jalvitro.mobile.data.network.api.MembersService
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.endpoint.TokenRefreshExceptionHandler
import jalvitro.mobile.domain.model.endpoint.WebFrontUrl
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.auth.SignIn
import jalvitro.mobile.domain.model.network.auth.SignUp
import jalvitro.mobile.domain.model.network.members.Profiles
import jalvitro.mobile.domain.model.template.AppVersionTemplate
import jalvitro.mobile.testing.FakeAndroidKeyStore
import jalvitro.stub.server.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The data layer as the app wires it: the session's developer setting points the API base URL at the
 * backend stand-in, the app's interceptor and Retrofit services carry the calls, and a use case reads
 * the signed-in member's profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInAgainstStandInTest {
    private lateinit var server: BackendStandIn
    private lateinit var session: UserSession
    private lateinit var auth: AuthRepository
    private lateinit var members: MembersRepository

    @Before
    fun wireTheDataLayer() {
        // Installed before the session is built, so keystore access made during setup or token
        // saving runs under Robolectric.
        FakeAndroidKeyStore.install()
        server = BackendStandIn.start()
        val context: Context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the DeveloperApiConfig and UserSession built next
        // already see developer mode and the overridden base URL.
        context.getSharedPreferences("YeoshinPref", Context.MODE_PRIVATE).edit()
            .putBoolean("developer_mode", true).putString("override_base_api_url", server.baseUrl).commit()
        val apiConfiguration = DeveloperApiConfig()
        session = UserSession(context, apiConfiguration, NoWebview)
        // The refresh handler does nothing, so a failed token refresh has no effect in these
        // tests.
        val interceptor = NetworkInterceptor(context.getSystemService(ConnectivityManager::class.java)!!, session,
            LocalizedStringResolver(context), apiConfiguration, object : TokenRefreshExceptionHandler {
                override fun handleRefreshProcessException(response: SignIn.RS) = Unit
            })
        // Each service uses its own path prefix on the overridden base URL: /auth/ for sign-up and
        // sign-in, /members/ for the profile.
        auth = AuthRepository(context, ApiServiceFactory.createService(session, interceptor, AuthService::class.java, "/auth/"), session)
        members = MembersRepository(context, ApiServiceFactory.createService(session, interceptor, MembersService::class.java, "/members/"), session)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun signUpThenSignInReadsTheProfileAndAWrongPasswordFails() = runBlocking {
        val signUp = auth.api.signUp(SignUp.RQ(Constants.Provider.SYSTEM, "Kim", "19900101", "kim@example.com", "FEMALE",
            "kim01", "secret-pw", "01012345678", "", listOf(1L), ""))
        assertTrue(signUp.body()!!.isSuccess)

        // Only the HTTP status is checked: a wrong password must come back as a non-2xx reply.
        val wrong = auth.api.signIn(SignIn.RQ(Constants.Provider.SYSTEM, "kim01", "not-it", ""))
        assertFalse(wrong.isSuccessful)

        val right = auth.api.signIn(SignIn.RQ(Constants.Provider.SYSTEM, "kim01", "secret-pw", ""))
        val token = right.body()!!.payload.token
        // Tokens must be in the session before the profile call; the second test shows that call
        // fails without them.
        session.saveTokens(token.accessToken, token.refreshToken)
        assertTrue(session.isLoggedIn())

        // The use case's success value is cast to Profiles.RS to read the member's profile ID.
        val profile = GetProfilesUseCase(members).getProfiles().getOrThrow() as Profiles.RS
        assertEquals("kim01", profile.payload.member.profileId)
    }

    @Test
    fun profileWithoutSignInIsAnAuthError() = runBlocking {
        // Setup builds a new session with no tokens saved, so this read must fail with AuthError.
        val failure = GetProfilesUseCase(members).getProfiles().exceptionOrNull()
        assertTrue(failure is AuthError)
    }

    /** The web view's URLs play no part in these calls. */
    private object NoWebview : WebviewUrlConfiguration {
        override fun frontUrlsForCookie(): List<String> = emptyList()
        /**
         * Throws on read, so any call here that needs the web front URL fails at once.
         */
        override val webFrontUrl: WebFrontUrl get() = throw UnsupportedOperationException()
        override val webOutsourceDomain: String = ""
        override fun setFrontEndpoint(appVersionTemplate: AppVersionTemplate) = Unit
        override fun setFrontEndpoint(frontUrl: String) = Unit
        override fun addExtraQueryParams(currentUrl: String, extras: Bundle?): String = currentUrl
        override fun addLanguageSubpath(currentUrl: String, languagePath: String): String = currentUrl
    }
}
