package app.explore

import app.dialog.EventBus
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun rootSecondaryLoader(rootFragment: MainRootFragment) {
  // A newer event cancels the explorerEventBusCoroutine call still handling the previous one.
  PhotoEditViewModel(EventBus.instance.holder, 3).collectLatest {
    explorerEventBusCoroutine(it, rootFragment)
  }
}
