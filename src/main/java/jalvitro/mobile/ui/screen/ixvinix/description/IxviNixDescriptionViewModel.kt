/*
 * Builds the content of a description screen. Three text sections and one hospital section become
 * cells of a BalloonHolder, in the order of the section list. The hospital section shares a
 * ListController that starts with a placeholder, a read-only view of the loading flag and a
 * reference to loadMore for further pages. The init block starts InitialLoad on viewModelScope.
 * toHospitalItems turns a loaded page of HospitalContent into cards, or into one empty-content
 * card.
 */
package jalvitro.mobile.ui.screen.ixvinix.description

import android.content.Context
import android.support.v4.media.session.a_2

import androidx.lifecycle.viewModelScope

import callbacks.OneArgReference

import coroutine.CoroutineLauncher

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import descriptionsection.FirstTextSection
import descriptionsection.HospitalSection
import descriptionsection.HospitalSectionItem
import descriptionsection.InitialLoad
import descriptionsection.PlaceholderItem
import descriptionsection.SecondTextSection
import descriptionsection.TextSectionItem
import descriptionsection.ThirdTextSection

import app.home.cards.ItemDiffCallback

import flow.ReadOnlyStateFlow
import flow.StateFlowFactory

import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import hospital.HospitalScrapUseCase

import hospitalcard.HospitalCards

import javax.inject.Inject

import listing.BalloonHolder
import listing.ListController

import navigation.BackEventCallback

import refs.NoArgReference

import resource.ResourceManager

import textutil.ContextText

import usecase.GetFrayHospitalsUseCase

@HiltViewModel
class IxviNixDescriptionViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val resourceManager: ResourceManager,
    private val getFrayHospitalsUseCase: GetFrayHospitalsUseCase,
    private val hospitalScrapUseCase: HospitalScrapUseCase,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
    var pendingText: String? = null

    val titleBar = TitleBarModel().apply {
        setTitle(resourceManager.getString(2132018939))
        setBack(true)
        setOnBackEvent(BackEventCallback(15, this@IxviNixDescriptionViewModel))
    }

    /**
     * This order is the order of the cells, since the map below keeps list order, so the hospital
     * section comes last.
     */
    private val items = listOf(
        FirstTextSection,
        SecondTextSection,
        ThirdTextSection,
        HospitalSection
    )

    // Starts with a placeholder until the first hospital page arrives.
    private val pagingController = ListController(ItemDiffCallback()).apply {
        submit(
            listOf(PlaceholderItem),
            null
        )
    }

    /**
     * Only this view model writes the flag; the hospital section gets it through ReadOnlyStateFlow
     * and can only read it.
     */
    private val isLoading = StateFlowFactory.mutableStateFlow(false)

    private val listBuilder = BalloonHolder().apply {
        // HospitalSection is the only type given the paging controller; every other section
        // becomes a text cell whose format string is filled from the application context.
        cells.addAll(
            items.map { item ->
                when (item) {
                    is HospitalSection -> HospitalSectionItem(
                        item.titleResId,
                        pagingController,
                        ReadOnlyStateFlow(isLoading),
                        NoArgReference(
                            0,
                            this@IxviNixDescriptionViewModel,
                            IxviNixDescriptionViewModel::class.java,
                            "loadMore",
                            "loadMore()V",
                            0,
                            22
                        )
                    )

                    else -> TextSectionItem(
                        item.titleResId,
                        String.format(item.format, ContextText.from(context))
                    )
                }
            }
        )
        // Called after every cell has been added, so the holder is committed with all four.
        commit()
    }

    init {
        // Runs after every property above is set, because initializers and init blocks run in
        // declaration order; the job is cancelled together with viewModelScope.
        CoroutineLauncher.launch(viewModelScope, null, 0, InitialLoad(this, null), 3)
    }

    /**
     * Returns one card with a resource message, its height derived from the application context
     * and the factor 0.7.
     */
    fun emptyContentItems(): List<EmptyContentCard> =
        listOf(
            EmptyContentCard(
                resourceManager.getString(2132018779),
                height = a_2.s(context, 0.7f)
            )
        )

    companion object {
        // Shows the empty card only when nothing was loaded and the caller asks for it.
        @JvmStatic
        fun toHospitalItems(
            viewModel: IxviNixDescriptionViewModel,
            list1: List<HospitalContent>,
            disableAuthModal: Boolean
        ): List<*> =
            if (list1.isEmpty() && disableAuthModal) {
                // For example, an empty list with disableAuthModal false skips this branch and
                // reaches toCards with no items.
                viewModel.emptyContentItems()
            } else {
                // Read once per call, so cards built earlier keep the login state they were built
                // with.
                val hasAccessToken = viewModel.loginState().hasAccessToken
                // Both references point back at this view model by method name, so the cards call
                // requestHospitalScrap and onHospitalClick with the tapped HospitalContent.
                val onClickScrap = OneArgReference(
                    1,
                    viewModel,
                    IxviNixDescriptionViewModel::class.java,
                    "requestHospitalScrap",
                    "requestHospitalScrap(Lgodticket/mobile/domain/model/hospital/HospitalContent;)V",
                    0,
                    12
                )
                val onClickItem = OneArgReference(
                    1,
                    viewModel,
                    IxviNixDescriptionViewModel::class.java,
                    "onHospitalClick",
                    "onHospitalClick(Lgodticket/mobile/domain/model/hospital/HospitalContent;)V",
                    0,
                    13
                )
                HospitalCards.toCards(list1, hasAccessToken, null, 2131558505, onClickScrap, onClickItem, 4)
            }
    }
}
