/*
 * Pushes the timeline model's detail screen model into the owner's frayFilterState flow when
 * invoked.
 */
package app.lorvora

import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel

internal class AnalysisDetailEmitter(
  private val owner: BrisaVelViewModel,
  private val model: FaceAnalysesTimelineUiModel,
) {

  suspend operator fun invoke() {
    owner.frayFilterState.emit(model.detailScreenUiModel)
  }
}
