/*
 * Sets up the treatment-counselling section. It creates the adapters and live data that
 * TreatmentCounselingLoader later updates, builds the cell only when the model has Q&As, and
 * starts loading Q&As for the model's treatment counselling in the coroutine scope. selectedCard
 * starts as null, meaning nothing is selected.
 */
package app.home.cards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope as CoroutineDispatcherHolder
import app.holder.CardCallbacks
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.CardTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import kotlinx.coroutines.launch

class TreatmentCounselingController(
    val coroutineScope: CoroutineDispatcherHolder,
    val model: DynamicModel.TreatmentCounselling,
    recycledViewPool: RecyclerView.RecycledViewPool,
    val callback: CardCallbacks<*, *, *>
) {
    val treatmentAdapter = DiffListManager(ItemDiffCallback()).apply { submitList(emptyList(), null) }
    val qaAdapter = DiffListManager(HashDiffItemCallback<Any>())
        .apply { submitList(emptyList(), null) }
    val selectedCard: MutableLiveData<CardTemplate?>
    val qasList: MutableLiveData<List<Any>>

    var card: TreatmentCounselingCell? = null

    init {
        selectedCard = MutableLiveData<CardTemplate?>(null)
        // The identity map gives a derived LiveData that mirrors selectedCard for the cell to
        // observe.
        val selectedState = selectedCard.map { it }
        qasList = MutableLiveData<List<Any>>()
        val qasState = qasList.map {
            it
        }

        // With no Q&As, card stays null, yet the Q&A load below still runs.
        if (model.counselling.qas.isNotEmpty()) {
            card = TreatmentCounselingCell(
                modelId = DynamicModel.FastlaneFooter.createId(
                    model, model.counselling.treatmentCounseling.hashCode()
                ),
                card = model.counselling.treatmentCounseling,
                adapter = treatmentAdapter,
                cardPaddingModel = CardPaddingModel(top = CardPadding.Padding24, bottom = CardPadding.Padding24),
                isSelected = selectedState,
                selectedCard = selectedCard,
                qas = qaAdapter,
                qasList = qasState,
                recycledViewPool = recycledViewPool
            )
        }

        coroutineScope.launch {
            val result = callback.loadQas(model.counselling.treatmentCounseling.id)
            // postValue hands the value to the main thread later, while submitList is called
            // directly in this coroutine.
            qasList.postValue(result)
            qaAdapter.submitList(result, null)
        }
    }
}
