/*
 * Adds one formTabs tab per FindTab from tabsState through FindCollector id 0, collecting while
 * the fragment is at least CREATED.
 */
package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 탭 목록 수집 함수
 */
suspend fun FindViewModel.TabsLauncher(fragment: FindFragment) {
  fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
      tabsState.collect(FindCollector(fragment, 0))
  }
}
