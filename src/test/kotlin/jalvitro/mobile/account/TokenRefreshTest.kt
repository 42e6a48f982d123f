package jalvitro.mobile.account

import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.internal.GeneratedComponentManager
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.ApiError
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A logged-in member whose access token the stand-in calls expired (401) opens the my tab; the
 * app's network interceptor trades the refresh token for new tokens and the request goes through.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class TokenRefreshTest {
    @Test
    fun anExpiredAccessTokenIsRefreshedOnTheNextRequest() {
        val server = BackendStandIn.start(tokenTtlSeconds = 3)
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server, "member16", "secret-pw16")
            val activity = StartApp.launch(2500)
            val session = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponentImpl)
                .userSessionProvider.get() as UserSession
            val expiring = session.getStringPref(session, "access_token")
            // Waiting 3500 ms outlasts the 3-second lifetime set at start, so the token read above
            // has lapsed.
            StartApp.settle(3500)
            val expired = runCatching { server.state.memberForToken("Bearer $expiring") }.exceptionOrNull() as ApiError
            assertEquals("AUTH_TOKEN_EXPIRED", expired.code)
            server.state.tokenTtlSeconds = 3600 // the refreshed token must outlive the checks below, however slow the machine

            activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = 2131363149
            StartApp.settle(2000)
            val refreshed = session.getStringPref(session, "access_token")
            assertNotEquals(expiring, refreshed)
            assertEquals("member16", server.state.memberForToken("Bearer $refreshed")?.loginId)
            assertTrue(session.isLoggedIn())
        } finally {
            server.stop()
        }
    }
}
