package app.explore

import app.dialog.EventBus
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun rootTertiaryLoader(rootFragment: MainRootFragment) {
  // A newer event cancels navigation still being handled for the previous one.
  PhotoEditViewModel(EventBus.instance.holder, 4).collectLatest {
    rootNavigationCollector(it, rootFragment)
  }
}
