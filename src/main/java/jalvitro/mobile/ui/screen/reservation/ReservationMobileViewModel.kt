/*
 * Runs a two-step reservation form: `balloonHolder` holds a user-info step card and an extras step
 * card, and both read state flows owned here. Taps on dates, times, request types, expand toggles
 * and text inputs write into `formState`, `dateState`, `timeSchedules` and `expandState`, and the
 * cards observe those flows. Picking a date rewrites the date header and launches
 * `DateChangeCoroutine`, while picking a time stores the slot's start and end in the form before
 * launching `TimeSelectionCoroutine`. `updateTimeSchedules` turns an open/closed schedule map into
 * sorted cells. The companion's helpers report empty lists with a retry dialog and wrap tickets as
 * cards, marking the last one.
 */
package jalvitro.mobile.ui.screen.reservation

import adapter.BalloonHolder
import app.diff.DiffListAdapter
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callback.ViewModelCallback
import card.ExtrasStepCard
import card.UserInfoStepCard
import com.google.firebase.crashlytics.FirebaseCrashlytics
import comparator.TimeScheduleComparator
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.PayloadTimeScheduleMap
import jalvitro.mobile.domain.model.enums.ReservationRequestType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.resources.FormatResources
import jalvitro.mobile.domain.model.ticket.TicketContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationRequestCard
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reservation.DateChangeCoroutine
import reservation.DateSelectionState
import reservation.DialogCallback
import reservation.ExpandState
import reservation.ReservationFormState
import reservation.TimeSelectionCoroutine
import resource.ResourceManager
import state.AppState
import usecase.ChangeReservationsUseCase
import usecase.GetSummaryUseCase
import usecase.HospitalDailyScheduleUseCase
import usecase.HospitalTimeSchedulesUseCase
import usecase.HospitalsDetailUseCase
import usecase.IsReservableStatusUseCase
import usecase.MakeReservationsUseCase
import usecase.ReservationsDetailUseCase
import usecase.TicketsAllUsableUseCase

