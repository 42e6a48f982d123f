package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 회원 정보 찾기 화면 이동 로직 함수
 */
suspend fun FindViewModel.NavigationLauncher(fragment: FindFragment) {
  // Navigation runs only while the fragment is at least STARTED.
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      navigationFlow.collect(FindCollector(fragment, 2))
  }
}
