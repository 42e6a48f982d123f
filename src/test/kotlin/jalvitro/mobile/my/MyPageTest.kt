package jalvitro.mobile.my

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The my-page jobs from the launcher (README, "Start the app", issue 17): the app starts as Android starts
 * it, the my tab is picked in the bottom navigation, and each screen is reached the way a user reaches it;
 * what the screens show comes from the backend stand-in, and what they send is kept there.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w360dp-h2400dp")
class MyPageTest {
    private lateinit var server: BackendStandIn

    @Before fun startServer() { server = BackendStandIn.start(); StartApp.pointApiAt(server.baseUrl) }
    @After fun stopServer() = server.stop()

    /** Launches the app and picks the my tab. */
    private fun openMyTab(): FragmentActivity {
        val activity = StartApp.launch(6000) as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.main_root_my_section
        StartApp.settle(3000)
        return activity
    }

    private fun texts(activity: FragmentActivity) = StartApp.visibleTexts(activity.window.decorView)

    @Test
    fun myTabShowsTheMembersSummaryAndMenu() {
        StartApp.signedInMember(server)
        val shown = texts(openMyTab())
        // The two welcome tickets the stand-in gives a new member, counted by its member summary.
        assertTrue(shown.toString(), "티켓 2" in shown)
        assertTrue(shown.toString(), "나의 활동" in shown && "리뷰 관리" in shown && "고객 지원" in shown)
    }

    @Test
    fun myTabLoggedOutShowsTheLoginCard() {
        val shown = texts(openMyTab())
        assertTrue(shown.toString(), "로그인하고 혜택을 받아보세요" in shown && "서비스 정책" in shown)
        assertFalse(shown.toString(), "나의 활동" in shown)
    }
}
