/*
 * While the fragment is started, each phoneInputFlowAlt FormState with empty text clears
 * firstInput through FindCollector id 5.
 */
package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 값이 비면 입력 Field Clear 함수
 */
suspend fun FindViewModel.PasswordFieldClearLauncher(fragment: FindFragment) {
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      phoneInputFlowAlt.collect(FindCollector(fragment, 5))
  }
}
