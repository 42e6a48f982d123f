package app.common

import app.main.onFaceAnalysisTermsAgreed
import app.ui.layout.ItemClickListener

/**
 * Sheet item listener over one owner; [kind] picks the job of each construction site.
 */
class AppScope(private val owner: Any, private val kind: Int) : ItemClickListener {
    override fun onItemClick(item: Any?) {
        when (kind) {
            // kind 26: the face analysis terms sheet the activity showed (ActivityEventCollector kind 1)
            // was agreed to; the activity's consent step goes on (brisaVelConsentCoroutine)
            26 -> (owner as jalvitro.mobile.ui.MainActivity).viewModel.onFaceAnalysisTermsAgreed().let { }
            // kind 28: no evidence beyond FilterDialogCollector's FilterTagBottomSheet listener
            else -> Unit
        }
    }
}