class ReservationMobileViewModel(
    private val appContext: Context,
    private val hospitalsDetailUseCase: HospitalsDetailUseCase,
    private val hospitalDailyScheduleUseCase: HospitalDailyScheduleUseCase,
    private val hospitalTimeSchedulesUseCase: HospitalTimeSchedulesUseCase,
    private val ticketsAllUsableUseCase: TicketsAllUsableUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val makeReservationsUseCase: MakeReservationsUseCase,
    private val changeReservationsUseCase: ChangeReservationsUseCase,
    private val reservationsDetailUseCase: ReservationsDetailUseCase,
    private val appState: AppState,
    private val resourceManager: ResourceManager,
    private val isReservableStatusUseCase: IsReservableStatusUseCase,
) : BaseViewModel() {
    /**
     * The title starts as the `phone_title` string, and `updateTitle` can replace it later with
     * any string resource.
     */
    val titleBar = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.phone_title))
    }
    /**
     * The form starts as null, and every edit below goes through `it?.copy`, so edits made while
     * it is still null are dropped and the state stays null.
     */
    val formState: MutableStateFlow<ReservationFormState?> = MutableStateFlow(null)
    /**
     * The cards get this read-only view, so only the view model can change the form.
     */
    val readOnlyFormState: StateFlow<ReservationFormState?> = formState.asStateFlow()
    /**
     * With no replay or buffer, a value emitted while nobody is collecting is lost, and `emit`
     * suspends until all current collectors have taken it.
     */
    val navigationEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    val navigationEventsWrapper: SharedFlow<Int> = navigationEvents.asSharedFlow()
    /**
     * Only the private read-only view of this flow reaches `UserInfoStepCard`, as
     * `errorEventsFlow`.
     */
    val errorEvents: MutableSharedFlow<Int> = MutableSharedFlow()
    private val errorEventsFlow = errorEvents.asSharedFlow()
    /**
     * The header starts with the date-title string and two prompts; `updateDateText` later puts
     * the formatted month in `title`, and `onClickTime` puts the chosen time in `line1`.
     */
    val dateState: MutableStateFlow<DateSelectionState> =
        MutableStateFlow(
            DateSelectionState(
                title = resourceManager.getString(R.string.res_date_title),
                line1 = resourceManager.getString(R.string.res_select_date),
                line2 = resourceManager.getString(R.string.res_select_month),
            ),
        )
    val dateStateFlow: StateFlow<DateSelectionState> = dateState.asStateFlow()
    /**
     * Each of the three extra inputs is optional and capped at 100 characters, and its text
     * callback writes exactly one field of the form.
     */
    val etcInput: InputChangedModel =
        InputChangedModel(
            onTextChanged = ::onTextChangedEtc,
            maxlength = 100,
            title = resourceManager.getString(R.string.extras_title_etc),
            isRequired = false,
        )
    val interestedTreatmentInput: InputChangedModel =
        InputChangedModel(
            onTextChanged = ::onTextChangedInterestedTreatment,
            maxlength = 100,
            title = resourceManager.getString(R.string.extras_title_interest),
            isRequired = false,
        )
    val recentTreatmentInput: InputChangedModel =
        InputChangedModel(
            onTextChanged = ::onTextChangedRecentTreatment,
            maxlength = 100,
            title = resourceManager.getString(R.string.extras_title_recent),
            isRequired = false,
        )
    /**
     * `tickets`, `formatResources`, `hospital` and `timeSchedules` are passed by reference to
     * `UserInfoStepCard`, so values written here show up in that card.
     */
    private val tickets: MutableStateFlow<List<TicketContent>> = MutableStateFlow(emptyList())
    private val formatResources: MutableStateFlow<FormatResources?> = MutableStateFlow(FormatResources(0))
    private val hospital: MutableStateFlow<HospitalContent?> = MutableStateFlow(null)
    /**
     * This stays null until `updateTimeSchedules` runs, and while it is null `onClickTime` leaves
     * it null.
     */
    private val timeSchedules: MutableStateFlow<List<TimescheduleCell>?> = MutableStateFlow(null)
    private val ticketAdapter = DiffListAdapter<Any>(HashDiffItemCallback())
    /**
     * The date section starts expanded and the time and agreement sections start collapsed; the
     * callbacks are the toggle methods below, so the card flips these flags through them.
     */
    private val expandState: MutableStateFlow<ExpandState> =
        MutableStateFlow(
            ExpandState(
                isExpandedAlias = true,
                isExpandedAlimAlias = false,
                onExpandedAgreement3rdCompanyChanged = false,
                onExpandedChangeAlias = ::onClickExpandDateSchedule,
                onExpandedChangeAlimAlias = ::onClickExpandTimeSchedule,
                onExpandedChangeAgreement3rdCompany = ::onClickExpandAgreement3rdCompanySchedule,
            ),
        )
    private val showExtras = MutableStateFlow(true)
    private val requestAdapter = DiffListAdapter<Any>(HashDiffItemCallback())

    /**
     * The user-info step is added first and the extras step second, and that is the order of the
     * holder's items.
     */
    val balloonHolder =
        BalloonHolder<Any>().apply {
            items.add(
                UserInfoStepCard(
                    formState = readOnlyFormState,
                    formatResources = formatResources,
                    tickets = tickets,
                    hospital = hospital,
                    timeSchedules = timeSchedules,
                    ticketAdapter = ticketAdapter,
                    onClickUserInfo = ::onClickUserInfo,
                    onClickNextStep = ::onClickNextStep,
                    onClickRetryClosingSchedules = ViewModelCallback(10, this@ReservationMobileViewModel),
                    onExpandChangeListener = expandState,
                    dateStateFlow = dateStateFlow,
                    errorEventsFlow = errorEventsFlow,
                ),
            )
            items.add(
                ExtrasStepCard(
                    formState = readOnlyFormState,
                    etcInput = etcInput,
                    interestedTreatmentInput = interestedTreatmentInput,
                    recentTreatmentInput = recentTreatmentInput,
                    requestAdapter = requestAdapter,
                    onClickSubmitReservation = ::onClickSubmitReservation,
                    onClickSkipExtrasReservation = ::onClickSkipExtrasReservation,
                    showExtras = showExtras,
                ),
            )
        }

    /**
     * Rebuilds the whole request list on every call. A card's `fieldValue` is true when the
     * current form's `requestTypes` contains its type, and null when the form or its set is null;
     * for example, with types A and B and a form holding only B, A gets false and B gets true.
     */
    fun loadReservationRequests() {
        requestAdapter.submitList(
            ReservationRequestType.makeReservationRequestList().map { type ->
                ReservationRequestCard(
                    fieldValue = MutableLiveData(formState.value?.requestTypes?.contains(type)),
                    text = resourceIdToString(type, appContext),
                    value = type,
                    onClickReservationRequest = ::onClickReservationRequest,
                )
            }.toList(),
        )
    }

    /**
     * A date is turned into midnight of that day in the device's zone, then into an ISO offset
     * string such as the date followed by `T00:00:00+09:00`; a null date gives a null string.
     */
    fun onDateSelected(selectedDate: LocalDate?, isLoadingTime: Boolean) {
        val selectedDateStr =
            selectedDate?.atStartOfDay()
                ?.atZone(ZoneId.systemDefault())
                ?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        // The header changes right away, before the coroutine does any loading.
        updateDateText(selectedDate)
        viewModelScope.launch(
            block = DateChangeCoroutine(this, selectedDateStr, isLoadingTime, null),
        )
    }

    /**
     * A null date leaves an empty `title`, and `line1` goes back to the select-date prompt so a
     * time picked earlier is no longer shown; `line2` is not changed.
     */
    private fun updateDateText(selectedDate: LocalDate?) {
        dateState.update {
            var dateText = ""
            if (selectedDate != null) {
                dateText =
                    selectedDate.format(DateTimeFormatter.ofPattern(resourceManager.getString(R.string.res_month_year)))
            }
            it.copy(title = dateText, line1 = resourceManager.getString(R.string.res_select_date))
        }
    }

    fun updateTitle(@StringRes titleId: Int) {
        val title = resourceManager.getString(titleId)
        titleBar.setTitle(title)
    }

    /**
     * Open slots become selectable cells and closed slots become disabled, unselected cells; the
     * two lists are joined and ordered with `TimeScheduleComparator(15)`. The time section's
     * expanded flag is then set to `isLoadingTime`.
     */
    private fun updateTimeSchedules(
        openTimeSchedules: PayloadTimeScheduleMap,
        selectedTime: String?,
        isLoadingTime: Boolean,
    ) {
        val openedTimeSchedules =
            openTimeSchedules.openedSchedules
                .mapIndexed { index, item ->
                    val time = item.startHHmm.format(DateTimeFormatter.ofPattern(resourceManager.getString(R.string.time_format)).withLocale(Locale.getDefault()))
                    TimescheduleCell(
                        template = item,
                        time = time,
                        selected = selectedTime?.contains(item.startAt) ?: false,
                        disabled = false,
                        onClickTime = ::onClickTime,
                    )
                }
        val closedTimeSchedules =
            openTimeSchedules.closedSchedules
                .mapIndexed { index, item ->
                    val time = item.startHHmm.format(DateTimeFormatter.ofPattern(resourceManager.getString(R.string.time_format)).withLocale(Locale.getDefault()))
                    TimescheduleCell(
                        template = item,
                        time = time,
                        selected = false,
                        disabled = true,
                        onClickTime = ::onClickTime,
                    )
                }

        // Open cells come before closed cells here, and the comparator then decides the final
        // order.
        val concatSchedules = openedTimeSchedules + closedTimeSchedules
        timeSchedules.value =
            concatSchedules.sortedWith(
                TimeScheduleComparator(15),
            )

        // Every rebuild sets the time section's expanded flag to `isLoadingTime`, whatever the
        // user had toggled before.
        expandState.update {
            it.copy(
                isExpandedAlimAlias = isLoadingTime,
            )
        }
    }

    private fun onClickTime(view: View, cell: TimescheduleCell) {
        // A tap on a disabled cell changes nothing.
        if (cell.disabled) return

        timeSchedules.value =
            timeSchedules.value?.map { schedule ->
                schedule.copy(selected = cell == schedule)
            }

        // The form gets the slot's times before the coroutine is launched, so the coroutine can
        // read the new `startAt` and `endAt` when it starts.
        formState.update {
            it?.copy(
                startAt = cell.template.startAt,
                endAt = cell.template.endAt,
            )
        }
        viewModelScope.launch(
            block = TimeSelectionCoroutine(this, null),
        )

        dateState.update {
            // The chosen time is formatted with the same resource pattern used for the cells and
            // shown in `line1`.
            val time = cell.template.startHHmm.format(DateTimeFormatter.ofPattern(resourceManager.getString(R.string.time_format)).withLocale(Locale.getDefault()))
            it.copy(line1 = time)
        }
    }

    fun onClickTicket(cell: ReservationTicketContentCard) {
    }

    fun onClickUserInfo() {
    }

    fun onClickNextStep() {
    }

    fun onClickSubmitReservation() {
    }

    fun onClickSkipExtrasReservation() {
    }

    /**
     * Tapping a type removes it when it is already in the set and adds it otherwise; for example,
     * {A} with a tap on A gives {}, and {A} with a tap on B gives {A, B}. The list is then rebuilt
     * so each card shows the new membership.
     */
    fun onClickReservationRequest(card: ReservationRequestCard) {
        formState.update { state ->
            val types = state?.requestTypes.orEmpty()
            state?.copy(requestTypes = if (card.value in types) types - card.value else types + card.value)
        }
        loadReservationRequests()
    }

    /**
     * Each expand toggle flips its own flag inside a single `update` call and leaves the other
     * flags as they are.
     */
    fun onClickExpandDateSchedule() {
        expandState.update { it.copy(isExpandedAlias = !it.isExpandedAlias) }
    }

    fun onClickExpandTimeSchedule() {
        expandState.update { it.copy(isExpandedAlimAlias = !it.isExpandedAlimAlias) }
    }

    fun onClickExpandAgreement3rdCompanySchedule() {
        expandState.update { it.copy(onExpandedAgreement3rdCompanyChanged = !it.onExpandedAgreement3rdCompanyChanged) }
    }

    /**
     * Only the final `text` argument is stored; the sequence and the position and count arguments
     * are ignored.
     */
    fun onTextChangedEtc(s: CharSequence, start: Int, before: Int, count: Int, text: String) {
        formState.update {
            it?.copy(etcReason = text)
        }
    }

    fun onTextChangedInterestedTreatment(s: CharSequence, start: Int, before: Int, count: Int, text: String) {
        formState.update {
            it?.copy(interestedTreatment = text)
        }
    }

    fun onTextChangedRecentTreatment(s: CharSequence, start: Int, before: Int, count: Int, text: String) {
        formState.update {
            it?.copy(recentTreatment = text)
        }
    }

    companion object {
        /**
         * For an empty list, this records an `IllegalArgumentException` carrying `message` in
         * Crashlytics, shows the retry-load alert and returns true. For a non-empty list, it
         * returns false and does nothing else.
         */
        fun reportIfEmpty(
            viewModel: ReservationMobileViewModel,
            items: List<*>,
            message: String,
        ): Boolean =
            if (items.isEmpty()) {
                val exception = IllegalArgumentException(message)
                try {
                    // If Crashlytics throws `IllegalStateException`, the exception is swallowed
                    // and the dialog below is still shown.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (e: IllegalStateException) {
                    // Reporting is best-effort
                }
                viewModel.showAlertDialog(
                    viewModel.resourceManager.getString(R.string.ic_retry_load),
                    callback = DialogCallback(viewModel, 1),
                )
                true
            } else {
                false
            }

        /**
         * Only the card at `lastIndex` gets `isLast`; for three tickets, only the card at index 2
         * has it. An empty list gives no cards.
         */
        fun toCards(
            viewModel: ReservationMobileViewModel,
            ticketsUsable: List<TicketContent>,
        ): ArrayList<ReservationTicketContentCard> =
            ticketsUsable.mapIndexed { index, cell ->
                ReservationTicketContentCard(
                    cell,
                    viewModel::onClickTicket,
                    hasDefaultMargin = true,
                    isLast = ticketsUsable.lastIndex == index,
                )
            } as ArrayList<ReservationTicketContentCard>
    }
}
