package app.search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.search.SearchFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the search again for the keyword shown (SearchFragment.reload). */
class SearchResultsLoader(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(viewModel.currentKeyword)
    }
}

/**
 * Hands each search UI event of the view model ([SearchViewModel.searchEvents]) to the screen
 * ([searchEventCheck]) while the screen is at least STARTED.
 */
class EventObserverLauncher(
    private val fragment: SearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.navigator.searchEvents.collect { event -> searchEventCheck(fragment, event) }
        }
    }
}

/**
 * Takes the keyword, tab and place the screen was opened with ("extra_keyword", "extra_tab",
 * "extra_place", as AppNavigator.openKeywordSearch sends them) into the view model once the
 * screen is created, and searches an opening keyword.
 */
class CreatedArgsLauncher(
    private val fragment: SearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.arguments ?: return
        val argument = QueryArgument(
            args.getString("extra_keyword"),
            args.getString("extra_tab"),
            args.getString("extra_place"),
        )
        val viewModel = fragment.navigator
        viewModel.searchArgument = argument
        val keyword = argument.keyword
        if (!keyword.isNullOrEmpty()) viewModel.search(keyword)
    }
}

/**
 * Launched with the screen beside the event observer. No evidence beyond SearchFragment of what it
 * observes, so it returns at once.
 */
class HospitalObserverLauncher(
    @Suppress("UNUSED_PARAMETER") fragment: SearchFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // no evidence beyond SearchFragment
    }
}
