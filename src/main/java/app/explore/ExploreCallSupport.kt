package app.explore

import androidx.core.view.isVisible
import androidx.lifecycle.asFlow
import app.ui.binding.BottomNavigationBinding
import app.usecase.CountScrapsUseCase
import com.google.gson.Gson
import com.skydoves.balloon.Balloon
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.scrap.ScrapCount
import jalvitro.mobile.ui.root.MainRootFragment

/**
 * The tooltip balloon held as the card state (ExploreCardHandler kind 1) is anchored to the views
 * of the previous setup. No evidence beyond ExploreViewModel.refreshCurrentCard of what refreshing
 * it does: it is dismissed, so a stale tooltip does not stay over the new views.
 */
internal fun Balloon.refresh() = dismiss()

/**
 * Scrapped-event count for the explore tab at [position] (ExploreViewModel.requestEventCount). Every
 * explore tab lists events, so the SALES_EVENT count is asked for whatever the tab; no evidence beyond
 * requestEventCount of the position choosing another kind. A failed or unreadable reply counts 0.
 */
internal suspend operator fun CountScrapsUseCase.invoke(@Suppress("UNUSED_PARAMETER") position: Int): Long {
    val response = countScraps(listOf(ScrapCountEnums.SALES_EVENT))
    val body: ScrapCount.RS? = try {
        if (response.code() == 200) response.body()
        else Gson().fromJson(response.errorBody()?.string(), ScrapCount.RS::class.java)
    } catch (e: Exception) {
        null
    }
    if (body == null || !body.isSuccess) return 0L
    return body.payload.scrapCounts.firstOrNull()?.count?.toLong() ?: 0L
}

/**
 * The root screen's UI state while it is STARTED (rootStarted). No evidence beyond rootStarted of
 * which state it is: the bottom navigation follows the root view model's visible flag.
 */
internal suspend fun MainRootFragment.collectUiState() {
    navigator.visible.asFlow().collect { visible ->
        (binding as BottomNavigationBinding).bottomNav.isVisible = visible
    }
}
