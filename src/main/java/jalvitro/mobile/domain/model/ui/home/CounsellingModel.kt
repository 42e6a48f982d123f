/*
 * Pairs a card template with an observable selection flag that the UI can watch and update.
 */
package jalvitro.mobile.domain.model.ui.home

import androidx.lifecycle.MutableLiveData as V_2

import jalvitro.mobile.domain.model.template.CardTemplate

data class CounsellingModel(
    val cardTemplate: CardTemplate,
    var isSelected: V_2<Boolean>
)
