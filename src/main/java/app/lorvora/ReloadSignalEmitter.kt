/*
 * Emits a bare Unit into the owner's frayPageFlow as a signal.
 */
package app.lorvora

internal class ReloadSignalEmitter(private val owner: BrisaVelViewModel) {

  suspend operator fun invoke() {
    owner.frayPageFlow.emit(Unit)
  }
}
