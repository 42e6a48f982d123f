package jalvitro.mobile.browse

import app.main.AppComponentImpl
import app.remoteconfig.UserSession
import dagger.hilt.internal.GeneratedComponentManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentRootExploreBinding as ExploreRootBinding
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
 * treatment ranking (a row's "더보기" searches its treatment), the hospitals around the device's last location
 * and the themes; a theme opens its detail with a chip a treatment.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h700dp")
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
            // The explore screen and its pager as shown now (back from another screen, its views are new).
            val root = { BrowseScreens.shownScreen(activity) as ExploreRootFragment }
            val pager = { (root().binding as ExploreRootBinding).pager }
            val page = { pager().let { (it.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(it.currentItem)!!.itemView } }
            val tab = { title: String -> BrowseScreens.tap(BrowseScreens.textViews(root().requireView(), title).first().parent as View, 2500) }

            // Ranking: the stand-in's treatments of the first category (Sagging), best sellers first, with their events.
            assertEquals(0, pager().currentItem)
            val ranking = StartApp.visibleTexts(page())
            assertTrue(ranking.toString(), ranking.containsAll(listOf("Sagging", "Dark spots", "#Botox", "Jaw botox")) &&
                ranking.indexOf("#Botox") < ranking.indexOf("#Ultherapy"))
            // Each ranked row shows its rank: Botox first, Ultherapy second.
            assertEquals(listOf("1", "2"), listOf("#Botox", "#Ultherapy").map { (BrowseScreens.boundAbove(BrowseScreens.textViews(page(), it).first(), RankCardBinding::class.java).headerView as TextView).text.toString() })
            // A row's "더보기" searches its treatment's events; 탐색 tapped again there shows the ranking again, usable:
            // no loading dialog stays over it taking the touches.
            val botox = BrowseScreens.boundAbove(BrowseScreens.textViews(page(), "#Botox").first(), RankCardBinding::class.java)
            assertEquals(listOf(activity.getString(R.string.explore_ranking_show_more)), StartApp.visibleTexts(botox.footerView as View))
            BrowseScreens.tap(botox.footerView as View, 3000)
            val search = BrowseScreens.shownScreen(activity) as jalvitro.mobile.ui.screen.search.SearchFragment
            val found = BrowseScreens.readTexts(search.requireView())
            assertTrue(found.toString(), found.first() == "#Botox" && "Jaw botox" in found)
            BrowseScreens.tapTab(activity, R.id.explorer)
            assertTrue(StartApp.visibleTexts(page()).contains("#Ultherapy"))
            assertEquals(emptyList<android.app.Dialog>(), org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing })

            // Nearby hospitals: the stand-in's hospitals around the location, with their events.
            // The tabs read what their pages show: the treatment ranking, then the hospitals near the member.
            val tabWords = listOf("시술 랭킹", "내 주변 병원", "기획전")
            assertEquals(tabWords, StartApp.visibleTexts(root().requireView()).filter { it in tabWords })
            tab("내 주변 병원")
            assertEquals(1, pager().currentItem)
            val nearby = StartApp.visibleTexts(page())
            assertTrue(nearby.toString(), nearby.indexOf("Clearwater Skin Clinic") in 0 until nearby.indexOf("Sinsa Contour Clinic") &&
                nearby.containsAll(listOf("371m", "1.8km")))
            // Each hospital's rating reads as the app shows ratings, to one decimal: the Gangnam clinic's three reviews give 8.3.
            assertTrue(nearby.toString(), "8.3" in nearby && nearby.none { it.matches(Regex("\\d+\\.\\d{2,}")) })

            // Themes, and a theme's detail (the stand-in's theme with all four treatments, more sections than its list shows at once).
            server.state.themes.getValue(501L).getAsJsonArray("treatmentIds").apply { add(22); add(24) }
            tab("기획전")
            assertEquals(2, pager().currentItem)
            assertTrue(StartApp.visibleTexts(page()).containsAll(listOf("Firm up", "Glow")))
            BrowseScreens.tap(BrowseScreens.boundAbove(BrowseScreens.textViews(page(), "Firm up").first(), ThemeCardBinding::class.java).container, 2500)
            val detail = BrowseScreens.shownScreen(activity)
            assertTrue(detail is ExploreThemeDetailFragment)
            assertTrue(StartApp.visibleTexts(detail.requireView()).containsAll(listOf("Firm up", "Non-invasive lifting treatments")))
            // The header, the treatments' chips and their sections with their events show, none over another.
            val shown = BrowseScreens.readTexts(detail.requireView())
            assertTrue(shown.toString(), shown.containsAll(listOf("Lifting without surgery", "No downtime", "Ultherapy 300 shots")) &&
                shown.count { it == "#Ultherapy" } == 2)
            assertEquals(emptyList<Pair<String, String>>(), BrowseScreens.overlappingTexts(detail.requireView()))
            // The chip row shows both treatments side by side on the screen; the second chip takes a finger's tap.
            val chips = listOf("#Ultherapy", "#Botox").map { name -> BrowseScreens.textViews(detail.requireView(), name).first() }
            val screenWidth = activity.window.decorView.width
            assertTrue(chips.all { chip -> IntArray(2).also { chip.getLocationOnScreen(it) }[0].let { it >= 0 && it + chip.width <= screenWidth } })
            BrowseScreens.tap(chips[1].parent as View, 1500)
            // The list moves to the chip's section: its title is the list's first text, at the list's top.
            val list = ((detail as ExploreThemeDetailFragment).binding as app.ui.binding.AppBarListBinding).listView
            val section = BrowseScreens.textViews(list, "#Botox").first()
            val top = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
            assertEquals("#Botox", BrowseScreens.readTexts(list).first())
            assertTrue("${top(section)} at ${top(list)}", top(section) - top(list) in 0 until section.height)
        } finally {
            server.stop()
        }
    }

    /**
     * Links to 탐색 from home open it at the tab they name, with 탐색 selected below: the quick menu's "Rankings" banner the
     * ranking, then a NEAR link handed over as banners hand theirs the hospitals near the member.
     */
    @Test
    fun homeLinksOpenExploreAtTheirTab() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            val opened = { tabIndex: Int ->
                val root = BrowseScreens.shownScreen(activity)
                assertTrue("$root", root is ExploreRootFragment)
                assertEquals(tabIndex, ((root as ExploreRootFragment).binding as ExploreRootBinding).pager.currentItem)
                assertEquals(R.id.explorer, (BrowseScreens.mainRoot(activity).binding as app.ui.binding.BottomNavigationBinding).bottomNav.selectedItemId)
            }
            BrowseScreens.tap(BrowseScreens.textViews(BrowseScreens.shownScreen(activity).requireView(), "Rankings").single().parent as View, 3000)
            opened(0)
            BrowseScreens.tapTab(activity, R.id.home)
            app.deeplink.DeeplinkHandler.routeLink(jalvitro.mobile.domain.model.enums.LinkType.DEEP_LINK, "exampleapp://EXPLORER?type=NEAR",
                jalvitro.mobile.domain.model.endpoint.WebFrontUrl(""), jalvitro.mobile.domain.constants.Constants.LanguageEnv.KOREAN,
                LocationModel(37.4979, 127.0276, true), app.camera.CameraSurfaceResolver(0, null, null),
                jalvitro.mobile.domain.model.network.remoteconfig.response.AllowedHost(null, null), false) {}
            StartApp.settle(3000)
            opened(1)
        } finally {
            server.stop()
        }
    }
}
