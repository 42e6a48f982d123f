/*
 * Loads the user's saved interests and the full interest catalogue, then exposes them as LiveData
 * selections for skin, trouble and place cards on one list screen. The init coroutine runs
 * loadMyInterests before loadInterestingProperties, so the saved items are already set when the
 * catalogue is mapped and marked selected. Taps come back through onInterestClick and replace the
 * selection LiveData with lists of copied models. Two MediatorLiveData rebuild an Interesting.RQ
 * from the current selections whenever their sources change. Companion statics give outside
 * helpers access to the loaders and the request builder.
 */
package app.status

import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.MyRepository
import app.common.LocalizedStringResolver
import app.home.cards.ItemDiffCallback
import app.home.interest.HomeInterestPageCardModel
import app.home.interest.HomeInterestTroublePageCardModel
import app.home.interest.InterestTroubleCardModel
import app.lifecycle.or
import app.status.TypedDiffListManager as DiffListManager
import app.list.ItemListController
import app.ui.AppViewModel
import app.usecase.InterestingUseCase
import app.usecase.MyInterestingUseCase
import app.usecase.MyInterestingRequest as RequestInterestingUseCase
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.template.PropertiesTemplate
import jalvitro.mobile.domain.model.ui.my.InterestContentModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.FilterCodeCell
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Acts as the ActionDispatcher passed to every card in adapterItems, so taps on those cards come
 * back to onInterestClick.
 */
