package callbacks

import app.ui.binding.TitleBarEditBinding

/**
 * Keyboard callback of a screen, handed to BaseFragment.setCallbacks; [kind] picks the job of
 * each construction site.
 */
class ScreenCallback(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // AnalysesInputAgeFragment: both age fields drop focus (as the other input screens'
            // first setCallbacks callback does).
            26 -> {
                val binding = owner as TitleBarEditBinding
                binding.editTen.clearFocus()
                binding.editUnit.clearFocus()
            }
            // kind 27: no evidence beyond AnalysesInputAgeFragment's second setCallbacks callback
            else -> Unit
        }
    }
}
