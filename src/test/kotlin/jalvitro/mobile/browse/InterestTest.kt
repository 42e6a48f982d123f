package jalvitro.mobile.browse

import android.view.View
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.interest.InterestHomeFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Interests from the launcher, logged in: the home's floating "set your interests" button opens the
 * interest selection, whose three pages (skin, troubles, places) come from the stand-in's catalogue;
 * the chosen interests are saved on the stand-in, the screen then leaves for home, whose floating summary has them.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w400dp-h1200dp")
class InterestTest {
    @Test
    fun floatingButtonOpensInterestsWhichTheStandInKeeps() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            // A member with no tickets left: the floating area shows the interests button, not the ticket count.
            server.state.members.values.single().tickets.clear()
            val activity = StartApp.launch(8000)
            // The button reads what it opens: its word is tapped.
            val start = BrowseScreens.shownScreen(activity) as HomeFragment
            BrowseScreens.tap(BrowseScreens.textViews(start.requireView(), activity.getString(R.string.home_interest_button)).single(), 3000)
            val interests = BrowseScreens.shownScreen(activity) as InterestHomeFragment
            val next = { BrowseScreens.tap(interests.requireView().findViewById<View>(R.id.interest_home_button)!!, 1500) }
            // Each page's header reads its step, its question and how many of its items may be picked, none over another.
            val headers = listOf(listOf("1", "피부 타입을 알려 주세요", "최대 1개까지 선택할 수 있어요"),
                listOf("2", "어떤 고민이 있으세요?", "최대 10개까지 선택할 수 있어요"), listOf("3", "관심 지역을 알려 주세요", "최대 5개까지 선택할 수 있어요"))
            listOf("Dry", "Sagging", "Gangnam").forEachIndexed { i, choice ->
                val shown = BrowseScreens.readTexts(interests.requireView())
                assertTrue(shown.toString(), shown.containsAll(headers[i]))
                assertEquals(emptyList<Pair<String, String>>(), BrowseScreens.overlappingTexts(interests.requireView()))
                BrowseScreens.tap(BrowseScreens.textViews(interests.requireView(), choice).first(), 1000)
                next()
            }
            assertEquals(mapOf("skins" to listOf("DRY"), "troubles" to listOf("SAGGING"), "places" to listOf("GANGNAM")),
                server.state.members.values.single().interests)

            // The save done, the interest screen leaves for home, which asks the stand-in for the floating summary again.
            StartApp.settle(2000)
            val home = BrowseScreens.shownScreen(activity) as HomeFragment
            assertEquals(true, home.viewModel.scrollPositionState.value)
            assertEquals(false, home.viewModel.tagSelectionState.value.first)
        } finally {
            server.stop()
        }
    }

    /** The button goes on once something is picked: with nothing picked it stays off. */
    @Test
    fun interestButtonWaitsForAPick() {
        val server = BackendStandIn.start()
        try {
            StartApp.pointApiAt(server.baseUrl)
            StartApp.signedInMember(server)
            server.state.members.values.single().tickets.clear()
            val activity = StartApp.launch(8000)
            val start = BrowseScreens.shownScreen(activity) as HomeFragment
            BrowseScreens.tap(BrowseScreens.textViews(start.requireView(), activity.getString(R.string.home_interest_button)).single(), 3000)
            val interests = BrowseScreens.shownScreen(activity) as InterestHomeFragment
            val button = interests.requireView().findViewById<View>(R.id.interest_home_button)!!
            assertFalse(button.isEnabled)
            BrowseScreens.tap(BrowseScreens.textViews(interests.requireView(), "Dry").first(), 1000)
            assertTrue(button.isEnabled)
        } finally {
            server.stop()
        }
    }

    /** With nothing answering (no network), the interest catalogue's request fails: its pages stay unset and the app stays up. */
    @Test
    fun catalogueRequestFailingLeavesThePagesUnset() {
        val server = BackendStandIn.start()
        server.stop()
        StartApp.pointApiAt(server.baseUrl)
        val component = (RuntimeEnvironment.getApplication() as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.main.AppComponentImpl
        val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val my = component.myRepository.get()
            val viewModel = app.status.InterestViewModel(app.usecase.InterestingUseCase(my), app.usecase.MyInterestingUseCase(my),
                app.usecase.MyInterestingRequest(my), component.resourceManager.get() as app.common.LocalizedStringResolver)
            StartApp.settle(3000)
            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertEquals(null, viewModel.skinSelection.value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        }
    }
}
