/*
 * Builds the card list for a hospital section grouped by place: a title card, a card holding one
 * tab per place, then the section's own place card from owner.buildCards. A click on a tab writes
 * the chosen place into owner.selectedPlace, filters owner.cards down to that place and submits
 * the result to owner.cardsSubmittable. The function also writes owner.placeCard, so calling it
 * changes the owner's state as well as returning the list.
 */
package app.home.cards

import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

/**
 * 장소별 병원 섹션의 카드 목록 생성
 */
suspend fun buildHomeCards(owner: HomeHospitalSection): List<RecyclerViewStateModel> {
    val data = owner.model.payload.places
    // A null or empty place list gives an empty result, so no header, tabs or place card are
    // built.
    if (data.isNullOrEmpty()) {
        return listOf()
    }
    return buildList<RecyclerViewStateModel> {

        // header
        val headerComponent = DynamicModel.FastlaneFooter.run {
            // ID는 타이틀 컴포넌트 해시 값으로
            createId(owner.model, owner.model.titleComponent.hashCode())
        }
        val text = TextTemplate(
            owner.model.id,
            owner.model.titleComponent.title,
            owner.model.titleComponent.title
        )
        val titleCell = CommonTitleCardModel(
            modelId = headerComponent,
            text = text,
            padding = CardPadding.Padding24,
            showDivider = false,
            showArrow = true,
            stateFlow = { owner.onClickHeader() }
        )
        add(titleCell)

        // 병원 탭
        val tabId = DynamicModel.FastlaneFooter.createId(
            owner.model,
            owner.model.payload.places?.hashCode() ?: 0
        )
        // On a tab click, cards are kept when their hospital's place equals the selected place's
        // type, and a card without a hospital matches only when that type is null too.
        val tabs = owner.model.payload.places?.map { template ->
            LocationTabCellModel(
                data = template,
                onClickFunc = { selectedTab ->
                    owner.selectedPlace.value = selectedTab.data
                    val filteredCards =
                        owner.cards.filter { it.item.hospital?.place == owner.selectedPlace.value?.type }
                    owner.cardsSubmittable.submitList(filteredCards) {
                        // The preview refresh runs in the submitList callback, so it sees the
                        // filtered list after it has been applied.
                        owner.updatePreviewItems()
                    }
                },
                selectedLocation = owner.selectedPlaceType
            )
        }

        // Tabs go into their own list manager with no commit callback, and the location card holds
        // it as its tab source.
        val adapterTabs = DiffListManager(ItemDiffCallback()).apply {
            submitList(tabs ?: listOf(), null)
        }
        val locationCard = LocationTabCardModel(
            modelId = tabId,
            tabsSubmittable = adapterTabs,
            myPlaceLists = owner.existMyPlace,
            recycledViewPool = owner.recycledViewPool,
            openOnBoarding = { owner.callback.toggleOnBoardingClick() },
            loginRequiredState = owner.loginRequiredState,
            loginFlow = owner.loginFlow
        )

        add(locationCard)

        // 해당 병원 카드
        owner.buildCards().also {
            // The built place card is stored on the owner before it is added, so later tab
            // filtering can reach it.
            owner.placeCard = it
            add(it)
        }
    }

}
