/*
 * Routes one UI callback to the handler chosen by the integer kind fixed at construction. The
 * target object is the receiver bound through the FunctionReferenceImpl superclass. Each branch
 * casts that receiver to the view model it expects and the callback argument to the item type it
 * expects. It then logs an attribution event, opens a screen or web page through AppNavigator,
 * launches a job in the view model's viewModelScope, sets a LiveData value or posts to EventBus.
 * Whoever builds the adapter must pair kind and bound receiver correctly; a mismatch only surfaces
 * when invoke runs, as a ClassCastException.
 */
package app.explore

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableStateFlow as H0
import androidx.lifecycle.MutableLiveData as V_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.pool2.PoolRegistry
import app.analysis.TreatmentEventCoroutine
import app.analysis.TreatmentNameTracker
import app.analysis.TreatmentTemplateJob
import app.deeplink.AppNavigator
import app.developer.DeveloperDefaultMenuCell
import app.developer.DeveloperMenuViewModel
import app.filter.copyFilterTags
import app.dialog.EventBus
import app.dialog.MoveAction
import app.lorvora.AnalysisDetailEmitter
import app.lorvora.BrisaVelViewModel
import app.lorvora.IxviNixTitleGridCell
import app.lorvora.TimelineGridImageItem
import app.filter.FilterBottomSheetViewModel
import app.flow2.BankViewModel
import app.flow2.emitSelectedBank
import app.list2.CheckUiModel
import app.list2.TermsViewModel
import app.tv.TvListNextPageLoader
import app.tv.TvListTab
import app.tv.TvListViewModel
import app.ui.AppViewModel
import app.viewmodel2.EventContentJob
import app.viewmodel2.IxviNixImageViewModel
import app.ui.host.items
import app.navigation.DialogHelper
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonEventProperty
import jalvitro.mobile.domain.attribution.CommonSearchProperty
import jalvitro.mobile.domain.model.template.RankingTemplate
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import hospital.ui.HospitalListViewModel
import hospital.ui.ScrapHospitalJob
import kotlin.jvm.internal.FunctionReferenceImpl as i_2
import ticket.ui.TicketListViewModel

/**
 * Function reference whose target callback on [receiver] is selected by [kind].
 */
