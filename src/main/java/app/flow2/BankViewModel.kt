/*
 * Loads bank templates when created, turns them into sorted list cells with the earlier choice
 * marked, and submits them to a diff list store. Clicks and failures are published on two shared
 * flows, each emitted from a coroutine in the view model scope.
 */
package app.flow2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adapter.createDiffListManager as diffListManagerOf
import app.explore.CallbackAdapter
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.sorting.SortComparator
import app.ui.AppViewModel
import app.ui.cells.BankCell
import app.usecase.BankListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.model.template.BankTemplate
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BankViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  val getBanksUseCase: BankListUseCase,
) : AppViewModel() {
  /**
   * Null when the sheet was opened without a preselected bank, and then no cell is marked.
   */
  val selectedBankId: Long? = savedStateHandle.get<BankModel>("bottom_sheet_selected_bank")?.id

  val store: DiffListManager = diffListManagerOf(ItemDiffCallback(), emptyList(), null)

  /**
   * No replay and no buffer: emit suspends until collectors take the value, and a value emitted
   * while nobody collects is dropped.
   */
  val selectedBankFlow: MutableSharedFlow<BankModel> = MutableSharedFlow()

  val selectedBank: SharedFlow<BankModel> = selectedBankFlow.asSharedFlow()

  val errorFlow: MutableSharedFlow<Throwable> = MutableSharedFlow()

  val errors: SharedFlow<Throwable> = errorFlow.asSharedFlow()

  init {
    viewModelScope.launch { loadBanks() }
  }

  fun showError(error: Throwable) {
    viewModelScope.launch { emitError(error) }
  }

  fun onClickItem(model: BankModel) {
    viewModelScope.launch { emitSelectedBank(model) }
  }

  /**
   * A template is marked isSelect only when its id equals selectedBankId; for example, ids 3 and 7
   * with selection 7 mark only the second. Each cell's callback goes to onClickItem.
   */
  fun items(banks: List<BankTemplate>): List<BankCell> = banks.map { template ->
    val model = BankModel(template.id, template.type, template.name, template.image, false)
        .copy(isSelect = template.id == selectedBankId)
    BankCell(model, CallbackAdapter(1, this, BankViewModel::class.java, "onClickItem", "onClickItem(Ljalvitro/mobile/ui/bottomsheet/bank/BankModel;)V", 0, 17))
  }.sortedWith(SortComparator(18))
}
