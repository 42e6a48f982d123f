package app.search2

import androidx.navigation.fragment.findNavController
import app.network2.ListItemEvent
import jalvitro.mobile.ui.screen.search.SearchFragment
import kotlinx.coroutines.flow.Flow

/**
 * Collects the search screen's navigation signals for the listener SearchFlowCollector builds
 * (ListItemEvent(fragment, 2)): each signal leaves the search screen (no evidence beyond
 * SearchFlowCollector and EmitUnit, whose signal carries no destination).
 */
suspend fun Flow<Unit>.collect(listener: ListItemEvent) {
    collect {
        (listener.target as SearchFragment).findNavController().popBackStack()
    }
}
