/*
 * Loads the bank list once when the view model is created and shows it in a diff adapter as
 * selectable rows. The row whose id matches the bank passed in through the saved state is marked
 * selected. The adapter is first given an empty list so it has content before the suspend call to
 * getBanksUseCase returns, and the loaded list then replaces it.
 */
package jalvitro.mobile.ui.bottomsheet.bank

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import diff.SelectableGroupEqualityItemCallback
import diff.submitItems
import jalvitro.mobile.domain.model.BankTemplate
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.diff.DiffListAdapter
import listitem.SelectableListItem
import spacer.SpaceListItem
import usecase.GetBanksUseCase

@HiltViewModel
class SelectBankBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getBanksUseCase: GetBanksUseCase
) : BaseViewModel() {

    val adapter = DiffListAdapter(SelectableGroupEqualityItemCallback())

    /**
     * Id of the bank passed in under this key, or null when none was passed; only a row with this
     * id is marked selected.
     */
    private val bankId: Long? = savedStateHandle.get<BankModel>("bottom_sheet_selected_bank")?.id

    private val _banksEvent = MutableSharedFlow<List<BankTemplate>>()
    val banksFlow = _banksEvent.asSharedFlow()

    private val _selectedBankEvent = MutableSharedFlow<BankModel>()
    val selectedBankFlow = _selectedBankEvent.asSharedFlow()

    init {
        adapter.submitItems(emptyList(), null)

        viewModelScope.launch {
            val banks = getBanksUseCase()
            adapter.submitItems(mapToBankModels(banks), null)
        }
    }

    /**
     * Every row is built with isSelected false and then copied with the match result, so at most
     * the matching ids are selected. A trailing SpaceListItem(5) is always appended, so an empty
     * bank list still yields one item.
     */
    private fun mapToBankModels(model: List<BankTemplate>) = model.map { item ->
        val country = BankModel(
            item.id,
            item.type,
            item.name,
            item.image,
            false
        )

        val selection = item.id == bankId

        SelectableListItem(
            country.copy(isSelected = selection),
            this::onClickItem
        )
    } + SpaceListItem(5)

    private fun onClickItem(model: BankModel) {

    }


}
