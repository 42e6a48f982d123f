package jalvitro.mobile.browse

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.CellEventXlHorizontalBinding
import app.ui.binding.ImageCardBinding
import app.ui.binding.SnapPagerBindingImpl
import app.ui.binding.TextTemplateCardBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home tab from the launcher, logged in, against the backend stand-in: its sections are readable,
 * a pull refreshes them, a scrap is kept by the stand-in, and an event, a hospital, the "much order"
 * section, the best reviews' more icon (whose review tab the 홈 tab leaves again) and the TV section's more icon and
 * video cards open the screens the code opens.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h5200dp")
class HomeFeedTest {
    @Test
    fun homeSectionsRefreshScrapAndOpenTheirScreens() {
        val server = BackendStandIn.start()
        try {
            // Sections whose first events differ: "Quick fixes" holds only the lip filler, "Under budget" starts with the laser toning.
            server.state.themes.getValue(503L).add("treatmentIds", com.google.gson.JsonParser.parseString("[24]"))
            server.state.events.getValue(202L).getAsJsonArray("products")[0].asJsonObject.addProperty("discountPrice", 39000)
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000)
            val home = { BrowseScreens.shownScreen(activity).requireView() }
            val texts = StartApp.visibleTexts(home())
            listOf("Popular now", "Quick fixes", "New events", "Under budget", "Clinic in focus", "Most ordered", "Best reviews", "#Lifting")
                .forEach { assertTrue("$it in $texts", texts.contains(it)) }
            assertTrue(texts.none { it.contains("TextTemplate(") })
            // The last section, TV (HOME_RECOMMEND_TV), shows the videos its template names under its title and its
            // "more" icon, shown with a size a finger can tap.
            val feed = BrowseScreens.shownViews(home()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
            feed.scrollToPosition(feed.adapter!!.itemCount - 1); StartApp.settle(1000)
            val tvTexts = StartApp.visibleTexts(home())
            listOf("Doctors on TV", "Lifting aftercare", "What does lifting feel like?").forEach { assertTrue("$it in $tvTexts", tvTexts.contains(it)) }
            val tv = BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Doctors on TV").first(), app.ui.binding.MultiLayoutBinding::class.java)
            jalvitro.mobile.testing.Finger.check(tv.primaryField as android.view.View)
            // At the end the bottom banner (HOME_BANNER_BOTTOM) shows, banner-sized, where a finger can tap it.
            val bottomBanner = BrowseScreens.shownViews(home()).firstNotNullOf { (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)
                as? app.ui.binding.ComponentDataBinding)?.takeIf { b -> b.kind == 0 } }.views[1]
            jalvitro.mobile.testing.Finger.check(bottomBanner)
            assertTrue("${bottomBanner.width}x${bottomBanner.height}", bottomBanner.height >= 48 * activity.resources.displayMetrics.density && bottomBanner.width > home().width / 2)
            feed.scrollToPosition(0); StartApp.settle(1000)
            // The sections' texts cover none of each other (the floating ticket count floats over the list's end).
            assertEquals(emptyList<Pair<String, String>>(), BrowseScreens.overlappingTexts(feed))

            // A pull on the list asks the stand-in again: a title changed there shows, and the spinner stops.
            server.state.data.getAsJsonObject("homeTemplates").getAsJsonArray("HOME")[2].asJsonObject.addProperty("title", "Popular today")
            val refresh = BrowseScreens.shownViews(home()).filterIsInstance<SwipeRefreshLayout>().first()
            BrowseScreens.pullDown(refresh)
            assertTrue(refresh.isRefreshing)
            // The layout calls its listener once its spinner's animation ends, which Robolectric doesn't draw: call it so.
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            StartApp.settle(3000)
            assertTrue(StartApp.visibleTexts(home()).contains("Popular today"))
            assertFalse(refresh.isRefreshing)

            // 탐색 → 홈 (and back from an event's page, below): the list is shown again with rows kept from before, and each section's
            // title stands once, over its own events.
            val ownEvents = mapOf("Popular today" to listOf("Jaw botox"), "Quick fixes" to listOf("Lip filler 1cc"), "Firm up" to listOf("Ultherapy 300 shots"),
                "New events" to listOf("Pore laser"), "Under budget" to listOf("Laser toning 5 sessions"), "Clinic in focus" to listOf("Jaw botox"),
                "Most ordered" to listOf("Jaw botox", "Ultherapy 300 shots", "Laser toning 5 sessions"))
            val names = server.state.events.values.map { it.get("name").asString }.toSet()
            val eachSectionOverItsOwnEvents = {
                val shown = BrowseScreens.readTexts(home())
                assertEquals(shown.toString(), ownEvents.keys.map { 1 }, ownEvents.keys.map { title -> shown.count { it == title } })
                assertEquals(ownEvents, ownEvents.keys.associateWith { title ->
                    shown.drop(shown.indexOf(title) + 1).takeWhile { it !in ownEvents.keys && it != "Best reviews" }.filter { it in names } })
            }
            BrowseScreens.tapTab(activity, R.id.explorer)
            BrowseScreens.tapTab(activity, R.id.home)
            eachSectionOverItsOwnEvents()

            // The scrap button of the first popular event: the stand-in keeps the member's scrap.
            val popular = BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Jaw botox").first(), CellEventXlHorizontalBinding::class.java)
            BrowseScreens.tap(popular.scrapAnimation, 1500)
            assertTrue(server.state.members.values.single().scrapSet("SALES_EVENT").containsKey(203L))

            // The event opens its page in the popup web view; the focused hospital opens its page.
            BrowseScreens.plainScreen(activity, R.id.webFragment)
            BrowseScreens.tap(popular.root, 1500)
            val menu = BrowseScreens.menu(activity)
            assertEquals(R.id.webFragment, menu.currentDestination!!.id)
            assertTrue(BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url")!!.endsWith("/event/mobile/203"))
            menu.popBackStack(); StartApp.settle(2000)
            eachSectionOverItsOwnEvents()
            BrowseScreens.tap(BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Clinic in focus").first(), ImageCardBinding::class.java).rightIcon, 1500)
            assertTrue(BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url")!!.endsWith("/hospitals/102"))
            menu.popBackStack(); StartApp.settle(2000)

            // "View all" of the much-order section: the whole list, most ordered first.
            val viewAll = BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Most ordered").first(), SnapPagerBindingImpl::class.java).rootLayout
            assertTrue(StartApp.visibleTexts(viewAll).contains(activity.getString(R.string.home_much_order_view_all)))
            BrowseScreens.tap(viewAll, 3000)
            assertEquals(R.id.homeMuchOrderAllFragment, menu.currentDestination!!.id)
            val eventNames = server.state.events.values.map { it.get("name").asString }.toSet()
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { BrowseScreens.readTexts(home()).any { it in eventNames } })
            val list = StartApp.visibleTexts(home())
            assertEquals("Most ordered", list.first())
            assertEquals(listOf("Jaw botox", "Ultherapy 300 shots", "Laser toning 5 sessions", "Pore laser", "Lip filler 1cc"),
                list.map { it.replace('\u00a0', ' ') }.filter { it in eventNames })

            // Back home, the "Best reviews" title's more icon (a placeholder chevron at the title's end) opens the review tab.
            menu.popBackStack(); StartApp.settle(2000)
            val bestReviews = BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Best reviews").first(), TextTemplateCardBinding::class.java)
            BrowseScreens.tap(bestReviews.thirdView as android.view.View, 3000)
            assertEquals(R.id.review, menu.currentDestination!!.id)
            // The member is logged in: the review tab shows, with no log-in over it.
            assertEquals(null, jalvitro.mobile.account.AccountScreens.loginScreen(activity as androidx.fragment.app.FragmentActivity))
            // The bottom tabs still move between their screens: 홈 leaves the review tab for home.
            BrowseScreens.tapTab(activity, R.id.home)
            assertEquals(menu.currentBackStack.value.map { it.destination.displayName }.toString(), R.id.home, menu.currentDestination!!.id)
            assertTrue(StartApp.visibleTexts(home()).contains("Popular today"))

            // The TV section's "more" icon reads its word, dark on the white page, and the word tapped opens the TV list; back home,
            // a video card opens its video page.
            val tvFeed = { BrowseScreens.shownViews(home()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first() }
            tvFeed().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }; StartApp.settle(1000)
            val tvSection = BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Doctors on TV").first(), app.ui.binding.MultiLayoutBinding::class.java).root
            val tvWord = BrowseScreens.textViews(tvSection, activity.getString(R.string.home_much_order_view_all)).single()
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(tvWord.currentTextColor, android.graphics.Color.WHITE) >= 4.5)
            val inside = { v: android.view.View, at: IntArray -> IntArray(2).also { v.getLocationOnScreen(it) }.let { at[0] in it[0] until it[0] + v.width && at[1] in it[1] until it[1] + v.height } }
            val wordAt = IntArray(2).also { tvWord.getLocationOnScreen(it) }.let { intArrayOf(it[0] + tvWord.width / 2, it[1] + tvWord.height / 2) }
            BrowseScreens.tap(BrowseScreens.shownViews(tvSection).last { it.hasOnClickListeners() && inside(it, wordAt) }, 3000)
            assertEquals(R.id.tvList, menu.currentDestination!!.id)
            assertTrue(StartApp.visibleTexts(home()).containsAll(listOf(activity.getString(R.string.tv_main_live), "Lifting aftercare")))
            menu.popBackStack(); StartApp.settle(2000)
            tvFeed().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }; StartApp.settle(1000)
            val tvCard = BrowseScreens.boundAbove(BrowseScreens.textViews(home(), "Lifting aftercare").first(), app.ui.binding.MultiLayoutBinding::class.java)
            BrowseScreens.tap(tvCard.root, 2000)
            assertEquals(R.id.webFragment, menu.currentDestination!!.id)
            assertTrue(BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url")!!.endsWith("/tvs/403"))
        } finally {
            server.stop()
        }
    }

