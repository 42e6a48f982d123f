/*
 * Builds the home section for hospitals grouped by place, with one place card wrapping a nested
 * list of location cards. Construction starts loadJob, which runs buildCards in the given scope
 * and stores the result in placeCardModel. The items Deferred waits for that job and then yields
 * the card. The location cards for every place are built and kept in cards, but only those whose
 * hospital place matches selectedPlace are submitted to cardsSubmittable.
 */
package app.home.cards

import app.home.cards.HomePlaceCard as PlaceCardModel
import jalvitro.mobile.model.common.HashDiffItemCallback as ModelDiffCallback
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.HomeCardCallback
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope as CoroutineDispatcherHolder
import app.list.DiffListManager as ListManager
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.ui.actions.HomeEventHandler
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.login.BeforeLoginFlow
import jalvitro.mobile.ui.component.explore.LocationCard
import jalvitro.mobile.ui.component.explore.LocationCardType
import jalvitro.mobile.ui.component.explore.LocationEventHospitalCell
import kotlinx.coroutines.launch
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.handler.SectionCallbacks

internal class HomeHospitalSection(
    coroutineScope: CoroutineDispatcherHolder,
    private val appState: ApplicationStateManager,
    private val preferenceManager: UserSession,
    private val model: DynamicModel.HospitalByPlace,
    private val existMyPlace: MutableLiveData<Boolean>,
    private val loginRequiredState: LoginRequiredState,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    val callback: HomeCardCallback
) {

    /** HomeViewModel's form: the six SectionCallbacks slots, read as this section's callback. */
    constructor(
        coroutineScope: CoroutineDispatcherHolder,
        appState: ApplicationStateManager,
        preferenceManager: UserSession,
        model: DynamicModel.HospitalByPlace,
        existMyPlace: MutableLiveData<Boolean>,
        loginRequiredState: LoginRequiredState,
        recycledViewPool: RecyclerView.RecycledViewPool,
        callbacks: SectionCallbacks
    ) : this(
        coroutineScope, appState, preferenceManager, model, existMyPlace, loginRequiredState,
        recycledViewPool, HomeCardCallback.from(callbacks, model.titleComponent.title)
    )

    /**
     * It starts at the first payload place, or null when there are no places.
     */
    private val selectedPlace = MutableLiveData(model.payload.places?.firstOrNull())
    private val selectedPlaceType = selectedPlace.map { it?.type }

    private val cardsSubmittable = ListManager(ModelDiffCallback()).apply { submitList(emptyList(), null) }

    var placeCardModel: PlaceCardModel? = null

    /**
     * Each call rebuilds every location card from the payload and resubmits the filtered list to
     * the same cardsSubmittable, then returns a new place card wrapping that manager.
     */
    suspend fun buildCards(): PlaceCardModel {
        val converts = DataModelMapper.convert(
            model = model.payload,
            location = preferenceManager.getSavedLocation(),
            environment = appState.environment
        )

        cards = converts
            .mapIndexed { index, eventHospitalByPlace ->
                val idHospital = eventHospitalByPlace.hospital?.id ?: -1L
                // The event cells come from the callback's loader, keyed by hospital id, and are
                // placed after the hospital cell in this card's own list.
                val events = (callback.onEventCellLoader).invoke(idHospital)

                // Every card here uses the HOME type, both for the card and for its leading
                // hospital cell.
                val locationCardType = LocationCardType.HOME

                LocationCard(
                    position = index,
                    type = locationCardType,
                    item = eventHospitalByPlace,
                    submittable = ListManager(ModelDiffCallback()).apply {
                        // Each location card gets its own list manager holding one
                        // LocationEventHospitalCell followed by that hospital's event cells.
                        submitList(
                            listOf(
                                LocationEventHospitalCell(
                                    type = locationCardType,
                                    entity = eventHospitalByPlace,
                                    listener = eventHospitalByPlace.hospitalStat,
                                    callback = callback.onAttributeListener
                                ),
                                *events.toTypedArray()
                            ),
                            null
                        )
                    },
                    onAttributeListener = callback.onAttributeListener,
                    recycledViewPool = recycledViewPool
                )
            }

        // only the cards of the selected place are shown
        cardsSubmittable.submitList(cards.filter {
            // When selectedPlace is null, the right side is null, so only cards whose hospital or
            // hospital place is null pass the filter.
            it.item.hospital?.place == selectedPlace.value?.type
        }, null)

        // The id is derived from the model and cards.hashCode(), so it depends on the list that
        // was just built.
        return PlaceCardModel(
            modelId = DynamicModel.FastlaneFooter.createId(model, cards.hashCode()),
            submittable = cardsSubmittable,
            cardPaddingModel = CardPaddingModel(topPadding = CardPadding.Padding24),
            recycledViewPool = recycledViewPool
        )
    }

    /**
     * It must be initialized before loadJob below, because with an immediate dispatcher the launch
     * could assign cards before this initializer ran and then be reset to empty.
     */
    private var cards: List<LocationCard> = emptyList()

    /**
     * Its lambda sends OnSelectLocation through the section's callback.
     */
    private val loginFlow = BeforeLoginFlow(AttributionKeys.HOME_PreferenceLocationSettingClick) {
        callback.onEvent(HomeEventHandler.Event.OnSelectLocation)
    }

    /**
     * It is declared after every property that buildCards reads or writes, since launching can run
     * the body before the rest of the class is initialized.
     */
    private val loadJob = coroutineScope.launch {
        placeCardModel = buildCards()
    }

    /** The built place card (null until loadJob finishes). */
    val card: PlaceCardModel? get() = placeCardModel

    /** The section's cards once loadJob built them (HomeViewModel awaits them). */
    val items: Deferred<List<Any>> = coroutineScope.async {
        // The join only waits for loadJob to end; it does not check that placeCardModel was set.
        loadJob.join()
        // The result has one element once the card is built, and is an empty list if
        // placeCardModel is still null.
        listOfNotNull<Any>(placeCardModel)
    }
}
