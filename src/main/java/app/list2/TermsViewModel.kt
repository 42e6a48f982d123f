/*
 * Holds the terms screen state. termsType comes from saved state and feeds both the title bar and
 * the cell list. requiredChecked and allChecked track selection. Toggling one cell recomputes both
 * flags from whether every current cell is checked. Select-all sets every cell to the opposite of
 * allChecked. onCleared resets every cell's flag to false before the model goes away.
 */
package app.list2

import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import binding.BindableItem
import app.list.DiffListManager
import app.signup.MappedFlow
import app.ui.AppViewModel
import app.adapter.createDiffListManager
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn

class TermsViewModel(savedStateHandle:SavedStateHandle):AppViewModel(){
/**
 * When the saved state has no EXTRA_TERMS_TYPE, BrisaVel is used.
 */
val termsType=MappedFlow(savedStateHandle.getStateFlow("EXTRA_TERMS_TYPE",ModelWrapper.BrisaVel),5).stateIn(viewModelScope,SharingStarted.Eagerly,ModelWrapper.BrisaVel.key)
/**
 * Eager sharing with an empty TitleBarModel gives the screen a value before the first mapping
 * arrives.
 */
val terms=LazyInitializer(termsType,this,0).stateIn(viewModelScope,SharingStarted.Eagerly,TitleBarModel())
/**
 * Starts as an empty diff list, so the toggle methods see no cells until mapping finishes.
 */
val uiModels=LazyInitializer(termsType,this,1).stateIn(viewModelScope,SharingStarted.Eagerly,createDiffListManager(ItemDiffCallback(),emptyList<BindableItem>(),null))
val requiredChecked=MutableStateFlow(false)
val allChecked=MutableStateFlow(false)
/**
 * Example: with three cells, two checked, checking the third makes all() true, so both flags
 * become true. Unchecking any cell then sets both back to false. An empty list yields true.
 */
fun onCheckedChanged(checkUiModel:CheckUiModel){checkUiModel.checked.value=!((checkUiModel.checked.value)as Boolean);val c=(uiModels.value as DiffListManager).currentList().asSequence().all{((it as TermsCell).uiModel.checked.value)as Boolean};requiredChecked.value=c;allChecked.value=c}
fun onClickDetail(checkUiModel:CheckUiModel){}
/** The terms cells the screen shows. */
val uiState get()=uiModels
/** Select-all: checks every cell unless all are already checked, then unchecks them all. */
fun updateUseAgreedState(){val check=!allChecked.value;(uiModels.value as DiffListManager).currentList().forEach{(it as TermsCell).uiModel.checked.value=check};requiredChecked.value=check;allChecked.value=check}
override fun onCleared(){(uiModels.value as DiffListManager).currentList().asSequence().forEach{(it as TermsCell).uiModel.checked.value=false};super.onCleared()}
}
