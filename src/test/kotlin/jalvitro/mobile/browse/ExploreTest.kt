package jalvitro.mobile.browse

import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import dagger.hilt.internal.GeneratedComponentManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PagerBinding2 as ExploreRootBinding
import app.ui.binding.ThemeCardBinding
import app.ui.binding.RankCardBinding
import android.widget.TextView
import jalvitro.mobile.R
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The explore tab from the launcher: its category tabs move its pager, whose pages show the stand-in's
 * treatment ranking, the hospitals around the device's last location and the themes; a theme opens
 * its detail.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h1500dp")
class ExploreTest {
    @Test
    fun exploreTabsRankingNearbyHospitalsAndThemes() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            // The device's last known location (Gangnam), as the app keeps it once located.
            val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
            ((app.generatedComponent() as AppComponentImpl).userSessionProvider.get() as UserSession)
                .saveLocation(LocationModel(37.4979, 127.0276, true))
            val activity = StartApp.launch(8000)
            BrowseScreens.tapTab(activity, R.id.explorer)
            val root = BrowseScreens.shownScreen(activity) as ExploreRootFragment
            val pager = (root.binding as ExploreRootBinding).pager
            val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView }
            val tab = { title: String -> (BrowseScreens.textViews(root.requireView(), title).first().parent as View).performClick(); StartApp.settle(2500) }

            // Ranking: the stand-in's treatments of the first category (Sagging), best sellers first, with their events.
            assertEquals(0, pager.currentItem)
            val ranking = StartApp.visibleTexts(page())
            assertTrue(ranking.toString(), ranking.containsAll(listOf("Sagging", "Dark spots", "#Botox", "Jaw botox")) &&
                ranking.indexOf("#Botox") < ranking.indexOf("#Ultherapy"))
            // Each ranked row shows its rank: Botox first, Ultherapy second.
            assertEquals(listOf("1", "2"), listOf("#Botox", "#Ultherapy").map { (BrowseScreens.boundAbove(BrowseScreens.textViews(page(), it).first(), RankCardBinding::class.java).headerView as TextView).text.toString() })

            // Nearby hospitals: the stand-in's hospitals around the location, with their events.
            tab("추천 병원")
            assertEquals(1, pager.currentItem)
            val nearby = StartApp.visibleTexts(page())
            assertTrue(nearby.toString(), nearby.indexOf("Clearwater Skin Clinic") in 0 until nearby.indexOf("Sinsa Contour Clinic") &&
                nearby.containsAll(listOf("371m", "1.8km")))
            // Each hospital's rating reads as the app shows ratings, to one decimal: the Gangnam clinic's three reviews give 8.3.
            assertTrue(nearby.toString(), "8.3" in nearby && nearby.none { it.matches(Regex("\\d+\\.\\d{2,}")) })

            // Themes, and a theme's detail.
            tab("기획전")
            assertEquals(2, pager.currentItem)
            assertTrue(StartApp.visibleTexts(page()).containsAll(listOf("Firm up", "Glow")))
            BrowseScreens.boundAbove(BrowseScreens.textViews(page(), "Glow").first(), ThemeCardBinding::class.java).container.performClick()
            StartApp.settle(2500)
            val detail = BrowseScreens.shownScreen(activity)
            assertTrue(detail is ExploreThemeDetailFragment)
            assertTrue(StartApp.visibleTexts(detail.requireView()).containsAll(listOf("Glow", "Pigment and pore care")))
            // The header, the treatment chip and the treatment's section with its event show, none over another.
            val shown = BrowseScreens.readTexts(detail.requireView())
            assertTrue(shown.toString(), shown.containsAll(listOf("Clear, even tone", "Step by step", "Laser toning 5 sessions")) &&
                shown.count { it == "#LaserToning" } == 2)
            assertEquals(emptyList<Pair<String, String>>(), BrowseScreens.overlappingTexts(detail.requireView()))
        } finally {
            server.stop()
        }
    }
}
