package app.auth

import app.dialog.EventBus
import app.dialog.Resource
import app.ui.AppViewModel

/** Shows the string resource as a snackbar, as AppViewModel.showSnackbarResource does, from a static call site (SignUpFlow). */
internal fun AppViewModel.Companion.showSnackbarResource(resId: Int) {
    EventBus.post(Resource(resId))
}

/** The scrap count request under the name UpdateScrapCountProperty calls. */
internal suspend fun app.usecase.CountScrapsUseCase.getScrapCount(list: List<jalvitro.mobile.domain.model.enums.ScrapCountEnums>) =
    countScraps(list)

/**
 * The user property UpdateScrapCountProperty sends: the user's id and the count of scrapped (wished)
 * sales events, which UserProperty carries as userId / totalWishItemCount.
 * No evidence beyond UpdateScrapCountProperty.
 */
internal fun UserProperty(id: String, wishCountSales: Int?) =
    jalvitro.mobile.domain.attribution.UserProperty(userId = id, totalWishItemCount = wishCountSales)
