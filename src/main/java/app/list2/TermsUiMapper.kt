/*
 * Maps each upstream value to screen state by caseId. Case 0 ignores the value and emits a new
 * title bar whose back event goes to the view model. Any other case emits a diff list with
 * required cells first, then optional ones. A null options list adds no cells.
 */
package app.list2

import app.actions.BackEventHandler
import app.home.cards.ItemDiffCallback
import app.adapter.createDiffListManager
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.flow.FlowCollector

class TermsUiMapper(private val upstream:FlowCollector<Any?>,private val viewModel:TermsViewModel,private val caseId:Int):FlowCollector<Any?>{
override suspend fun emit(value:Any?){
when(caseId){
0->{upstream.emit(TitleBarModel().also{it.init(false,false,true,"");it.onBackEvent=BackEventHandler(viewModel,26)})}
else->{(value as TermsUiModel).let{upstream.emit(createDiffListManager(ItemDiffCallback(),it.requires.map{r->TermsCell(r,false,viewModel::onCheckedChanged,viewModel::onClickDetail)}+(it.options?.map{r->TermsCell(r,true,viewModel::onCheckedChanged,viewModel::onClickDetail)}?: emptyList()),null))}}
}
}
}
