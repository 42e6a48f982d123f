/*
 * Collects AppDialogs events with collectLatest, so a newer event cancels
 * ReservationListViewModel's handling of the previous one.
 */
package app.main

import app.events.AppDialogs
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend inline fun CoroutineScope.fetchState(
    activity: MainActivity
) = AppDialogs.events.collectLatest(
    ReservationListViewModel(null, activity)
)
