/*
 * Drives a cash history screen. On creation it shows the tag row with the first tag selected,
 * launches collectCashState in viewModelScope and loads the first history page for the current
 * filter. Each load asks the history use case for one page, keeps its next token in nextCursor,
 * turns the models into SelsaDexCell rows (or a single card when the page is empty) and submits
 * them to historyAdapter. A tag click swaps the selection and filter and then reloads, and any
 * failed load replaces the list with the same card built for errors.
 */
package app.tortenix

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.createDiffListManager
import resource.ResourceManager as LocalizedStringResolver
import app.common2.CommonUtils
import app.common2.getAvailableHeight
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.support.StringUtils
import app.selsadex.SelsaDexCell
import app.selsadex.SelsaDexTagCell
import app.ui.AppViewModel
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.MemberCashSummaryUseCase
import app.usecase.SelsaDexHistoryNextUseCase
import app.usecase.SelsaDexHistoryUseCase
import app.util.DateTimes
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.SelsaDexPropertyType
import jalvitro.mobile.domain.model.enums.SelsaDexType
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import app.deeplink.AppNavigator
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import java.text.NumberFormat
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelsaDexViewModel (
    private val appContext: Context,
    val getCashInfoUseCase: MemberCashSummaryUseCase,
    private val getSelsaDexHistoryUseCase: SelsaDexHistoryUseCase,
    val getSelsaDexHistoryNextUseCase: SelsaDexHistoryNextUseCase,
    val resourceManager: LocalizedStringResolver,
    val getSummaryUseCase: FetchMemberSummaryUseCase,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    @JvmField
    val titleBarModel = TitleBarModel().apply {
        // The title comes from the string resources once, when the model is built.
        init(title = resourceManager.getString(R.string.system_cash_title))
        // The back event is bound as a function reference, so a title-bar back press ends in
        // navigateBack.
        onBackEvent = ::onClickBack
    }

    private val loadingFlow = MutableStateFlow(false)
    /**
     * Holds the token of the page after the one last loaded by loadHistory. It is overwritten on
     * each successful first-page load.
     */
    var nextCursor: String? = null
    @JvmField
    val loading = loadingFlow.asStateFlow()

    /**
     * Groups digits with the default locale's NumberFormat and then wraps them in the cash format
     * string. For example, 12345 becomes "12,345" in an English locale before it is put into
     * R.string.format_system_cash.
     */
    fun formatSelsaDex(selsaDex: Int): String {
        val formattedSelsaDex = NumberFormat.getNumberInstance().format(selsaDex)
        return resourceManager.getFormattedString(R.string.format_system_cash, formattedSelsaDex)
    }

    // adapters
    val tagItems = SelsaDexType.tags().mapIndexed { index, tag ->
        SelsaDexTagCell(
            select = index == 0,
            type = tag,
            value = resourceManager.getString(tag.stringResId),
            onClick = ::onClickTag
        )
    }

    @JvmField
    val tagAdapter: DiffListManager = createDiffListManager(ItemDiffCallback(), emptyList(), null)
    @JvmField
    val historyAdapter: DiffListManager = createDiffListManager(ItemDiffCallback(), emptyList(), null)

    /**
     * An empty string asks for every type. Any other value is the name of one SelsaDexType, set by
     * onClickTag.
     */
    var currentFilter = ""

    // One-shot UI events
    val refreshEventsFlow = MutableSharedFlow<Unit>()
    /**
     * With the default MutableSharedFlow there is no replay or buffer. An event emitted while
     * nothing collects is dropped, and emit suspends until every current collector has taken it.
     */
    val refreshEvents = refreshEventsFlow.asSharedFlow()
    val kebabClicksFlow = MutableSharedFlow<Unit>()
    val kebabClicks = kebabClicksFlow.asSharedFlow()
    /** The cash info sheet opens on each refresh event (TrackCashInfoNextClick); TorteNixCollector mode 0. */
    val showInfoEvent get() = refreshEvents
    /** The kebab button opens the delete-all action sheet; TorteNixCollector mode 1. */
    val showActionSheetEvent get() = kebabClicks

    private val headerTextFlow = MutableStateFlow<String>("")
    @JvmField
    val headerText = headerTextFlow.asStateFlow()
    private val footerTextFlow = MutableStateFlow<String>("")
    @JvmField
    val footerText = footerTextFlow.asStateFlow()
    private val showEmptyFlow = MutableStateFlow(false)
    @JvmField
    val showEmpty = showEmptyFlow.asStateFlow()
    private val subtitleFlow = MutableStateFlow<String>("")
    @JvmField
    val subtitle = subtitleFlow.asStateFlow()
    private val showLoadMoreFlow = MutableStateFlow(false)
    @JvmField
    val showLoadMore = showLoadMoreFlow.asStateFlow()
    private val isRefreshingFlow = MutableStateFlow(false)
    val isRefreshing = isRefreshingFlow.asStateFlow()
    /** The refresh state as FragmentCashHistoryBinding reads it (the same flow as [isRefreshing]). */
    @JvmField
    val refreshing = isRefreshing
    /**
     * Unlike the other states, this is LiveData. It starts collapsed and is exposed unchanged as
     * expanded.
     */
    private val expandedState = MutableLiveData(false)
    @JvmField
    val expanded = expandedState

    // Writable summary states updated by collectCashState.
    val showLoadMoreState get() = showLoadMoreFlow
    val headerTextState get() = headerTextFlow
    val footerTextState get() = footerTextFlow
    val subtitleState get() = subtitleFlow
    val showEmptyState get() = showEmptyFlow

    /**
     * Order matters here. The tags are submitted first, so the row is filled before any request.
     * The cash summary and the first history page are then fetched in separate coroutines that run
     * independently.
     */
    init {
        currentFilter = ""

        // Submit categories immediately
        tagAdapter.submitList(tagItems, null)

        viewModelScope.launch {
            collectCashState()
        }

        loadHistory()
    }

    /**
     * A tag click marks that tag alone as selected and reloads the history from the first page for
     * its type ("" for ALL, which asks for every type).
     */
    private fun onClickTag(type: SelsaDexType) {
        // A new list of copies goes to the adapter, so only the clicked type is marked selected.
        // If the type is not among tagItems, every tag ends up unselected.
        tagAdapter.submitList(tagItems.map { it.copy(select = it.type == type) }, null)
        currentFilter = if (type == SelsaDexType.ALL) "" else type.name
        loadHistory()
    }

    /**
     * The order-code link of a transfer entry (SelsaDexUiModel.enableHyperLink) opens that order's
     * purchase page; an entry without an order id opens nothing.
     */
    fun onClickHyperLink(model: SelsaDexUiModel) {
        // Stops when there is no order model or its id is null, so no page is opened.
        val orderId = model.orderModel?.orderId ?: return
        AppNavigator.openWebPage(url = webviewUrlConfiguration.webFrontUrl.purchaseDetail(orderId))
    }

    /** Reloads the three cash sums shown above the history (collectCashState). */
    suspend fun loadSelsaDexHistoryState() = collectCashState()

    /**
     * Loads the history for [currentFilter]: the next page when [isNextPage], else the first page
     * again, as on creation.
     */
    suspend fun loadSelsaDexHistory(isNextPage: Boolean) {
        // Both branches act on the current value of currentFilter.
        if (isNextPage) loadNextPage() else loadHistory()
    }

    /** Reloads the history for [currentFilter] from the first page, as on creation. */
    fun refresh() = loadHistory()

    /** Title-bar back press: leaves the screen. */
    fun onClickBack(view: android.view.View) = navigateBack()

    /**
     * Each call launches a new coroutine and does not cancel an earlier one, so the list shows
     * whichever response is submitted last.
     */
    private fun loadHistory() {
        // Initial load
        viewModelScope.launch {
            getSelsaDexHistoryUseCase
                .getSelsaDexHistory(currentFilter)
                .onSuccess { page ->
                    runCatching {
                        // The token is stored before mapping, so it is already updated even if
                        // building the rows fails afterwards.
                        nextCursor = page.nextToken
                    }
                }
                .map { page -> page.items.toHistoryItems(true) }
                .onSuccess { items ->
                    runCatching {
                        // The refresh state becomes true only when the mapped list has at least
                        // one entry, and the empty card counts as an entry.
                        isRefreshingFlow.emit(items.isNotEmpty())
                    }
                }
                .onSuccess { items ->
                    runCatching {
                        // Loading is set to true only when real history rows exist. An empty page
                        // yields just the card, so loading is false.
                        loadingFlow.update { items.filterIsInstance<SelsaDexCell>().isNotEmpty() }
                    }
                }
                .onSuccess { items ->
                    // Update the list with the new items
                    historyAdapter.submitList(items, null)
                }.onFailure {
                    // Errors from the use case, and exceptions thrown while mapping the items,
                    // both reach this branch.
                    it.printStackTrace()
                    showError()
                }
        }
    }

    /** A failed next page is handled like a failed first load: the list becomes the error card. */
    internal fun handleLoadError() = showError()

    private fun showError() {
        // The error path sets the same flag to true that a non-empty first page sets.
        loadingFlow.update { true }
        historyAdapter.submitList(buildEmptyContent(), null)
    }

    /**
     * Builds one card with no title and the fetch-error text. Its height is the whole available
     * height (the factor is 1f), so the card fills the list area.
     */
    private fun buildEmptyContent(): List<EmptyContentCard> {
        return listOf(
            EmptyContentCard(
                title = "",
                description = resourceManager.getString(R.string.error_fetch_cash),
                height = appContext.getAvailableHeight(1f)
            )
        )
    }

    internal fun List<SelsaDexUiModel>.toHistoryItems(
        isFirstTab: Boolean
    ): List<Any> {
        // An empty first page shows the error card instead of an empty list. A later page that is
        // empty maps to an empty list.
        if (isEmpty() && isFirstTab) {
            return buildEmptyContent()
        } else {
            return this.map { model ->
                val itemId = model.hashCode().toLong()
                // A missing creation time becomes an empty string, never null.
                val createAt = model.createAt?.let { date ->
                    DateTimes.formatDateTime(
                        pattern = resourceManager.getString(R.string.format_iso_date_time),
                        text = date
                    )
                } ?: ""

                // Joins the "until" label, " ~ " and the formatted date. A null expiry gives "".
                val expiredAt = model.expiredAt?.let { date ->
                    StringUtils.joinThree(
                        resourceManager.getString(R.string.system_cash_until),
                        " ~ ",
                        DateTimes.formatDate(
                            pattern = resourceManager.getString(R.string.format_simple_date),
                            text = date
                        ),
                    )
                } ?: ""

                val formattedSelsaDex = model.run {
                    // The sign is dropped here and added back below, so the grouping separators
                    // apply only to the digits.
                    val formattedSelsaDex = abs(selsaDex).run {
                        NumberFormat.getNumberInstance().format(this)
                    }

                    // Example: -1500 becomes "-" plus the cash format of "1,500", and 0 gets no
                    // sign. The resulting text then gets the type description appended after a
                    // space.
                    StringUtils.concatTwo(
                        when {
                            selsaDex > 0 -> "+"
                            selsaDex < 0 -> "-"
                            else -> ""
                        },
                        resourceManager.getFormattedString(
                            R.string.format_system_cash,
                            formattedSelsaDex
                        )
                    )
                }

                // A type with no description resource falls back to the id 0.
                val type = StringUtils.joinThree(
                    formattedSelsaDex,
                    " ",
                    resourceManager.getString(model.type.descriptionResId ?: 0)
                )

                // Description line: order code for non-crew transfers, welfare label for crew
                // welfare rewards, refund details for money conversions.
                val description = if (model.type == SelsaDexType.TRANS && !model.isCrew && !model.orderModel?.orderCode.isNullOrEmpty()) {
                    // Used only for TRANS entries that are not crew and have a non-empty order
                    // code.
                    resourceManager.getFormattedString(R.string.format_given_system_cash, model.orderModel?.orderCode)
                } else if (model.type == SelsaDexType.REWARD && model.properties.contains(SelsaDexPropertyType.REWARD_CREW_WELFARE)) {
                    // For REWARD entries, only the crew welfare property gives a label. Other
                    // rewards get "".
                    resourceManager.getString(R.string.reward_crew_welfare)
                } else if (model.type == SelsaDexType.MONEY) {
                    // A MONEY entry with no refund model gets an empty description.
                    model.refundModel?.let { refund ->
                        val bankName = refund.bank
                        // Dashes are removed before the last three characters are taken. For
                        // example, "123-456-789" becomes "123456789" and then "789"; an account
                        // shorter than three characters is kept whole.
                        val accountNumber = refund.account.replace("-", "")
                        val lastThreeDigits = accountNumber.takeLast(3)

                        resourceManager.getFormattedString(
                            R.string.format_refund_details,
                            bankName,
                            lastThreeDigits,
                            resourceManager.getFormattedString(R.string.format_system_cash, refund.convertRefundSelsaDex),
                            resourceManager.getFormattedString(R.string.format_system_cash, refund.convertRefundFee)
                        )
                    } ?: ""
                } else {
                    ""
                }

                // The original model is copied with the display strings replacing description,
                // formattedSelsaDex, createAt and expiredAt. The link click returns to
                // onClickHyperLink with that copy.
                SelsaDexCell(
                    modelId = itemId,
                    data = model.copy(
                        description = description,
                        formattedSelsaDex = type,
                        createAt = createAt,
                        expiredAt = expiredAt
                    ),
                    onClickHyperLink = ::onClickHyperLink
                )
            }
        }
    }

}
