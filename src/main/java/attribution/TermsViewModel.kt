/*
 * Loads the face-analysis terms once, when the view model is created. It publishes their fallback
 * content in urlState and keeps their address in termsUrl. openUrl posts an address as an in-app
 * browser action.
 */
package attribution

import app.dialog.InappBrowserAction
import app.dialog.UrlActionHolder
import app.ui.AppViewModel
import app.callbacks2.TextCallback
import terms.TermsInfoLoader
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.model.network.terms.AgreementTermsType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TermsViewModel @Inject constructor(
    val getTermsInfoUseCase: TermsInfoLoader
) : AppViewModel(), TextCallback {

    val urlState = MutableStateFlow<String>("")

    /** The terms page's address, which a tap on the terms label opens; empty until the terms load. */
    var termsUrl = ""

    init {
        viewModelScope.launch {
            // If loading fails, nothing is set, so urlState and termsUrl keep their initial empty
            // values.
            getTermsInfoUseCase.getTermsInfo(AgreementTermsType.FACE_ANALYSIS).onSuccess { template ->
                urlState.value = template.fallbackContent
                termsUrl = template.url
            }
        }
    }

    override fun openUrl(url: String) {
        UrlActionHolder.post(InappBrowserAction(url))
    }
}
