/*
 * While the fragment is started, each phoneInputFlow FormState with empty text clears fourthInput
 * through FindCollector id 3.
 */
package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 값이 비면 입력 Field Clear 함수
 */
suspend fun FindViewModel.PhoneFieldClearLauncher(fragment: FindFragment) {
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      phoneInputFlow.collect(FindCollector(fragment, 3))
  }
}