class InterestViewModel(
    private val interestingUseCase: InterestingUseCase,
    private val myInterestingUseCase: MyInterestingUseCase,
    private val requestInterestingUseCase: RequestInterestingUseCase,
    private val resourceManager: LocalizedStringResolver,
): AppViewModel(), ActionDispatcher {
    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        init(
            hideClose = false,
            titleForbidSp = resourceManager.getString(jalvitro.mobile.R.string.forbid_s)
        )
    }

    /**
     * skinTitle is the toast text shown when the PLACE branch of selectionAction refuses a pick.
     */
    val skinTitle = resourceManager.getFormattedString(jalvitro.mobile.R.string.desc_s, 5)
    val placeTitle = resourceManager.getFormattedString(jalvitro.mobile.R.string.desc_s, 10)

    val selectionFlow: MutableSharedFlow<InterestEvent> = MutableSharedFlow()

    /**
     * These hold the user's saved interests; mapInterestProperties and the trouble mapping read
     * them to decide which catalogue entries start selected.
     */
    val skinItems: MutableLiveData<List<InterestContentModel>> = MutableLiveData()
    val troubleItems: MutableLiveData<List<InterestContentModel>> = MutableLiveData()
    /** The same trouble list under the name the interest bindings read (InterestMyBinding). */
    @JvmField val troubleShootingItems: MutableLiveData<List<InterestContentModel>> = troubleItems
    val placeItems: MutableLiveData<List<InterestContentModel>> = MutableLiveData()


    /**
     * The catalogue rows with their isSelect flags; every change assigns a new list of copies
     * rather than mutating rows in place.
     */
    val skinSelection: MutableLiveData<List<InterestContentModel>> = MutableLiveData()
    /**
     * buildRequest treats a null currentList here as having no trouble codes, so the RQ gets null
     * rather than an empty list.
     */
    val troubleSelection: MutableLiveData<DiffListManager<InterestTroubleCardModel>> = MutableLiveData()
    val placeSelection: MutableLiveData<List<InterestContentModel>> = MutableLiveData()

    val loadingState: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Only a trigger source for selectedSummary; buildRequest never reads its value.
     */
    val selectedResult: MutableLiveData<Int> = MutableLiveData()

    val enabledState = MutableLiveData(true)

    val descriptionText = MutableLiveData(resourceManager.getString(jalvitro.mobile.R.string.choice_taste))

    /** The use case that saves the chosen interests (SaveInterestSuspend's updateInterest). */
    val interestRepository: RequestInterestingUseCase get() = requestInterestingUseCase

    /** The string source under the name the save helper reads. */
    val resourceProvider: LocalizedStringResolver get() = resourceManager

    /** Set once the chosen interests are saved and reloaded. */
    val isSaveCompleted: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The home path's completion after a save (no evidence beyond SaveInterestSuspend): flags the save as done. */
    fun onHomeSaveComplete() {
        isSaveCompleted.value = true
    }

    /**
     * The order matters: the saved items must be set before the catalogue mapping reads them, or
     * nothing starts selected.
     */
    init {
        viewModelScope.launch {
            loadMyInterests()
            loadInterestingProperties()
        }
    }

    /**
     * Three cards in a fixed order: skin, trouble, then place. Each gets its selection LiveData
     * and this view model as dispatcher.
     */
    val adapterItems = ItemListController().apply {
        items.apply {
            add(HomeInterestPageCardModel(true, skinSelection, this@InterestViewModel, 0, 1))
            add(HomeInterestTroublePageCardModel(troubleSelection, this@InterestViewModel))
            add(HomeInterestPageCardModel(false, placeSelection, this@InterestViewModel, 2, 5))
        }
    }
    /**
     * Whenever any of the four sources emits, the lambda passed to or rebuilds the request from
     * the current selection values.
     */
    val selectedSummary = MediatorLiveData<Interesting.RQ>().apply {
        or(placeSelection, troubleSelection, skinSelection, selectedResult) {
            buildRequest()
        }
    }

    /**
     * Unlike selectedSummary, this also reacts to the saved-item lists and ignores selectedResult.
     */
    val filteredSummary = MediatorLiveData<Interesting.RQ>().apply {
        or(placeSelection, troubleSelection, skinSelection, placeItems, troubleItems, skinItems) {
            buildRequest()
        }
    }

    /**
     * Each field is null when its source is unset. For example, with place rows coded "B" and "A"
     * both selected, place becomes ["A", "B"].
     */
    private fun buildRequest(): Interesting.RQ {
        val place = placeSelection.value?.selectedCodes()
        val skin = skinSelection.value?.selectedCodes()
        val trouble = if (troubleSelection.value?.currentList != null) getSelectedCodes() else null

        return Interesting.RQ(place, skin, trouble)
    }

    private suspend fun loadInterestingProperties() {
        // A non-200 reply is still parsed from the error body as Interesting.RS. Any exception
        // while requesting, reading or parsing gives null, and then no selection is set.
        val json = try {
            // A repository that is not a MyRepository makes this cast throw, and the catch turns
            // that into null.
            val response = (interestingUseCase.repository as MyRepository).api.getInterestingProperties()
            if (response.code() == HttpURLConnection.HTTP_OK) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Interesting.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // The three selections are set only on success; otherwise they keep their previous values.
        if (json != null && json.isSuccess()) {
            skinSelection.value = json.payload.skinProperties.mapInterestProperties(skinItems.value, InterestContentModel.InterestType.SKIN)

            val myTroubles = troubleItems.value
            // Each trouble category becomes one card, and each code becomes a chip that starts
            // checked when its id appears in the saved troubles.
            val cards = json.payload.troubleCategoryProperties.map { property ->
                InterestTroubleCardModel(
                    property.id,
                    property.name,
                    property.properties.map { code ->
                        val selectedId = myTroubles?.find { it.id == code.id }?.id ?: -1L
                        FilterCodeCell(code, selectedId > 0L)
                    },
                    this::onClickTroubleChip
                )
            }
            // A new manager is built on every load and receives the full card list in one submit.
            troubleSelection.value = DiffListManager<InterestTroubleCardModel>(ItemDiffCallback()).apply {
                submitList(cards, null)
            }

            placeSelection.value = json.payload.placeProperties.mapInterestProperties(placeItems.value, InterestContentModel.InterestType.PLACE)
        }
    }

    private suspend fun loadMyInterests() {
        // Only the success path sets the lists. After a failure they stay null, and the catalogue
        // mapping then selects nothing.
        myInterestingUseCase().onSuccess { response ->
            skinItems.value = response.payload.skins.toInterestModels()
            troubleItems.value = response.payload.troubles.toInterestModels()

            placeItems.value = response.payload.places.map {
                InterestContentModel(
                    id = it.id,
                    name = CodeTemplate(id = it.id, type = it.type, name = it.name),
                    isSelect = true,
                    properties = emptyList()
                )
            }
        }
    }

    /**
     * The receiver is the tapped item and actualItem is one row of the place list. There are three
     * cases: a tapped item without properties goes through updateChildSelection; an unselected
     * item with properties clears the rows listed in its properties and sends the other rows to
     * updateChildSelection; a selected item is simply toggled off.
     */
    private fun InterestContentModel.toggleAction(actualItem: InterestContentModel) = if (properties.isNullOrEmpty()) {
            updateChildSelection(actualItem)
        } else if (isSelect.value != true) {
            if (properties?.find { actualItem.id == it.id } != null) {
                actualItem.copy(isSelect = false)
            } else {
                updateChildSelection(actualItem)
            }
        } else {
            toggleSelection(actualItem)
        }

    /**
     * Only the row with the tapped id flips; every other row comes back as an unchanged copy.
     */
    private fun InterestContentModel.toggleSelection(actualItem: InterestContentModel) =
        if (actualItem.id == id) actualItem.copy(isSelect = isSelect.value != true) else actualItem.copy()

    /**
     * A row whose own properties contain the tapped id is cleared. For example, tapping A clears a
     * row P with properties [A, B], while row A itself toggles.
     */
    private fun InterestContentModel.updateChildSelection(actualItem: InterestContentModel) = if (actualItem.properties?.find { it.id == id } != null) {
            actualItem.copy(isSelect = false)
        } else {
            toggleSelection(actualItem)
        }

    /**
     * Maps every place row through toggleAction and stores the result; a null place list stays
     * null.
     */
    private fun toggleTroubleProperty(item: InterestContentModel) {
        val updated = placeSelection.value?.map { item.toggleAction(it) }

        placeSelection.value = updated
    }

    private fun InterestContentModel.selectionAction() {
        when (interestType) {
            // SKIN is single choice: tapping the selected row clears all rows, and tapping any
            // other row selects only that row.
            InterestContentModel.InterestType.SKIN -> skinSelection.value = skinSelection.value?.map {
                if (isSelect.value == true) it.copy(isSelect = false) else it.copy(isSelect = (it.id == id))
            }
            InterestContentModel.InterestType.PLACE -> {
                // Counts the currently selected place rows, or 0 when the list is unset.
                val selectedCount = placeSelection.value?.filter { it.isSelect.value == true }?.size ?: 0
                // At the limit, an unselected place may only be picked when it covers one of the selected places
                if (selectedCount >= 5 && isSelect.value != true) {
                    if (isSelect.value != true && !properties.isNullOrEmpty()) {
                        // True when any selected place id is among the tapped item's properties.
                        // For example, with A selected at the limit, tapping P with properties [A,
                        // B] clears A and selects P, so the count does not grow.
                        val coversSelected = placeSelection.value
                            ?.filter { it.isSelect.value == true }
                            ?.map { it.id }
                            ?.any { selectedId -> properties?.any { it.id == selectedId } == true }
                        if (coversSelected == true) {
                            toggleTroubleProperty(this)
                        } else {
                            showToast(skinTitle)
                        }
                    } else {
                        showToast(skinTitle)
                    }
                } else {
                    toggleTroubleProperty(this)
                }
            }
        }
    }


    /**
     * Any Parcelable that is not an InterestContentModel makes this cast throw.
     */
    override fun onInterestClick(item: Parcelable) {
        (item as InterestContentModel).selectionAction()
    }

    /**
     * Flattens the checked chips across all cards; cards with null properties add nothing. Returns
     * null when there is no manager or no current list.
     */
    fun buildRequestCodes(): List<FilterCodeCell>? =
        troubleSelection.value?.currentList?.flatMap { card ->
            card.properties?.filter { it.checked } ?: emptyList()
        }

    /**
     * Codes are sorted so the same chosen set always gives the same list.
     */
    fun getSelectedCodes(): List<String>? = buildRequestCodes()?.map { it.code.code }?.sortedWith(naturalOrder())

    companion object {
        /** Static forms the interest screens' suspend helpers call (LoadInterestsSuspend, SaveInterestSuspend, UpdateInterestSuspend). */
        @JvmStatic
        suspend fun loadMyInterests(viewModel: InterestViewModel) = viewModel.loadMyInterests()

        @JvmStatic
        suspend fun loadInterestingProperties(viewModel: InterestViewModel) = viewModel.loadInterestingProperties()

        @JvmStatic
        fun buildRequest(viewModel: InterestViewModel): Interesting.RQ = viewModel.buildRequest()

        /** The sorted codes of the selected rows of [list] (StateChangeCheck's static form). */
        @JvmStatic
        @JvmName("selectedCodesOf")
        fun selectedCodes(list: List<InterestContentModel>): List<String> = list.selectedCodes()

        // Takes the code from each selected row's name template and sorts the codes.
        private fun List<InterestContentModel>.selectedCodes(): List<String> =
            filter {
                it.isSelect.value == true
            }.map {
                it.name.code
            }.sortedWith(naturalOrder())

        // Converts the templates through DataModelMapper, then marks a property selected only when
        // the saved items hold the same id. All results are tagged with the given type, and a null
        // items list leaves everything unselected.
        private fun List<PropertiesTemplate>.mapInterestProperties(items: List<InterestContentModel>?, interestType: InterestContentModel.InterestType): ArrayList<InterestContentModel> = arrayListOf<InterestContentModel>().apply {
            addAll(DataModelMapper.convertInterestProperties(this@mapInterestProperties).map { property ->
                val selected = items?.find { it.id == property.id }
                property.copy(isSelect = selected != null && property.id == selected.id, interestType = interestType)
            })
        }

        // Every saved item starts selected and has no child properties.
        private fun List<CodeTemplate>.toInterestModels(): List<InterestContentModel> = this@toInterestModels.map {
            InterestContentModel(
                id = it.id,
                name = it,
                isSelect = true,
                properties = emptyList()
            )
        }
    }
}
