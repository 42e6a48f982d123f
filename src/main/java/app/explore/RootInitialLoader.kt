package app.explore

import app.dialog.OneTimeEvent
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun rootInitialLoader(rootFragment: MainRootFragment) {
  // collectLatest cancels an unfinished rootEventCollector call as soon as a newer event arrives.
  PhotoEditViewModel(OneTimeEvent.instance.holder, 2).collectLatest {
    rootEventCollector(it, rootFragment)
  }
}
