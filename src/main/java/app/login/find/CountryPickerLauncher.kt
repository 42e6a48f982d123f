/*
 * Opens the country code bottom sheet through FindCollector id 1 each time codeSentFlow emits
 * while the fragment is started.
 */
package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 국가 코드 선택 함수
 */
suspend fun FindViewModel.CountryPickerLauncher(fragment: FindFragment) {
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      codeSentFlow.collect(FindCollector(fragment, 1))
  }
}
