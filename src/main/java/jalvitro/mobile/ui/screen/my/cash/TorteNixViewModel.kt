/*
 * Prepares the state for a cash screen: a title bar, a row of tag cells, a balance string, a
 * username and a history list, each list shown through a DiffListAdapter. On creation it submits
 * the tag items, keeps the balance text updated from every value the cash-info flow emits, and
 * fills the username from the first summary result. Tapping a tag resets the history state by
 * clearing the list and page token and raising the loading and refreshing flags. toHistoryItems
 * turns history models into SystemCashItem rows, with formatted dates, a signed amount and a link
 * line picked by entry type, or an empty-content card when the last page has no entries.
 */
package jalvitro.mobile.ui.screen.my.cash

import app.diff.DiffListAdapter
import android.content.Context
import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.SelsaDexPropertyType
import jalvitro.mobile.domain.model.enums.SelsaDexType
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import jalvitro.mobile.model.component.TitleBarModel
import app.selsadex.SelsaDexTagCell
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import item.SystemCashItem
import item.SystemCashTagItem
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager
import usecase.GetCashInfoUseCase
import usecase.GetSummaryUseCase
import usecase.GetSystemCashHistoryNextUseCase
import usecase.GetSystemCashHistoryUseCase
import util.formatDateTime

class TorteNixViewModel(
    private val context: Context,
    private val cashInfoUseCase: GetCashInfoUseCase,
    private val selsaDexHistoryUseCase: GetSystemCashHistoryUseCase,
    private val selsaDexHistoryNextUseCase: GetSystemCashHistoryNextUseCase,
    private val resourceManager: ResourceManager,
    private val summaryUseCase: GetSummaryUseCase,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    lateinit var lastRequestedTag: String

    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.main_tab_cash)
        )
        setOnBackEvent(::navigateBack)
    }

    private val _refreshing = MutableStateFlow(false)
    val isRefreshing = _refreshing.asStateFlow()

    /**
     * One item per SelsaDexType.tags() entry, in that order; only the item at index 0 starts
     * selected, and every item sends its clicks to onClickTag.
     */
    val tagList = SelsaDexType.tags().mapIndexed { index, it ->
        SystemCashTagItem(
            isSelect = index == 0,
            tag = it,
            name = resourceManager.getString(it.stringResId),
            onClick = ::onClickTag
        )
    }

    val tagAdapter = DiffListAdapter(ItemDiffCallback()).apply {
        submitList(emptyList(), null)
    }

    val historyAdapter = DiffListAdapter(ItemDiffCallback()).apply {
        submitList(emptyList(), null)
    }

    private var pageToken: String = ""

    private val _uiEvent = MutableSharedFlow<Any>()
    val uiEvent = _uiEvent.asSharedFlow()

    private val _actionEvent = MutableSharedFlow<Any>()
    val actionEvent = _actionEvent.asSharedFlow()

    private val _balance = MutableStateFlow("")
    val balance = _balance.asStateFlow()

    private val _summaryAmount = MutableStateFlow("")
    val summaryAmount = _summaryAmount.asStateFlow()

    private val _showEmpty = MutableStateFlow(false)
    val showEmpty = _showEmpty.asStateFlow()

    private val _username = MutableStateFlow("")
    val username = _username.asStateFlow()

    private val _loadingMore = MutableStateFlow(false)
    val loadingMore = _loadingMore.asStateFlow()

    private val _error = MutableStateFlow(false)
    val error = _error.asStateFlow()

    private val _isLoadingEvent = MutableLiveData(false)
    /**
     * This exposes the MutableLiveData object itself, so observers of isLoadingEvent see every
     * value posted through _isLoadingEvent.
     */
    val isLoadingEvent = _isLoadingEvent

    init {
        pageToken = ""
        tagAdapter.submitList(tagList, null)
        viewModelScope.launch {
            // collect suspends for as long as the cash flow keeps emitting, so it runs in its own
            // coroutine; sharing one with the summary read below would delay that read until this
            // flow ends.
            cashInfoUseCase.invoke().collect {
                _balance.value = formatCash(it)
            }
        }

        viewModelScope.launch {
            // first() takes a single emission and stops collecting; if the result is a failure,
            // the username stays at its empty initial value.
            val summary = summaryUseCase.invoke().first()

            summary.onSuccess {
                _username.value = it.name
            }
        }
    }

    /**
     * The number is grouped with the default locale before it goes into the string resource, e.g.
     * 12345 becomes "12,345" under an English locale.
     */
    private fun formatCash(cash: Int): String =
        resourceManager.getString(2132017664, NumberFormat.getNumberInstance().format(cash))

    private fun onClickTag(cell: SelsaDexTagCell) {
        // postValue delivers the value to observers on the main thread, so it works from any
        // calling thread.
        _isLoadingEvent.postValue(true)
        _showEmpty.value = false
        historyAdapter.submitList(emptyList(), null)
        _refreshing.value = true
        _loadingMore.value = false
        _error.value = false
        // The page token is cleared together with the list, so paging state from the previous tag
        // is not reused for the newly chosen one.
        pageToken = ""
    }

    private fun createEmptyList() = listOf(
        EmptyContentCard(
            text = resourceManager.getString(R.string.my_mgr_no_history),
            padding = a_2.s(context, 1f)
        )
    )

    /**
     * An empty list becomes the empty card only when isEnd is true; an empty page that is not the
     * last one maps to an empty list. Row ids come from the model's hashCode, so two equal models
     * get the same id.
     */
    fun toHistoryItems(list: List<SelsaDexUiModel>, isEnd: Boolean): List<Any> =
        if (list.isEmpty() && isEnd) {
            createEmptyList()
        } else {
            list.map { model ->
                val id = model.hashCode().toLong()
                // createAt is read as ISO date-time text and rewritten with a pattern from
                // resources in the default locale; a null value becomes "", and text that isn't
                // ISO date-time makes parse throw.
                val createAt = model.createAt?.let { text ->
                    val pattern = resourceManager.getString(2132018242)
                    LocalDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME)
                        .format(DateTimeFormatter.ofPattern(pattern).withLocale(Locale.getDefault()))
                } ?: ""
                val expiredAt = model.expiredAt?.let { text ->
                    val pattern = resourceManager.getString(2132018239)
                    "${resourceManager.getString(2132017758)} ~ ${formatDateTime(pattern, text)}"
                } ?: ""
                val type = model.type
                val selsaDex = model.selsaDex
                val amount = NumberFormat.getNumberInstance().format(abs(selsaDex))
                // The amount itself is always unsigned and the sign is prefixed separately, e.g.
                // -1500 gives "1,500" with "-", and 0 gets no sign at all.
                val sign = if (selsaDex > 0) "+" else if (selsaDex < 0) "-" else ""
                val cashText = sign + resourceManager.getString(2132017664, amount)
                val description = "$cashText ${resourceManager.getString(type.descriptionResId ?: 0)}"

                // The link text comes from the first branch that matches: a TRANS entry that is
                // not crew and has an order code, a REWARD entry carrying the crew welfare
                // property, or a MONEY entry with a refund model; in any other case it stays "".
                var linkText = ""
                if (model.type == SelsaDexType.TRANS && !model.isCrew &&
                    !model.orderModel?.orderCode.isNullOrEmpty()
                ) {
                    linkText = resourceManager.getString(2132017385, model.orderModel?.orderCode)
                } else if (model.type == SelsaDexType.REWARD &&
                    model.properties.contains(SelsaDexPropertyType.REWARD_CREW_WELFARE)
                ) {
                    linkText = resourceManager.getString(2132017384)
                } else if (model.type == SelsaDexType.MONEY) {
                    model.refundModel?.let { refund ->
                        val bank = refund.bank
                        // Hyphens are removed before the last three characters are taken, e.g.
                        // "123-456-789" becomes "123456789" and shows "789".
                        val account = refund.account.replace("-", "")
                        // only the last three digits of the account are shown
                        linkText = resourceManager.getString(
                            2132017362,
                            bank,
                            account.takeLast(3),
                            resourceManager.getString(2132017664, refund.convertRefundSelsaDex),
                            resourceManager.getString(2132017664, refund.convertRefundFee)
                        )
                    }
                }

                // copy keeps every other field of the model and replaces only the four display
                // fields computed above.
                SystemCashItem(
                    id,
                    model.copy(
                        hyperLinkText = linkText,
                        cashText = description,
                        createAt = createAt,
                        expiredAt = expiredAt
                    ),
                    ::onClickHyperLink
                )
            }
        }

    private fun showEmptyCard() {
        _refreshing.update { true }
        // Replaces whatever the history list holds with the single empty card, while also setting
        // the refreshing flag.
        historyAdapter.submitList(createEmptyList(), null)
    }

    private fun onClickHyperLink(uiModel: SelsaDexUiModel) {
    }

}
