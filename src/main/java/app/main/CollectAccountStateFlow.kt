/*
 * Collects AppBootstrap events with collectLatest, so a newer event cancels ReservationViewModel's
 * handling of the previous one.
 */
package app.main

import app.dialog.AppBootstrap
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun CoroutineScope.collectAccountStateFlow(
    activity: MainActivity
) = AppBootstrap.events.collectLatest(
    ReservationViewModel(null, activity)
)
