/*
 * Signals the withdraw-reason screen by emitting Unit on its event channel.
 */
package app.mypage

class RefreshSignalEmitter(
    private val viewModel: WithdrawReasonViewModel,
) {

  suspend fun run() {
    viewModel.eventChannel.emit(Unit)
  }
}
