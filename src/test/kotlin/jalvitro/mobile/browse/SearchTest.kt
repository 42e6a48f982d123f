package jalvitro.mobile.browse

import app.ui.binding.SearchPagerBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/** Search from the launcher: the explore tab's search icon opens search; typing lists suggestions; a typed keyword gives the result tabs. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h1500dp")
class SearchTest {
    @Test
    fun typedKeywordGivesResultTabs() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            val search = BrowseScreens.openSearch(activity)
            val binding = search.binding as SearchPagerBinding
            // While typing, the suggestion list shows the stand-in's treatments and event names containing the text.
            binding.inputField.requestFocus()
            binding.inputField.setText("bot")
            StartApp.settle(2000)
            val suggested = BrowseScreens.readTexts(binding.secondList)
            assertTrue(suggested.toString(), suggested.containsAll(listOf("Botox", "Jaw botox")) && "Filler" !in suggested)
            // The bar's clear icon and its "취소" show with a size; "취소" leaves the field, and the bar then offers "닫기".
            assertTrue(binding.iconView.let { it.isShown && it.drawable != null && it.width > 0 && it.height > 0 })
            assertEquals(activity.getString(R.string.cancel_button_label), binding.titleText.text.toString())
            BrowseScreens.tap(binding.titleText, 1000)
            assertTrue(binding.subtitleText.isShown && binding.subtitleText.text.toString() == activity.getString(R.string.close_button_text) && binding.subtitleText.height > 0)
            BrowseScreens.searchFor(search, "Botox")
            // The results' back icon shows with a size.
            assertTrue((binding as app.ui.binding.SearchActivityBinding).backIcon.let { it.isShown && it.drawable != null && it.width > 0 })
            // The typed keyword stays in the field and the result pager holds one page a tab (events, reviews, TV, hospitals).
            val texts = BrowseScreens.readTexts(search.requireView())
            assertTrue(texts.toString(), texts.first() == "Botox" &&
                texts.containsAll(listOf(R.string.search_tab_event, R.string.search_tab_review, R.string.search_tab_tv, R.string.search_tab_hospital).map { activity.getString(it) }))
            assertEquals(4, binding.pager.adapter!!.itemCount)
            // The keyword rankings of the empty screen hide with the results.
            assertTrue(texts.toString(), activity.getString(R.string.search_text_3) !in texts)
            // The event page shows the stand-in's event for the keyword.
            assertTrue(texts.toString(), binding.pager.height > 0 && "Jaw botox" in texts)
            // The review page shows each review's text once.
            assertEquals(texts.toString(), 1, texts.count { it == "Jawline looks slimmer, quick procedure." })
            // Its filter row: the photo check, the region filter and the sort each show their words in their tap area.
            val filter = BrowseScreens.shownViews(search.requireView()).firstNotNullOf { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as? app.ui.binding.SearchReviewFilterBinding }
            val rows = listOf(filter.primaryView, filter.secondaryView, filter.tertiaryView).map { it as android.view.View }
            assertTrue(rows.map { "${it.height} ${BrowseScreens.readTexts(it)}" }.toString(), rows.all { it.hasOnClickListeners() && it.height > 0 && BrowseScreens.readTexts(it).isNotEmpty() })
            // Tapping the hospital tab moves the pager there; the tab strip and the keyword stay.
            BrowseScreens.tap(binding.tabs.getTabAt(3)!!.view, 3000)
            assertTrue(binding.pager.currentItem == 3 && binding.tabs.isShown && binding.inputField.text.toString() == "Botox")
            // The hospital page (the last page read) shows the hospital with the keyword's event, its rating with one decimal.
            val hospitals = BrowseScreens.readTexts(search.requireView())
            assertEquals(listOf("Sinsa Contour Clinic", "Garosu-gil", "8.0", "(1)"), hospitals.takeLast(4))

            // A second search: the TV and hospital pages show no other tab's filter row (the review or the event one).
            BrowseScreens.searchFor(search, "laser")
            val page = { (binding.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(binding.pager.currentItem)!!.itemView }
            val otherFilters = listOf(R.string.search_state_t0_text_2, R.string.search_state_m3_text, R.string.search_state_t0_text, R.string.search_state_m3_text_2).map { activity.getString(it) }
            for (tab in listOf(2, 3)) {
                BrowseScreens.tap(binding.tabs.getTabAt(tab)!!.view, 3000)
                val shown = BrowseScreens.readTexts(page())
                assertTrue("$tab: $shown", shown.none { it in otherFilters })
            }
            // The hospital page lists the hospitals with a matching event: the Hongdae clinic by its "Pore laser" too.
            assertTrue(BrowseScreens.readTexts(page()).toString(), BrowseScreens.readTexts(page()).containsAll(listOf("Clearwater Skin Clinic", "Hongdae Bright Dermatology")))

            // A keyword the stand-in finds nothing for: the page says so and offers the keyword rankings.
            BrowseScreens.searchFor(search, "Nothingmatches")
            val empty = BrowseScreens.readTexts(search.requireView())
            assertTrue(empty.toString(), "검색 결과가 없습니다." in empty && "Jaw botox" !in empty && "Botox" in empty)
            // On each page the card's words lie in sight at the list's top, the rankings under it headed by a question on treatments.
            for (tab in listOf(0, 3)) {
                BrowseScreens.tap(binding.tabs.getTabAt(tab)!!.view, 2000)
                val list = BrowseScreens.boundAbove(BrowseScreens.textViews(page(), "Botox").first(), app.ui.binding.ContainerSearchVerticalRecylclerviewBinding::class.java).listRecyclerView as android.view.View
                val card = BrowseScreens.textViews(list, "검색 결과가 없습니다.").single()
                val top = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
                assertTrue("$tab: ${top(card)} in ${top(list)}+${list.height}", top(card) >= top(list) && top(card) + card.height <= top(list) + list.height)
                assertEquals(listOf("검색 결과가 없습니다.", "어떤 시술에 관심이 있으세요?", "Botox"), BrowseScreens.readTexts(list).take(3))
            }
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }

    @Test
    fun rankingsShowAndRecentKeywordsAreKeptAndDeleted() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000)
            val search = BrowseScreens.openSearch(activity)
            // Under 인기 검색어 and its rankings the stand-in's bottom banner shows, banner-sized; tapped, it opens its link (an
            // event's page), which back leaves for search.
            val heading = BrowseScreens.textViews(search.requireView(), activity.getString(R.string.search_text_3)).single()
            val banner = ((search.binding as SearchPagerBinding).firstList.getChildAt(0) as? android.view.ViewGroup)?.getChildAt(0) ?: throw AssertionError("no banner row")
            val top = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
            assertTrue("${banner.width}x${banner.height} at ${top(banner)}, ${top(heading)}", top(banner) > top(heading) + heading.height &&
                banner.height >= 48 * activity.resources.displayMetrics.density && banner.width > search.requireView().width / 2)
            BrowseScreens.tap(banner, 3000)
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { (BrowseScreens.shownScreen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let {
                org.robolectric.Shadows.shadowOf((it.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty().endsWith("/event/mobile/203") })
            (activity as androidx.fragment.app.FragmentActivity).onBackPressedDispatcher.onBackPressed(); StartApp.settle(2000)
            val binding = search.binding as SearchPagerBinding
            // Before any search the screen lists the stand-in's keyword rankings (by the sales of their events).
            val rankings = BrowseScreens.readTexts(search.requireView())
            assertTrue(rankings.toString(), rankings.containsAll(listOf("Botox", "Ultherapy", "LaserToning", "Filler")))
            BrowseScreens.searchFor(search, "Botox")
            val member = server.state.members.values.single()
            assertEquals(listOf("Botox"), member.recentKeywords.values.toList())

            // The empty field, focused, lists the recent keywords; a row's delete icon deletes the keyword.
            binding.inputField.requestFocus()
            binding.inputField.setText("")
            StartApp.settle(2000)
            val recent = BrowseScreens.textViews(binding.thirdList, "Botox").single()
            BrowseScreens.tap((recent.parent as android.view.ViewGroup).getChildAt(1), 2000)
            assertTrue(member.recentKeywords.isEmpty())
            assertTrue(BrowseScreens.textViews(binding.thirdList, "Botox").isEmpty())
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }

    @Test
    fun regionAndHospitalFiltersNarrowTheEvents() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            val search = BrowseScreens.openSearch(activity)
            BrowseScreens.searchFor(search, "laser")
            val texts = BrowseScreens.readTexts(search.requireView())
            assertTrue(texts.toString(), "Laser toning 5 sessions" in texts && "Pore laser" in texts)

            // The event filter's region entry opens the region sheet over the stand-in's places; Hongdae keeps the Hongdae clinic's event.
            BrowseScreens.tap(BrowseScreens.textViews(search.requireView(), activity.getString(R.string.search_state_t3_text)).first().parent as android.view.View, 2000)
            val regions = search.parentFragmentManager.findFragmentByTag("RegionFilters") as regionfilter.RegionFilterFragment
            // The sheet's switch reads what it turns on: the member's interest places.
            val interestSwitch = regions.requireContentBinding().let { it as app.ui.binding.RegionFilterBinding }.enabledSwitch
            assertTrue(interestSwitch.isShown && interestSwitch.text.toString() == "관심 지역 적용" && interestSwitch.height > 0)
            BrowseScreens.tap(BrowseScreens.textViews(regions.requireView(), "Hongdae").first(), 1000)
            // The sheet's apply card shows its word ("적용하기") and takes a finger's tap.
            val apply = regions.requireContentBinding().cardView
            assertTrue(BrowseScreens.textViews(apply, activity.getString(R.string.w25filter_hospital_filter_apply)).isNotEmpty())
            BrowseScreens.tap(apply, 3000)
            val hongdae = BrowseScreens.readTexts(search.requireView())
            assertTrue(hongdae.toString(), "Pore laser" in hongdae && "Laser toning 5 sessions" !in hongdae)

            // The hospital entry opens the hospital filter sheet; parking (only the Gangnam clinic has it) leaves no event in Hongdae.
            BrowseScreens.tap(BrowseScreens.textViews(search.requireView(), activity.getString(R.string.search_state_m3_text_2)).first().parent as android.view.View, 2000)
            val hospitals = search.parentFragmentManager.findFragmentByTag("HospitalsFilters") as app.filter.HospitalFilterBottomSheet
            BrowseScreens.tap(BrowseScreens.textViews(hospitals.requireView(), "Parking").first(), 1000)
            BrowseScreens.tap(BrowseScreens.shownViews(hospitals.requireView()).filterIsInstance<com.google.android.material.card.MaterialCardView>().last(), 3000)
            val parking = BrowseScreens.readTexts(search.requireView())
            assertTrue(parking.toString(), "검색 결과가 없습니다." in parking && "Pore laser" !in parking)
            // The card's words lie in sight at the top of the list that showed the events before.
            val card = BrowseScreens.textViews(search.requireView(), "검색 결과가 없습니다.").single()
            val list = BrowseScreens.boundAbove(card, app.ui.binding.ContainerSearchVerticalRecylclerviewBinding::class.java).listRecyclerView as android.view.View
            val top = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
            assertTrue("${top(card)} in ${top(list)}+${list.height}", top(card) >= top(list) && top(card) + card.height <= top(list) + list.height)
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }

    /** Offline (the stand-in stopped), the event page's 구매 가능 filter searches again: nothing crashes and the page's events are replaced with none. */
    @Test
    fun eventFilterTappedOfflineEmptiesTheEventPage() {
        val server = BackendStandIn.start()
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        try {
            StartApp.pointApiAt(server.baseUrl)
            val activity = StartApp.launch(8000)
            val search = BrowseScreens.openSearch(activity)
            BrowseScreens.searchFor(search, "laser")
            val pager = (search.binding as SearchPagerBinding).pager
            val eventPage = { BrowseScreens.readTexts((pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView) }
            assertTrue(eventPage().toString(), "Pore laser" in eventPage())
            server.stop()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            BrowseScreens.tap(BrowseScreens.textViews(search.requireView(), activity.getString(R.string.search_state_t0_text)).first().parent as android.view.View, 3000)
            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertTrue(eventPage().toString(), eventPage().none { it == "Pore laser" || it == "Laser toning 5 sessions" })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
            server.stop()
            StartApp.endLaunched()
        }
    }

    /** Signed in, a review result read in translation shows its original in place when 원문 보기 is tapped. */
    @Test
    fun translatedReviewResultShowsItsOriginal() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            val activity = StartApp.launch(8000)
            val search = BrowseScreens.openSearch(activity)
            BrowseScreens.searchFor(search, "toning")
            BrowseScreens.tap((search.binding as SearchPagerBinding).tabs.getTabAt(1)!!.view, 3000)
            jalvitro.mobile.review.ReviewScreens.tap(BrowseScreens.textViews(search.requireView(), "번역된 후기예요. 원문 보기").first())
            StartApp.settle(3000)
            val texts = BrowseScreens.readTexts(search.requireView())
            assertTrue(texts.toString(), "Spots are much lighter after the third toning session." in texts)
        } finally {
            server.stop()
            StartApp.endLaunched()
        }
    }
}
