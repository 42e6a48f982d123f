package app.main

import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's view-model observer started with the activity (StartedPairCoroutine runs it in
 * repeatOnLifecycle(STARTED)). MainActivity.onCreate already launches a collector for each of the
 * main view model's streams (loading, errors, toasts, snackbars, navigation...), so nothing is left
 * for this one: no evidence beyond StartedPairCoroutine. [owner] is the activity as lifecycle owner.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineScope.viewModelObserver(activity: MainActivity, owner: MainActivity) = Unit
