/*
 * Reacts to each emitted value according to caseId, casting both source and value to the types
 * that case expects. Case 0 mirrors a boolean into the terms screen's select-all checkbox. Case 1
 * turns a template into JSON and launches a text signal. Case 2 logs a tab-click attribution.
 * Cases 3 and 4 pass a result on and then dismiss their sheet. Any other id posts a text error. A
 * source or value of the wrong type throws ClassCastException.
 */
package app.list2

import app.ui.logAttributionEvent
import androidx.lifecycle.viewModelScope
import app.developer.DeveloperMenuViewModel
import app.developer.DevBottomSheetCell
import app.developer.EmitTextSignal
import app.developer.SwitchAccessTokenJob
import app.dialog.ErrorLogger
import app.dialog.Text
import app.filter.FilterBottomSheetFragment
import app.developer2.DeveloperFragment
import app.tv.TvCategoryTab
import app.tv.TvListViewModel
import app.ui.binding.FragmentCommonTermsBinding
import app.ui.binding.ChipGroupCardBinding
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonTabProperty
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.ui.screen.term.CommonTermsFragment
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import regionfilter.RegionFilterFragment

class TermsActionCollector(private val source:Any,private val caseId:Int):FlowCollector<Any?>{
override suspend fun emit(value:Any?){
when(caseId){
0->{run {val v=(value as Boolean)
                    (((source as CommonTermsFragment).requireBinding() as FragmentCommonTermsBinding)).selectAllCheckbox.setChecked(v)}}
1->{run {val v=(value as MemberServiceSummaryTemplate)
                    val vm=(source as DeveloperMenuViewModel)
                    // Pretty printing makes the launched text indented, multi-line JSON.
                    val json:String=GsonBuilder().setPrettyPrinting().create().toJson(v)
                    vm.viewModelScope.launch(block=EmitTextSignal(vm,json,null))}}
2->{run {val v=(value as Int)
                    val o=AttributionKeys.TV_UpperMenuBarClick
                    // getOrNull turns an out-of-range index, such as -1 or items.size, into null,
                    // so the "errorTab" title is logged instead of throwing.
                    val s=(source as TvListViewModel); s.logAttributionEvent(o,CommonTabProperty(((s.items.getOrNull(v)) as TvCategoryTab?)?.title?:"${"errorTab"}"),null,false)}}
3->{run {val s=(value as List<*>)
                    ((source as FilterBottomSheetFragment)).binding3?.onResult(s); source.dismiss()}}
4->{run {val v=(value as DevBottomSheetCell)
                    val vm=((source as DeveloperFragment).sharedViewModel as DeveloperMenuViewModel)
                    // The switch job is launched on the view model's scope, so it outlives the
                    // dismissed fragment.
                    vm.viewModelScope.launch(block=SwitchAccessTokenJob(vm,v,null)); source.dismiss()}}
else->{run {val msg=(value as String)
                    ErrorLogger.events.post(Text(msg,0.0f,((source as RegionFilterFragment).requireContentBinding() as ChipGroupCardBinding)
                            .rootLayout.rootView))}}
}
}
}
