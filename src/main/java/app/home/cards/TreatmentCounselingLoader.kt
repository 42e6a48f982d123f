/*
 * Toggles the selection of one counselling card and reloads the Q&As, working on the controller's
 * shared live data and adapters.
 */
package app.home.cards

class TreatmentCounselingLoader(
    private val controller: TreatmentCounselingController,
    private val card: HomeCounsellingCell
) {
    suspend fun load() {
        with(controller) {
            // Selecting the already selected card clears the selection
            val target = this@TreatmentCounselingLoader.card.card.cardTemplate.takeIf { it != selectedCard.value }
            selectedCard.postValue(target)
            (treatmentAdapter.currentList() as List<HomeCounsellingCell>).forEach {
                it.card.isSelected.postValue(target?.let { cardTemplate ->
                    it.card.cardTemplate.id == cardTemplate.id
                }
                    ?: false)
            }
            // On deselection, target is null, so the method returns after clearing every card's
            // flag and leaves the previous Q&As on screen.
            val result = target?.let { callback.loadQas(model.counselling.treatmentCounseling.id) }
                ?: return
            qasList.postValue(result)
            qaAdapter.submitList(result) { qaAdapter.scrollToPosition(0) }
        }
    }
}
