package app.mypage

import app.dialog.EventBus
import app.dialog.Resource
import app.ui.AppViewModel

/** Shows the string resource as a short message, like AppViewModel.showSnackbarResource, without a view model at hand. */
internal fun AppViewModel.Companion.showToastRes(resId: Int) {
    EventBus.post(Resource(resId))
}
