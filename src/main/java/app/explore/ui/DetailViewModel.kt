package app.explore.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ScrapRepository
import app.api.ThemeRepository
import app.list.DiffListManager
import app.ui.AppViewModel
import app.usecase.ScrapToggler
import jalvitro.mobile.domain.model.template.ThemeTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonChipCell
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Theme detail screen: loads the theme named by the saved `extra_id` (ThemeDetailLoader), shows one
 * tab chip and one section per treatment (ThemeSectionBuilder) and scrolls to a section when its
 * tab is tapped (EmitTabIndex / TreatmentsCollectJob).
 */
class DetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val themeRepository: ThemeRepository,
    val scrapCountRepository: ScrapRepository,
    val eventScrapToggler: ScrapToggler,
) : AppViewModel() {

    /** Tab chips, one per treatment of the theme. */
    val tabAdapter = DiffListManager(HashDiffItemCallback<Any>())

    /** Sections, one per treatment that has recommended events. */
    val sectionAdapter = DiffListManager(HashDiffItemCallback<Any>())

    /** The loaded theme; null until the detail response arrives. */
    val themeDetailState = MutableStateFlow<ThemeTemplate?>(null)

    /** The loaded theme for the data-bound header. */
    val themeData = MutableLiveData<ThemeTemplate?>()

    /** Tapped tab index; collected by the fragment to scroll to that section. */
    val tabSelections = MutableSharedFlow<Int>()

    /** Whether the app bar is expanded, as reported by the fragment's offset listener. */
    val appBarExpanded = MutableStateFlow(true)

    init {
        viewModelScope.launch {
            themeDetailState.collect { themeData.value = it }
        }
    }

    fun onClickTab(index: Int) {
        viewModelScope.launch { EmitTabIndex(index) }
    }

    /** Marks the chip at [index] as the selected tab; the other chips are unselected. */
    fun selectTheme(index: Int) {
        tabAdapter.submitList(
            tabAdapter.currentList().map { (it as CommonChipCell).copy(select = it.index == index) },
            null,
        )
    }

    /** The section list scrolled so that [position] is the last visible section: its tab is selected. */
    fun onScrollPositionChanged(position: Int) = selectTheme(position)
}

/** The theme API behind [ThemeRepository], under the name the theme detail loader reads. */
val ThemeRepository.themeService get() = api
