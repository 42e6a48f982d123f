/*
 * Implements one FlowCollector whose emit behaviour is chosen by kind, with payload and downstream
 * cast in each branch to the state holder, function, view model or collector that branch needs.
 * Most branches turn each upstream value into text, a UI component, a list item or a loaded model
 * and pass it on to a downstream FlowCollector. Other branches skip, gate or search values
 * instead. State that spans emissions lives in the Ref objects passed in, so each Ref instance
 * belongs to one collection. Kind 2 ends collection by throwing an AbortFlowException that carries
 * this collector, which lets the caller tell its own abort apart from others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.text.TextUtils
import app.consultation.viewmodel.ConsultationListViewModel
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteViewModel as CardViewModel
import app.member.edit.IdentifyClickAction
import app.member.edit.MemberEditViewModel
import app.mypage.SwitchAction
import app.optionselector.OptionSelectorViewModel
import app.photoeditor.EditorViewModel
import app.ui.AppViewModel
import app.ui.actions.HomeViewModel
import app.usecase.HomeSectionLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.domain.model.template.BrowserTemplate
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.ui.auth.MyAccounts
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.domain.model.ui.point.PointModel
import hospitalmap2.HospitalMapViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import model.items
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.withContext

/**
 * payload and downstream are untyped and each branch casts them, so a pairing that does not match
 * kind throws ClassCastException on the first emitted value.
 */