    /**
     * The sections answered from the member's state and the stand-in's data: troubles, consulted treatments, recently
     * viewed, exclusive, nearby and consulted events, each under its title with its events, the TV section still after them; an
     * event of each opens its page.
     */
    @Test
    fun memberSectionsShowAndOpenTheirEvents() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            server.state.members.values.single().recentViews.add(205L)
            val activity = StartApp.launch(8000)
            val home = { BrowseScreens.shownScreen(activity).requireView() }
            val menu = BrowseScreens.menu(activity)
            BrowseScreens.plainScreen(activity, R.id.webFragment)
            val firstEvents = linkedMapOf("For your troubles" to ("Jaw botox" to 203), "Consulted treatments" to ("Laser toning 5 sessions" to 202),
                "Because you viewed" to ("Pore laser" to 205), "Only here" to ("Ultherapy 300 shots" to 201),
                "Near you" to ("Ultherapy 300 shots" to 201), "Consulted events" to ("Laser toning 5 sessions" to 202))
            val titles = firstEvents.keys + "Doctors on TV"
            val feed = { BrowseScreens.shownViews(home()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first() }
            // Read down the home as a user scrolls it: the titles in their order, the TV section still after them.
            val seen = ArrayList<String>()
            repeat(30) { seen += BrowseScreens.readTexts(home()).filter { it in titles && it !in seen }; feed().scrollBy(0, 400); StartApp.settle(200) }
            assertEquals(titles.toList(), seen)
            // The title [title], brought to the top of the home as a user scrolls down to it, and the shown text [name] first under it.
            fun under(title: String, name: String): Pair<android.widget.TextView, android.widget.TextView> {
                feed().scrollToPosition(0); StartApp.settle(500)
                repeat(30) {
                    BrowseScreens.textViews(home(), title).singleOrNull()?.let { shownTitle ->
                        val card = generateSequence(shownTitle as android.view.View) { it.parent as? android.view.View }.first { it.parent === feed() }
                        (feed().layoutManager as androidx.recyclerview.widget.LinearLayoutManager).scrollToPositionWithOffset(feed().getChildAdapterPosition(card), 0)
                        StartApp.settle(500)
                        val shown = BrowseScreens.shownViews(home())
                        val t = BrowseScreens.textViews(home(), title).single()
                        return t to shown.drop(shown.indexOf(t)).filterIsInstance<android.widget.TextView>().first { it.text.toString().replace('\u00a0', ' ') == name }
                    }
                    feed().scrollBy(0, 400); StartApp.settle(200)
                }
                throw AssertionError("$title not shown")
            }
            for ((title, event) in firstEvents) {
                val (shownTitle, name) = under(title, event.first)
                jalvitro.mobile.testing.Finger.check(shownTitle)
                BrowseScreens.tap(generateSequence(name as android.view.View) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }, 2000)
                assertEquals(title, R.id.webFragment, menu.currentDestination!!.id)
                assertTrue(title, BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url")!!.endsWith("/event/mobile/${event.second}"))
                menu.popBackStack(); StartApp.settle(2000)
            }
            // The consulted treatments' chips: the first tag's shows selected from the start, "#Filler"'s alone once tapped.
            val chips = { listOf("#LaserToning", "#Filler").map { under("Consulted treatments", it).second.parent as View } }
            assertEquals(listOf(true, false), chips().map { it.isSelected })
            BrowseScreens.tap(chips()[1], 1000)
            assertEquals(listOf(false, true), chips().map { it.isSelected })
        } finally {
            server.stop()
        }
    }

    /**
     * Logged out, home's banners from the stand-in: the showcase shows a banner's words on its page and pages on to the next,
     * whose tap opens its web page; the quick menu shows its banners in a row, each titled, and one opens the theme its deep link names.
     */
    @Test
    fun showcaseAndQuickMenuBannersShowAndOpenTheirLinks() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            val home = { BrowseScreens.shownScreen(activity).requireView() }
            val showcase = home().findViewById<View>(R.id.listPager)!!
            val left = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
            val page = { words: String -> BrowseScreens.textViews(showcase, words).map { BrowseScreens.boundAbove(it, app.ui.binding.BannerBinding::class.java).root }
                .firstOrNull { left(it) == left(showcase) } }
            // The showcase pages between its banners by itself: the first one's words on its page, then the next one's.
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { page("Spring skin care") != null })
            assertTrue(StartApp.visibleTexts(page("Spring skin care")!!).contains("Events picked for the season"))
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { page("First visit coupons") != null })
            val menu = BrowseScreens.menu(activity)
            BrowseScreens.plainScreen(activity, R.id.webFragment)
            BrowseScreens.tap(page("First visit coupons")!!, 2000)
            assertEquals(R.id.webFragment, menu.currentDestination!!.id)
            assertEquals("https://web.stand-in.test/first-visit", BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url"))
            menu.popBackStack(); StartApp.settle(2000)

            // The quick menu: its banners side by side, each under its title (the name where a banner has no content).
            val cells = listOf("Injectables", "Rankings", "Coupons").map { title -> BrowseScreens.textViews(home(), title).single().parent as View }
            cells.forEach { jalvitro.mobile.testing.Finger.check(it) }
            assertTrue(cells.zipWithNext().all { (a, b) -> left(a) + a.width <= left(b) })
            BrowseScreens.tap(cells[0], 3000)
            val theme = BrowseScreens.shownScreen(activity)
            assertTrue(theme is jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment)
            assertTrue(StartApp.visibleTexts(theme.requireView()).contains("Injectables 101"))

            // The bottom banner, at the home's end, opens the hospital its deep link names.
            menu.popBackStack(); StartApp.settle(2000)
            val feed = BrowseScreens.shownViews(home()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
            feed.scrollToPosition(feed.adapter!!.itemCount - 1); StartApp.settle(1000)
            val bottomBanner = BrowseScreens.shownViews(home()).firstNotNullOf { (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)
                as? app.ui.binding.ComponentDataBinding)?.takeIf { b -> b.kind == 0 } }.views[1]
            BrowseScreens.tap(bottomBanner, 2000)
            assertEquals(R.id.webFragment, menu.currentDestination!!.id)
            assertTrue(BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url")!!.endsWith("/hospitals/102"))
        } finally {
            server.stop()
        }
    }

    /**
     * The hospital coupon, clinics-by-place, treatment-focus and counselling sections the stand-in serves show
     * with their words and rows, none over another, the TV section after them still shows, and an event of each opens its page.
     */
    @Test
    @Config(qualifiers = "ko-rKR-w400dp-h12000dp")
    fun couponPlaceFocusAndCounsellingSectionsOpenTheirEvents() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000)
            val home = { BrowseScreens.shownScreen(activity).requireView() }
            // In order after the best reviews: the coupon events, the first place's clinic, the focus (its properties and
            // events), the counselling card and its treatment's events, then the TV section.
            val words = listOf("Best reviews", "Coupon deals", "Ultherapy 300 shots", "Clearwater Skin Clinic", "Walk 2 minutes from exit 10.",
                "Lifting without surgery", "30 min", "Numbing cream", "None", "Ultherapy 300 shots",
                "Thinking about botox?", "What people ask before their first botox.", "Jaw botox", "Doctors on TV")
            val shown = BrowseScreens.readTexts(home())
            assertEquals(shown.toString(), words, words.fold(shown to emptyList<String>()) { (rest, found), w ->
                rest.indexOf(w).let { if (it < 0) rest to found else rest.drop(it + 1) to found + w } }.second)
            assertEquals(emptyList<Pair<String, String>>(), BrowseScreens.overlappingTexts(BrowseScreens.shownViews(home()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()))
            // The focus's two videos show as placeholders between its title and the counselling card.
            val top = { v: android.view.View -> IntArray(2).also(v::getLocationOnScreen)[1] }
            val focus = top(BrowseScreens.textViews(home(), "Lifting without surgery").single()) until top(BrowseScreens.textViews(home(), "Thinking about botox?").single())
            assertEquals(2, BrowseScreens.shownViews(home()).filterIsInstance<android.widget.ImageView>().count { top(it) in focus && it.width > it.height && it.height > 0 })

            // A tap on an event of each section opens the event's page; back home for the next.
            BrowseScreens.plainScreen(activity, R.id.webFragment)
            val menu = BrowseScreens.menu(activity)
            val rowOf = { word: android.view.View -> generateSequence(word) { it.parent as? android.view.View }.first { it.hasOnClickListeners() } }
            val after = { title: String, event: String -> BrowseScreens.shownViews(home()).let { views ->
                views.drop(views.indexOf(BrowseScreens.textViews(home(), title).single())).first { it is android.widget.TextView && it.text.toString().replace('\u00a0', ' ') == event } } }
            val eventIds = server.state.events.values.associate { it.get("name").asString to it.get("id").asLong }
            val opens = { word: android.view.View ->
                BrowseScreens.tap(rowOf(word), 2000)
                assertEquals(R.id.webFragment, menu.currentDestination!!.id)
                val eventId = eventIds.getValue((word as android.widget.TextView).text.toString().replace('\u00a0', ' '))
                assertTrue(BrowseScreens.shownScreen(activity).requireArguments().getString("extra_url")!!.endsWith("/event/mobile/$eventId"))
                menu.popBackStack(); StartApp.settle(2000)
            }
            opens(after("Coupon deals", "Ultherapy 300 shots"))
            // The place's card lists its clinic, then the clinic's events beside it: a swipe brings them in.
            val place = BrowseScreens.boundAbove(after("Coupon deals", "Walk 2 minutes from exit 10."), app.ui.binding.CardHomePlaceBinding::class.java).root
            val clinicEvents = BrowseScreens.shownViews(place).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().last()
            clinicEvents.scrollBy(clinicEvents.width, 0); StartApp.settle(1000)
            opens(BrowseScreens.shownViews(place).first { it is android.widget.TextView && it.text.toString().replace('\u00a0', ' ') in eventIds })
            opens(after("Lifting without surgery", "Ultherapy 300 shots"))
            opens(after("Thinking about botox?", "Jaw botox"))
        } finally {
            server.stop()
        }
    }

    /** On a phone-sized screen, home scrolled through and left: back home, the popular row opens at its own first event. */
    @Test
    @Config(qualifiers = "ko-rKR")
    fun popularRowStartsAtItsFirstEventAfterAReturn() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000)
            val home = { BrowseScreens.shownScreen(activity).requireView() }
            // 탐색 → 리뷰 → 홈 and 마이 → 홈, each after the home list was scrolled to its end and back (its rows go to the shared pool).
            for (tabs in listOf(listOf(R.id.explorer, R.id.review), listOf(R.id.main_root_my_section))) {
                val feed = BrowseScreens.shownViews(home()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
                (List(12) { 600 } + List(12) { -600 }).forEach { feed.scrollBy(0, it); StartApp.settle(300) }
                (tabs + R.id.home).forEach { BrowseScreens.tapTab(activity, it) }
                val shown = BrowseScreens.shownViews(home())
                val row = shown.drop(shown.indexOf(BrowseScreens.textViews(home(), "Popular now").single())).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
                val start = (0 until row.childCount).map { row.getChildAt(it) }.filter { it.right > 0 }.minBy { it.left }
                assertEquals(0, row.getChildAdapterPosition(start))
                assertTrue(start.left >= 0 && StartApp.visibleTexts(start).contains("Jaw botox"))
            }
        } finally {
            server.stop()
        }
    }
}
