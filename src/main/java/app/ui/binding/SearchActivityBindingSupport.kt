package app.ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.addSpacingDecorationIfNone
import app.binding.adapters.setVisibleOrGone
import app.core.setInputListener as setTextInputListener
import app.search2.QueryArgument
import app.search2.SearchEventType
import app.search2.SearchNoticeHandler
import app.search2.SearchResultData
import app.search2.SearchTab
import app.search2.SearchUiState
import app.search2.SearchViewModel
import app.search2.loadRecentKeywordsAction
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/*
 * The search screen's state and view model under the names SearchActivityBinding (fragment_search)
 * reads, mapped onto app.search2's SearchUiState / SearchViewModel.
 */

/** The empty-state layout of fragment_search: the base binding's rootLayout slot (bindings[8]). */
val SearchPagerBinding.emptyStateLayout: View get() = rootLayout

/** The typed keyword. */
val SearchUiState.keyword: String? get() = queryKeyword

/** The stack of searches made on this screen, the current one last. */
val SearchUiState.results: List<SearchResultData> get() = searchResultData

/**
 * A search has been made: its result is on the stack (typing alone only changes queryKeyword;
 * back to the empty screen clears the stack).
 */
fun SearchUiState.hasSearched(): Boolean = searchResultData.isNotEmpty()

fun SearchUiState.hasResults(): Boolean = hasSearchResults()

/**
 * The one result is for exactly the typed keyword. No evidence beyond SearchActivityBinding of
 * another test.
 */
val SearchUiState.isExactMatch: Boolean get() = searchResultData.firstOrNull()?.queryKeyword == queryKeyword

/** Focus and keyword changes the binding writes (the other fields stay). */
fun SearchUiState.copy(isFocused: Boolean = this.isFocused, keyword: String?): SearchUiState =
    copy(isFocused = isFocused, queryKeyword = keyword)

/** The result's sections in tab order: events, reviews, TV, hospitals. */
val SearchResultData.primarySection: SearchTab get() = event
val SearchResultData.secondarySection: SearchTab get() = review
val SearchResultData.tertiarySection: SearchTab get() = tv
val SearchResultData.quaternarySection: SearchTab get() = hospital

val SearchViewModel.searchArgs: QueryArgument? get() = searchArgument

val SearchViewModel.uiState: StateFlow<SearchUiState> get() = _uiState2

val SearchViewModel.mutableUiState: MutableStateFlow<SearchUiState> get() = _uiState

/**
 * The Int LiveData the result-page rebuild resets to 0 (SearchStateCollector). No evidence beyond
 * SearchActivityBinding of another count for the tag list.
 */
val SearchViewModel.itemCount: LiveData<Int> get() = keywordSearchEvents

/** Puts the single-result notice text into the notice layout's first text view. */
val SearchViewModel.noticeHandler: SearchNoticeHandler
    get() = SearchNoticeHandler { layout, message -> layout.firstTextView()?.text = message }

private fun View.firstTextView(): TextView? = when (this) {
    is TextView -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstTextView() }
    else -> null
}

/** Recent keywords shown while the field is focused and empty. */
suspend fun SearchViewModel.loadRecentKeywords() = loadRecentKeywordsAction()

/**
 * Focusing the field hides the search tooltip. No evidence beyond SearchActivityBinding.
 */
fun SearchViewModel.onSearchFocused() {
    _uiState.update { it.copy(showTooltip = false) }
}

/** The back icon of the result mode. */
fun SearchViewModel.onResultBackClick() = onBackPressed()

fun SearchViewModel.trackAttribution(key: AttributionKeys) = trackEvent(key)

fun SearchViewModel.sendEvent(type: SearchEventType, value: Any?) = emitAction(type, value)

/** The keyword of the search shown now ("" before any). */
fun SearchViewModel.currentKeyword(): String = currentSearchTab()?.queryKeyword ?: ""

/**
 * The input field's text watcher: each text change goes to the bound view model
 * (TextChangedListener.onTextChanged).
 */
class InputListenerImpl : TextWatcher {
    var value: SearchViewModel? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        value?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}

fun TextView.setInputListener(watcher: TextWatcher?, afterTextChanged: ((String) -> Unit)?) =
    setTextInputListener(this, watcher, afterTextChanged)

fun ViewBindingAdapters.setVisible(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)

/** Shows [layout] with [message] through [handler] when [visible]; hides it otherwise. */
fun ViewBindingAdapters.bindNotice(layout: View, visible: Boolean, message: String, handler: SearchNoticeHandler?) {
    layout.visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) {
        handler?.showNotice(layout, message)
    }
}

/** Gives the list a horizontal LinearLayoutManager when it has none (the treatment tag chips). */
fun Bb.RecyclerBindingAdapters.initList(list: RecyclerView) {
    if (list.layoutManager == null) {
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
    }
}

fun Bb.RecyclerBindingAdapters.setPaddings(list: RecyclerView, horizontal: CardPadding, vertical: CardPadding) =
    list.addSpacingDecorationIfNone(horizontal, vertical)

/**
 * Shows the item at [count] (0 after each result rebuild: back to the list's start).
 * No evidence beyond SearchActivityBinding; [extra] is always null there.
 */
fun Bb.RecyclerBindingAdapters.setItemCount(list: RecyclerView, count: Int?, extra: Any?) {
    if (count != null && count >= 0 && count < (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(count)
    }
}
