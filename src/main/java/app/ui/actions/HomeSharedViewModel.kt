package app.ui.actions

import androidx.lifecycle.ViewModelProvider
import app.explore.MainRootViewModel
import jalvitro.mobile.ui.screen.home.HomeFragment

/**
 * The view model home shares with the other main tabs (HomeAutoRefreshCheck): the activity-scoped
 * main root view model, where the interest screens publish a changed interest (interestUpdateEvent).
 */
val HomeFragment.sharedViewModel: MainRootViewModel
    get() = ViewModelProvider(requireActivity())[MainRootViewModel::class.java]