class OperatorCollector(
    val kind: Int,
    val payload: Any?,
    val downstream: Any?
) : FlowCollector<Any?> {

    /**
     * Same fields as the primary constructor, for callers that hold the downstream collector
     * first.
     */
    constructor(downstream: FlowCollector<*>, payload: Any?, kind: Int) : this(kind, payload, downstream)

    /**
     * Builds a kind 2 collector, storing the predicate as payload and the result holder as
     * downstream, where the first matching value is written.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(2, predicate, result)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Skips the first value, forwards the rest
                val state = payload as Ref.IntRef
                // The counter moves from 0 to 1 on the first value and then stops changing, so
                // values a, b, c forward only b and c; the IntRef must start at 0 for exactly one
                // skip.
                if (state.element >= 1) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    state.element = state.element + 1
                }
            }
            1 -> {
                val collector = downstream as FlowCollector<Any?>
                // The transform finishes before the emit, and its result is always emitted, null
                // included.
                val transformed = (payload as suspend (Any?) -> Any?).invoke(value)
                collector.emit(transformed)
            }
            2 -> {
                // Stores the first matching value and stops the upstream collection
                if ((payload as suspend (Any?) -> Boolean).invoke(value)) {
                    (downstream as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val collector = downstream as FlowCollector<Any?>
                (payload as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }
            // Values here are subscriber counts; a non-Number value throws ClassCastException.
            4 -> emitOnce((value as Number).toInt())
            5 -> {
                val list = value as List<*>
                val vm = payload as OptionSelectorViewModel
                // An empty list picks one string resource; a non-empty list picks a formatted one
                // with the size as its argument, so three items pass 3.
                val text = if (list.isEmpty()) {
                    vm.resources.getString(2132018576)
                } else {
                    vm.resources.getFormattedString(2132018577, list.size)
                }
                (downstream as FlowCollector<Any?>).emit(text)
            }
            6 -> {
                val collector = downstream as FlowCollector<Any?>
                val template = value as DynamicModel
                // A failure while building the component is reported and that value is dropped, so
                // one bad template does not end the collection.
                val component = try {
                    HomeViewModel.buildDynamicComponent(payload as HomeViewModel, template)
                } catch (e: Exception) {
                    try {
                        // Reporting itself can throw IllegalStateException, for example when
                        // Firebase is not initialized, and that case is ignored.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } catch (ignored: IllegalStateException) {
                    }
                    null
                }
                if (component != null) {
                    collector.emit(component)
                }
            }
            7 -> {
                val accounts = value as MyAccounts?
                val vm = payload as CardViewModel
                // Email primary accounts get a fixed string; every other case, null accounts
                // included, fills a format string with a provider label.
                val textRes = if (accounts?.primary?.isEmailAccount == true) {
                    vm.resources.getString(2132017875)
                } else {
                    val formatRes = vm.resources.getString(2132017876)
                    // The provider is read from vm.searchState.value at this moment, not from the
                    // emitted accounts value.
                    val label = when ((vm.searchState.value as MyAccounts?)?.primary?.provider) {
                        MemberProviderType.EMAIL -> vm.resources.getString(2132017575)
                        MemberProviderType.KAKAO -> vm.resources.getString(2132017568)
                        MemberProviderType.NAVER -> vm.resources.getString(2132017613)
                        MemberProviderType.APPLE -> vm.resources.getString(2132017600)
                        MemberProviderType.GOOGLE -> vm.resources.getString(2132017602)
                        MemberProviderType.FACEBOOK -> vm.resources.getString(2132017525)
                        else -> {
                            // Unknown or null providers are logged to Crashlytics and give an
                            // empty label, so the format string is filled with "".
                            val primary = (vm.searchState.value as MyAccounts?)?.primary?.provider
                            val msg = "findIdPrimarySns : $primary"
                            if (!TextUtils.isEmpty(msg)) {
                                try {
                                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $msg")
                                } catch (e: IllegalStateException) {
                                }
                            }
                            ""
                        }
                    }
                    String.format(formatRes, label)
                }
                (downstream as FlowCollector<Any?>).emit(textRes)
            }
            8 -> {
                val index = (value as Number).toInt()
                // index is used as is; a value outside the range of items throws.
                val item = (payload as HospitalMapViewModel).pageSource.items[index]
                (downstream as FlowCollector<Any?>).emit(item)
            }
            9 -> {
                val model = value as PointModel?
                val resources = (payload as ConsultationListViewModel).resources
                // value1 stays null when there is no model or no first photo review, and that null
                // is still passed to the formatter.
                val value1 = model?.firstPhotoReview?.let {
                    with(PointModel.Companion) { it.originValue("5,000 P") }
                }
                (downstream as FlowCollector<Any?>).emit(resources.getFormattedString(2132017687, value1))
            }
            10 -> {
                val identification = (value as MemberServiceSummaryTemplate).identification
                val action = payload as IdentifyClickAction
                // Nothing is emitted here: a true identification runs the action directly,
                // otherwise a one-button dialog is shown with the action wrapped in SwitchAction.
                if (identification) {
                    action.invoke()
                } else {
                    val memberEditViewModel = downstream as MemberEditViewModel
                    AppViewModel.showOneButtonDialogDefault(
                        memberEditViewModel,
                        null,
                        memberEditViewModel.resourceManager.getString(2132017953),
                        null,
                        SwitchAction(action, 6),
                        11
                    )
                }
            }
            11 -> {
                val collector = downstream as FlowCollector<Any?>
                val template = value as BrowserTemplate
                val value1 = try {
                    val loader = payload as HomeSectionLoader
                    // The load runs on Dispatchers.IO. Cancellation is rethrown so the collecting
                    // coroutine still stops. Any other failure yields null, and that template is
                    // skipped.
                    withContext(Dispatchers.IO) {
                        loader.loadDynamicModel(template)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (value1 != null) {
                    collector.emit(value1)
                }
            }
            else -> {
                // Turns a zero-based index into a one-based position, so index 0 with 4 images
                // emits "1 / 4".
                val context = "${(value as Number).toInt() + 1} / ${(payload as EditorViewModel).imageItems.size}"
                (downstream as FlowCollector<Any?>).emit(context)
            }
        }
    }

    // Emits START the first time the subscriber count becomes positive
    @Suppress("UNCHECKED_CAST")
    suspend fun emitOnce(count: Int) {
        // Counts of zero or less never start sharing, and the BooleanRef makes later positive
        // counts no-ops, so counts 0, 2, 1 emit START once, on 2.
        if (count <= 0) return
        val started = payload as Ref.BooleanRef
        if (started.element) return
        started.element = true
        (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
