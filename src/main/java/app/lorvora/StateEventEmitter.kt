/*
 * Turns a dialog style option into a category and emits it into the owner's analysesPageFlow.
 */
package app.lorvora

import app.analyses.AltDialogStyle
import app.analyses.DefaultDialogStyle
import app.analyses.DialogStyleOption

internal class StateEventEmitter(
  private val state: DialogStyleOption,
  private val owner: BrisaVelViewModel,
) {

  suspend operator fun invoke() {
    // AltDialogStyle yields FLAGGED and DefaultDialogStyle yields ALL.
    when (state) {
      is AltDialogStyle ->
        owner.analysesPageFlow.emit(IxviNixCategory.FLAGGED)
      is DefaultDialogStyle ->
        owner.analysesPageFlow.emit(IxviNixCategory.ALL)
    }
  }
}
