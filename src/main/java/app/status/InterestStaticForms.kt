package app.status

import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.ui.my.InterestContentModel

/*
 * The compiled static forms of InterestViewModel's companion helpers that the interest coroutines
 * (StateChangeCheck, SaveInterestSuspend, UpdateInterestSuspend) call with the view model first.
 */

/** The codes of the selected rows of [items], sorted (the companion's selectedCodes). */
fun InterestViewModel.Companion.selectedCodes(items: List<InterestContentModel>): List<String> =
    items.filter { it.isSelect.value }.map { it.name.code }.sortedWith(naturalOrder())

/**
 * The request of the current selections, as InterestViewModel builds it: place and skin codes of
 * the selected rows; trouble codes only once the trouble list is loaded (null before).
 */
fun InterestViewModel.Companion.buildRequest(viewModel: InterestViewModel): Interesting.RQ {
    val place = viewModel.placeSelection.value?.let { selectedCodes(it) }
    val skin = viewModel.skinSelection.value?.let { selectedCodes(it) }
    val trouble = if (viewModel.troubleSelection.value != null) viewModel.getSelectedCodes() else null
    return Interesting.RQ(place, skin, trouble)
}

/** Shows [message] in the one-button error dialog (SaveInterestSuspend on a failed save). */
fun app.ui.AppViewModel.showErrorMessage(message: String?) = showError(message)

/**
 * The user properties of saved interests (SaveInterestSuspend): skin, trouble and place codes as the
 * user's skin types, trouble types and favourite regions, and whether interests are set.
 */
fun UserProperty(
    skins: List<String>?,
    troubles: List<String>?,
    places: List<String>?,
    interestYn: String?,
): jalvitro.mobile.domain.attribution.UserProperty = jalvitro.mobile.domain.attribution.UserProperty(
    userSkinType = skins,
    userTroubleType = troubles,
    userFavoriteRegion = places,
    preferenceYn = interestYn,
)
