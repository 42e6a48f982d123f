/*
 * Passes each value of the fragment navigator's replyState flow to a MyReplyFlowCollector.
 */
package app.mypage

import jalvitro.mobile.ui.screen.my.MyReplyFragment

suspend fun collectReplies(fragment: MyReplyFragment) {
    val viewModel = fragment.navigator
    viewModel.replyState.collect(MyReplyFlowCollector(fragment, 0))
}
