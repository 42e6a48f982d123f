package app.home.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.holder.CardCallbacks
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.CardTemplate

/** The treatment-counselling card of the home screen is the [HomeCounsellingCard] (card_home_counselling). */
typealias TreatmentCounselingCell = HomeCounsellingCard

/**
 * Builds the counselling card under the names [TreatmentCounselingController] gives its parts: the
 * selection flag drives the card's expanded state and the QA list, once it holds events, shows its event list.
 */
fun TreatmentCounselingCell(
    modelId: Long?,
    card: CardTemplate?,
    adapter: DiffListManager,
    cardPaddingModel: CardPaddingModel,
    isSelected: LiveData<*>,
    selectedCard: MutableLiveData<*>,
    qas: DiffListManager,
    qasList: LiveData<*>,
    recycledViewPool: RecyclerView.RecycledViewPool
): TreatmentCounselingCell = HomeCounsellingCard(
    modelId = modelId,
    cardTemplate = card,
    submittable = adapter,
    cardPaddingModel = cardPaddingModel,
    expanded = MediatorLiveData<Any?>().apply { addSource(isSelected) { value = it } },
    selectCounsellingItem = selectedCard,
    eventItem = qas,
    visibleEventItems = MediatorLiveData<Any?>().apply { addSource(qasList) { value = it is List<*> && it.isNotEmpty() } },
    recycledViewPool = recycledViewPool
)

/*
 * The home view model hands the counselling controller its callbacks as CardCallbacks(onCounsellingCardClick,
 * getCounsellingEvents, onEventsUpdated) (TreatmentCounsellingBuilder); these name the slots as the controller
 * and its cell click read them.
 */

/** A counselling cell was tapped (the builder's onCounsellingCardClick). */
@Suppress("UNCHECKED_CAST")
val CardCallbacks<*, *, *>.onCellClick: () -> Unit
    get() = { (first as (Any?) -> Unit).invoke(null) }

/**
 * Loads the QA event cells of one treatment (the builder's getCounsellingEvents). The controller knows
 * no header title, so the click log of these cells carries an empty one.
 */
@Suppress("UNCHECKED_CAST")
suspend fun CardCallbacks<*, *, *>.loadQas(treatmentId: Long): List<Any> =
    (second as suspend (Long, String) -> List<Any>).invoke(treatmentId, "")
