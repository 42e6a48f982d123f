/*
 * Toggles loading from each toastFlow Boolean through FindCollector id 6.
 */
package app.login.find

import jalvitro.mobile.ui.screen.login.find.FindFragment

/**
 * 로딩 상태 수집 함수
 */
suspend fun FindViewModel.ProgressCollector(fragment: FindFragment) {
  toastFlow.collect(FindCollector(fragment, 6))
}