class CallbackAdapter(
    arity: Int,
    receiverArg: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : i_2(arity, receiverArg, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Fixed for the adapter's lifetime; the values 0 to 28 have their own branches, and any other
     * value, negative ones included, falls through to the filter-tag branch at the end.
     */
    private val kind: Int = kind

    /**
     * Most branches unwrap the argument with a nullable cast followed by !!, so a null argument
     * throws NullPointerException and a wrong argument type throws ClassCastException before any
     * side effect happens.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 make the same call, and so do kinds 2 and 3.
            0 -> (receiver as ExploreViewModel).openHospitalDetail(value as HospitalContent)
            1 -> (receiver as ExploreViewModel).openHospitalDetail(value as HospitalContent)
            2 -> (receiver as ExploreViewModel).onTextIconClick(value as TextIconTemplate)
            3 -> (receiver as ExploreViewModel).onTextIconClick(value as TextIconTemplate)
            4 -> {
                val template = (value as RankingTemplate?)!!
                val mainRootViewModel = receiver as MainRootViewModel
                val pool = PoolRegistry.pool
                template.value
                pool.log()
                // The keyword is logged as a HOME_KeywordClick search property before the keyword
                // search opens for that same string.
                AppViewModel.logAttributionEvent(
                    mainRootViewModel,
                    AttributionKeys.HOME_KeywordClick,
                    CommonSearchProperty(template.value),
                    null,
                    false,
                    false,
                    20
                )
                AppNavigator.openKeywordSearch(template.value)
            }

            5 -> {
                // Scrapping needs a signed-in user. With an access token, the click is logged and
                // the scrap state is toggled; otherwise only the login prompt is shown and nothing
                // is logged.
                val template = (value as HospitalContent?)!!
                val viewModel = receiver as HospitalListViewModel
                if (viewModel.loginState.hasAccessToken) {
                    AppViewModel.logAttributionEvent(
                        viewModel,
                        AttributionKeys.FRAY_HospitalScrap,
                        CommonEventProperty(
                            null,
                            null,
                            null,
                            null,
                            null,
                            template.hospital?.name,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        ),
                        null,
                        false,
                        false,
                        20
                    )
                    // The job receives the inverted current scrap flag, so a hospital whose
                    // isScrap() flow holds true is sent false and one holding false is sent true;
                    // a content item without hospital data is sent id -1.
                    viewModel.viewModelScope.launch(block = ScrapHospitalJob(
                            viewModel,
                            template.hospital?.id ?: -1L,
                            !((template.isScrap() as H0<*>).value as Boolean),
                            template,
                            null
                        ))
                } else {
                    AppViewModel.showDefaultLoginType(viewModel)
                }
            }

            6 -> {
                val template = (value as HospitalContent?)!!
                val viewModel = receiver as HospitalListViewModel
                // Without a hospital id the branch returns before logging, so no click event is
                // recorded and no page opens.
                val id = template.hospital?.id ?: return
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.FRAY_HospitalClick,
                    CommonEventProperty(
                        null,
                        null,
                        null,
                        null,
                        null,
                        template.hospital?.name,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    ),
                    null,
                    false,
                    false,
                    20
                )
                // The detail URL is built from the configured web front URL and the hospital id
                // that was checked above.
                AppNavigator.openWebPage(
                    viewModel.webviewUrlConfiguration.webFrontUrl
                        .hospitalDetail(id),
                    null,
                    null,
                    null,
                )
            }

            7 -> {
                val model = (value as EventContentModel?)!!
                val viewModel = receiver as IxviNixImageViewModel
                // The event model is handed to EventContentJob, which runs in the image view
                // model's scope.
                viewModel.viewModelScope.launch(block = EventContentJob(viewModel, model, null))
            }

            8 -> {
                // The argument is the tapped image index and is passed on unchanged as
                // extra_select_index.
                val index = (value as Number).toInt()
                val viewModel = receiver as IxviNixImageViewModel
                val currentList: Iterable<*> =
                    (viewModel.cardsHolder.flow as H0<*>).value as Iterable<*>
                val cards: Iterable<*> = currentList
                // Only IxviNixTitleGridCell entries of the current card list are candidates. Other
                // card types are ignored.
                val cells: MutableCollection<Any?> = ArrayList<Any?>()
                val it = cards.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    if (next is IxviNixTitleGridCell) {
                        cells.add(next)
                    }
                }
                // Only the first title grid cell in the current list supplies images; when there
                // is no such cell, or its image list is null, no picker opens.
                val ixviNixTitleGridCell = cells.firstOrNull() as IxviNixTitleGridCell?
                if (ixviNixTitleGridCell != null) {
                    val orEmpty =
                        ixviNixTitleGridCell.images.items()
                    if (orEmpty != null) {
                        val iterable = orEmpty
                        // Capacity comes from the collection size when the items form a Collection
                        // and is 10 otherwise; each item contributes its nested image string, in
                        // list order.
                        val images = ArrayList<String>(
                            (iterable as? Collection<*>)?.size ?: 10
                        )
                        val iterator2 = iterable.iterator()
                        while (iterator2.hasNext()) {
                            images.add((iterator2.next() as TimelineGridImageItem).image.image.image)
                        }
                        // The bundle carries the index alongside a fresh ArrayList copy of the
                        // image URLs.
                        DialogHelper.show(
                            R.id.bottom_sheet_dialog_image_picker, bundleOf(
                                Pair(
                                    "extra_select_index", index
                                ), Pair(
                                    "extra_images",
                                    ArrayList(images)
                                )
                            ),
                            EventBus
                        )
                    }
                }
            }

            9 -> {
                val value = (value as String?)!!
                // Kinds 9 to 12 expect app.analysis.BrisaVelViewModel, a different class from the
                // imported app.lorvora.BrisaVelViewModel that kind 15 casts to. Kinds 9 and 10
                // launch the same tracker.
                val viewModel = receiver as app.analysis.BrisaVelViewModel
                viewModel.viewModelScope.launch(block = TreatmentNameTracker(viewModel, value, null))
            }

            10 -> {
                val value = (value as String?)!!
                val viewModel = receiver as app.analysis.BrisaVelViewModel
                viewModel.viewModelScope.launch(block = TreatmentNameTracker(viewModel, value, null))
            }

            11 -> {
                val model = (value as EventContentModel?)!!
                val viewModel = receiver as app.analysis.BrisaVelViewModel
                viewModel.viewModelScope.launch { TreatmentEventCoroutine(viewModel, model) }
            }

            12 -> {
                val template = (value as TextIconTemplate?)!!
                val viewModel = receiver as app.analysis.BrisaVelViewModel
                // Here a text-icon tap is handled by TreatmentTemplateJob, not by the
                // onTextIconClick that kinds 2 and 3 use.
                viewModel.viewModelScope.launch(block = TreatmentTemplateJob(viewModel, template, null))
            }

            13 -> {
                // Kinds 13 and 14 forward the string to a bound MutableLiveData, null values
                // included; setValue must run on the main thread.
                val it = value as String?
                (receiver as V_2<String?>).setValue(it)
            }

            14 -> {
                val it = value as String?
                (receiver as V_2<String?>).setValue(it)
            }

            15 -> {
                val model = (value as FaceAnalysesTimelineUiModel?)!!
                val viewModel = receiver as BrisaVelViewModel
                // The emitter is both constructed and invoked inside the launched coroutine, so
                // the detail emission runs in the view model's scope.
                viewModel.viewModelScope.launch { AnalysisDetailEmitter(viewModel, model)() }
            }

            16 -> {
                val ixvinix = (value as IxviNix?)!!
                // This branch uses no receiver. It posts a MoveAction that targets the timeline
                // menu sheet and carries the item under KEY_BUNDLE_IXVINIX.
                EventBus.post(
                    MoveAction(
                        R.id.bottom_sheetmenu_dialog_timeline,
                        bundleOf(Pair("KEY_BUNDLE_IXVINIX", ixvinix))
                    )
                )
            }

            17 -> {
                val value = (value as BankModel?)!!
                val viewModel = receiver as BankViewModel
                // emitSelectedBank runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.emitSelectedBank(value) }
            }

            18 -> {
                // Kinds 18 and 20 toggle the tapped term's check, while kinds 19 and 21 open the
                // term's url as a web page.
                val checkUiModel = (value as CheckUiModel?)!!
                (receiver as TermsViewModel).toggleCheck(checkUiModel)
            }

            19 -> {
                AppNavigator.openWebPage(
                    (value as CheckUiModel?)!!.url,
                    null,
                    null,
                    null,
                )
            }

            20 -> {
                val checkUiModel = (value as CheckUiModel?)!!
                (receiver as TermsViewModel).toggleCheck(checkUiModel)
            }

            21 -> {
                AppNavigator.openWebPage(
                    (value as CheckUiModel?)!!.url,
                    null,
                    null,
                    null,
                )
            }

            22 -> {
                val it = (value as TicketContentCard?)!!
                val viewModel = receiver as TicketListViewModel
                AppNavigator.openWebPage(
                    viewModel.webviewUrlConfiguration.webFrontUrl
                        .ticketDetail(it.template.id),
                    null,
                    null,
                    null,
                )
            }

            23 -> {
                val it = (value as DeveloperDefaultMenuCell?)!!
                // Kinds 23 to 26 all make the same share-dialog call with the tapped developer
                // menu cell.
                DeveloperMenuViewModel.showShareDialog(receiver as DeveloperMenuViewModel, it)
            }

            24 -> {
                val it = (value as DeveloperDefaultMenuCell?)!!
                DeveloperMenuViewModel.showShareDialog(receiver as DeveloperMenuViewModel, it)
            }

            25 -> {
                val it = (value as DeveloperDefaultMenuCell?)!!
                DeveloperMenuViewModel.showShareDialog(receiver as DeveloperMenuViewModel, it)
            }

            26 -> {
                val it = (value as DeveloperDefaultMenuCell?)!!
                DeveloperMenuViewModel.showShareDialog(receiver as DeveloperMenuViewModel, it)
            }

            27 -> {
                val tvContent = (value as TvContent?)!!
                val viewModel = receiver as TvListViewModel
                // Unlike the hospital click, here the page opens before the TV_TvVideoClick event
                // is logged. A TvContent without tv data opens the detail for id -1.
                AppNavigator.openWebPage(
                    viewModel.webviewUrlConfiguration.webFrontUrl
                        .tvDetail(tvContent.tv?.id ?: -1L),
                    null,
                    null,
                    null,
                )
                AppViewModel.logAttributionEvent(
                    viewModel,
                    AttributionKeys.TV_TvVideoClick,
                    tvContent.commonTvProperty,
                    null,
                    false,
                    false,
                    28
                )
            }

            28 -> {
                // The argument is a tab index. It stays a Long for the loader and is narrowed to
                // Int only for the pageContents lookup.
                val l = (value as Number?)!!.toLong()
                val viewModel = receiver as TvListViewModel
                val list = viewModel.pageContents
                val tvListTab = list[l.toInt()] as TvListTab?
                if (tvListTab != null) {
                    // A missing next token becomes an empty string, and an empty token starts no
                    // load; for example, a tab whose pageable.next is null does nothing.
                    val str = tvListTab.pageable?.next ?: ""
                    if (str.length != 0) {
                        viewModel.viewModelScope.launch { TvListNextPageLoader(viewModel, str, l, tvListTab).run() }
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 28 lands here and calls copyFilterTags with the tapped
                // cell inside the filter sheet view model's scope.
                val cell = (value as FilterTagCell?)!!
                val viewModel = receiver as FilterBottomSheetViewModel
                viewModel.viewModelScope.launch { viewModel.copyFilterTags(cell) }
            }
        }
    }
}
