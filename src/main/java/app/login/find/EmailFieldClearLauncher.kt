/*
 * While the fragment is started, each emailInputFlow FormState with empty text clears secondInput
 * through FindCollector id 4.
 */
package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 값이 비면 입력 Field Clear 함수
 */
suspend fun FindViewModel.EmailFieldClearLauncher(fragment: FindFragment) {
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      emailInputFlow.collect(FindCollector(fragment, 4))
  }
}
