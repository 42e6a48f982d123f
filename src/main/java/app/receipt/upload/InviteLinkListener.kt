/*
 * Takes an invite link and launches shareWithAttribution in the view model's scope with the stored
 * pattern type and path id, so the work is cancelled when that view model is cleared.
 */
package app.receipt.upload

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.enums.PatternType
import kotlinx.coroutines.launch

class InviteLinkListener(
    private val viewModel: WebViewModel,
    private val patternType: PatternType,
    private val pathId: Long
) : (String) -> Unit {

    override fun invoke(inviteLink: String) {
        val coroutineScope = viewModel.viewModelScope
        coroutineScope.launch ShareWithAttribution@{ shareWithAttribution(viewModel, patternType, pathId, inviteLink) }
    }

}
