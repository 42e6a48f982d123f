package jalvitro.mobile.ui.screen.my

import androidx.fragment.app.Fragment

/**
 * Leaves the screen through the activity's back dispatcher (as the recently viewed and settings
 * screens do), so any registered back callbacks still run.
 */
fun Fragment.goBack() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}
