package app.tortenix

import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

/** The screen's view model (its navigator), as the shared callbacks read it. */
val TorteNixFragment.viewModel: SelsaDexViewModel get() = getViewModel()
