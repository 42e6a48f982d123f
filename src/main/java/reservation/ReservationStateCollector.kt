/*
 * Shows a dialog for each Alert that navigator.state emits while the fragment is at least CREATED;
 * every other state is ignored.
 */
package reservation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment

/**
 * CREATED 상태 동안 상태를 수집하여, 예약(Reservation) 화면에서 처리해야 하는 안내 다이얼로그 표시 등의 동작을 수행.
 */
internal suspend fun ReservationMobileFragment.ReservationStateCollector() {
    navigator.state
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .collect {
            when (it) {
                is NavigationState.Alert -> {
                    // The positive button only dismisses the dialog, and BaseDialog.TAG is the tag
                    // it gets in the parent fragment manager.
                    BaseDialog(
                        title = it.title,
                        message = it.message,
                        positiveClickListener = { dialog ->
                            dialog.dismiss()
                        }
                    ).show(parentFragmentManager, BaseDialog.TAG)
                }
            }
        }
}
