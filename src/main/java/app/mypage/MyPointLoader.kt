/*
 * Forwards each event from the view model's eventFlow to send, in order.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.MyPointFragment

suspend fun MyPointFragment.loadMyPoints() {
    viewModel.eventFlow.collect(::send)
}
