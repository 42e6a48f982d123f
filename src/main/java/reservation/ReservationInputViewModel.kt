package reservation

import android.content.Context
import app.common.LocalizedStringResolver
import app.list.DiffListManager
import app.list.ItemListController
import app.remoteconfig.ApplicationStateManager
import app.sorting.SortComparator
import app.ui.AppViewModel
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.HospitalConfigCall
import app.usecase.HospitalDetailsUseCase
import app.usecase.TicketRepositoryHolder as MakeReservationsUseCase
import app.usecase.NoticeRepositoryHolder
import app.usecase.ProfileRepositoryHolder
import app.usecase.TicketRepositoryHolderAlt as RepositoryUseCase2
import app.usecase.ReservableCheckUseCase
import app.usecase.TicketRepositoryHolder
import app.usecase.UserUseCase
import app.util.DateTimes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.PayloadTimeScheduleMap
import jalvitro.mobile.domain.model.enums.ReservationRequestType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationRequestCard
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.reservation.ReservationMakeStep1Card
import ui.reservation.ReservationMakeStep2Card
import jalvitro.mobile.domain.model.network.members.Summary.RS.Payload as MemberSummary

class ReservationInputViewModel(
	val appContext: Context,
	val hospitalDetailUseCase: HospitalDetailsUseCase,
	val hospitalReservationConfigUseCase: HospitalConfigCall,
	val hospitalDailyScheduleUseCase: NoticeRepositoryHolder,
	val hospitalTimeSchedulesUseCase: UserUseCase,
	val ticketsAllUsableUseCase: RepositoryUseCase2,
	val getSummaryUseCase: FetchMemberSummaryUseCase,
	val makeReservationsUseCase: MakeReservationsUseCase,
	val changeReservationsUseCase: ProfileRepositoryHolder,
	val reservationsDetailUseCase: TicketRepositoryHolder,
	val appState: ApplicationStateManager,
	val resourceManager: LocalizedStringResolver,
	val isReservableStatusUseCase: ReservableCheckUseCase
) : AppViewModel() {

	val titleBarModel = TitleBarModel().apply { init(title = resourceManager.getString(R.string.app_title_reservation_make)) }

	/** Notices the screen shows (ReservationStateCollector). */
	val state = MutableSharedFlow<NavigationState>()

	val selectedSchedule = MutableStateFlow<ReservationRequestUiState?>(null)
	val selectedScheduleReadOnly = selectedSchedule.asStateFlow()
	val scheduleEvents = MutableSharedFlow<ReservationMakeEvent>()
	val scheduleEventsReadOnly = scheduleEvents.asSharedFlow()
	val dateEvents = MutableSharedFlow<Boolean>()
	val selectedDateState = MutableStateFlow(ReservationMakeDataModel(resourceManager.getString(R.string.app_placeholder_reservation_date), resourceManager.getString(R.string.app_placeholder_reservation_time), resourceManager.getString(R.string.app_placeholder_reservation_treatment)))

	/**
	 * Each free-text field is capped at 100 characters.
	 */
	val etcInputModel = InputChangedModel(
		onTextChanged = ::onTextChangedEtc,
		maxLength = 100,
		hint = resourceManager.getString(R.string.reservation_20_extra_titles_1)
	)

	val interestedTreatmentInputModel = InputChangedModel(
		onTextChanged = ::onTextChangedInterestedTreatment,
		maxLength = 100,
		hint = resourceManager.getString(R.string.treatment_select_21_extra_titles_5)
	)

	val recentTreatmentInputModel = InputChangedModel(
		onTextChanged = ::onTextChangedRecentTreatment,
		maxLength = 100,
		hint = resourceManager.getString(R.string.treatment_select_19_extra_titles_5)
	)

	val ticketContents = MutableStateFlow<List<String>>(emptyList())
	val priceFormat = MutableStateFlow<FormatResources?>(FormatResources(0))
	internal val hospitalInfo = MutableStateFlow<MemberSummary?>(null)
	val isLoading = MutableStateFlow(false)

	private val timeScheduleCells = MutableStateFlow<List<TimescheduleCell>?>(null)
	val ticketsAdapter = DiffListManager(HashDiffItemCallback())
	/**
	 * The date panel starts open, while the time and third-party agreement panels start collapsed.
	 */
	private val expandState = MutableStateFlow(
		ReservationExpandViewState(
			expandDateScheduleView = true,
			expandTimeScheduleView = false,
			expandAgreement3rdCompany = false,
			onClickExpandDateSchedule = { onClickExpandDateSchedule() },
			onClickExpandTimeSchedule = { onClickExpandTimeSchedule() },
			onClickExpandAgreement3rdCompanySchedule = { onClickExpandAgreement3rdCompanySchedule() },
		)
	)

	/** The panel state itself, for the toggles that update it with compare-and-set. */
	val _expandState get() = expandState

	val isSubmitEnabled = MutableStateFlow(true)
	private val reservationRequestAdapter = DiffListManager(HashDiffItemCallback())
	val adapter = ItemListController().apply {
		// 상단 카드들 .. 날자 시간 선택 등
		items += ReservationMakeStep1Card(selectedScheduleReadOnly, priceFormat, ticketContents, hospitalInfo, timeScheduleCells, ticketsAdapter, { onClickUserInfo() }, { onClickNextStep() }, ::onViewAttachedToWindow, expandState, selectedDateState.asStateFlow(), dateEvents.asSharedFlow(), isLoading)

		items += ReservationMakeStep2Card(
			selectedScheduleReadOnly,
			etcInputModel, interestedTreatmentInputModel, recentTreatmentInputModel,
			reservationRequestAdapter,
			onClickSubmitReservation = { onClickSubmitReservation() }, onClickSkipExtrasReservation = { onClickSkipExtrasReservation() },
			isSubmitEnabled,
		)
	}

	internal fun buildTicketCards(tickets: List<TicketContent>): ArrayList<ReservationTicketContentCard> {
		return ArrayList(tickets.mapIndexed { idx, tc ->
			ReservationTicketContentCard(
				template = tc,
				onClick = { onClickTicket(it) },
				isCheckable = true,
				isLastItem = tickets.lastIndex == idx
			)
		})
	}

	private fun selectTimeSchedule(clicked: TimescheduleCell) {
		// Closed slots are built with disabled = true, so clicking one leaves the selection and
		// header unchanged.
		if (clicked.disabled) {
			return
		}
		// Marks only the cell equal to the clicked one as selected and clears every other cell; a
		// null list stays null.
		timeScheduleCells.value = timeScheduleCells.value?.map { it.copy(checked = clicked == it) }
		// Only updates a schedule that already exists; while selectedSchedule is null, picking a
		// time leaves it null.
		selectedSchedule.update { it?.copy(startAt = clicked.template.startAt, endAt = clicked.template.endAt) }
		// Launched in a coroutine because scrollToReservableTickets is a suspend call; the header
		// update below does not wait for it.
		viewModelScope.launch { scrollToReservableTickets() }
		selectedDateState.update {
			it.copy(selectTimeHeader = clicked.template.startHHmm.format(DateTimes.formatter(resourceManager.getString(R.string.app_key_time_format))))
		}
	}

	fun updateTimeSchedules(timeSchedules: PayloadTimeScheduleMap, startAt: String?, expandTimeScheduleView: Boolean) {
		val openedCells = timeSchedules.openedSchedules.map { template ->
			TimescheduleCell(
				template = template,
				title = template.startHHmm.format(DateTimes.formatter(resourceManager.getString(R.string.app_key_time_format))),
				checked = template.startAt == startAt,
				disabled = false,
				onClick = { view, cell -> onClickTime(view, cell) }
			)
		}
		val closedCells = timeSchedules.closedSchedules.map { template ->
			TimescheduleCell(
				template = template,
				title = template.startHHmm.format(DateTimes.formatter(resourceManager.getString(R.string.app_key_time_format))),
				checked = false,
				disabled = true,
				onClick = { view, cell -> onClickTime(view, cell) }
			)
		}
		// Open and closed slots are merged into one list and ordered by the comparator, so closed
		// times sit among open ones.
		timeScheduleCells.value = (openedCells + closedCells).sortedBy { it.template.startHHmm }
		expandState.update { it.copy(expandTimeScheduleView = expandTimeScheduleView) }
	}

	fun updateReservationRequests() {
		reservationRequestAdapter.submitList(
			ArrayList(
				ReservationRequestType.makeReservationRequestList().map { type ->
					ReservationRequestCard(checked = MutableLiveData(selectedSchedule.value?.checkedRequestTypes?.contains(type)), title = type.resourceIdToString(appContext), type = type) { onClickReservationRequest(it) }
				}
			),
			null
		)
	}

	fun loadTimeSchedules(localDate: LocalDate?, expandTimeScheduleView: Boolean) {
		// Midnight of the chosen date in the device zone, e.g. "…T00:00:00+09:00" in a +09:00
		// zone; a null date gives a null startAt.
		val startAt = localDate?.atStartOfDay()?.atZone(ZoneId.systemDefault())?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
		// Headers are set before the async load, so the old time header is cleared right away
		// instead of after the slots arrive.
		updateSelectedDate(localDate)
		viewModelScope.launch { loadTimeSchedules(startAt, expandTimeScheduleView) }
	}

	fun updateSelectedDate(localDate: LocalDate?) {
		selectedDateState.update {
			it.copy(
				selectDateHeader = localDate?.format(DateTimeFormatter.ofPattern(resourceManager.getString(R.string.app_key_date_w_day_format))).orEmpty(),
				selectTimeHeader = resourceManager.getString(R.string.app_placeholder_reservation_time),
			)
		}
	}

	fun setTitleRes(res: Int) {
		titleBarModel.setTitle(resourceManager.getString(res))
	}

	fun reportError(cond: Boolean, coroutine: ReservationErrorType, details: Int, it: String?) {
		if (cond) {
			val prefix = coroutine.prefix + it
			// An IllegalStateException from the logger is swallowed so the error dialog below is
			// still shown.
			try {
				CrashlyticsLogger.getInstance().recordException(IllegalArgumentException(prefix))
			} catch (e: IllegalStateException) {
				/* ignore */
			}
			// The dialog's only button closes the reservation screen; nothing runs when cond is
			// false.
			showOneButtonDialog(message = resourceManager.getString(details), onConfirm = { finishReservationMakeView() })
		}
	}

	/** The step cards shown by the screen's pager. */
	val pageStates get() = adapter

	/** The screen's title bar, as the fragment names it. */
	val titleBar get() = titleBarModel

	// Loads the screen starts when it is created; each hands this view model to its loader.
	suspend fun hospitalReservationLoadCoroutine(hospitalId: Long) = HospitalReservationLoadCoroutine(this, hospitalId).run()

	suspend fun loadDailyScheduleAction(hospitalId: Long) = LoadDailyScheduleAction(this, hospitalId).execute()

	suspend fun ticketsLoadCoroutine(hospitalId: Long, ticketIds: List<Long>) = TicketsLoadCoroutine(hospitalId, this, ticketIds).run()

	suspend fun reservationDetailLoadCoroutine(reservationId: Long) = ReservationDetailLoadCoroutine(this, reservationId)

	/**
	 * Runs each time the mobile reservation screen starts: reloads the member summary and checks the
	 * reservable status, both in viewModelScope, so they outlive the fragment's STARTED window.
	 */
	fun phoneStartContinuation(fragment: jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment) {
		viewModelScope.launch { ReloadSummaryAction(this@ReservationInputViewModel).execute() }
		viewModelScope.launch { ReservationErrorHandlerCoroutine(this@ReservationInputViewModel).run() }
	}

	// Free-text fields: the field's current text is kept in the request (a null request drops
	// it) and its length feeds the field's counter.
	fun onTextChangedEtc(s: CharSequence?, start: Int, before: Int, count: Int, tag: String?) {
		val text = s?.toString().orEmpty()
		selectedSchedule.update { it?.copy(etcMemo = text) }
		etcInputModel.textLength.value = text.length
	}

	fun onTextChangedInterestedTreatment(s: CharSequence?, start: Int, before: Int, count: Int, tag: String?) {
		val text = s?.toString().orEmpty()
		selectedSchedule.update { it?.copy(interestedTreatment = text) }
		interestedTreatmentInputModel.textLength.value = text.length
	}

	fun onTextChangedRecentTreatment(s: CharSequence?, start: Int, before: Int, count: Int, tag: String?) {
		val text = s?.toString().orEmpty()
		selectedSchedule.update { it?.copy(recentTreatment = text) }
		recentTreatmentInputModel.textLength.value = text.length
	}

	// Each header toggles its own panel; the other panels keep their state.
	fun onClickExpandDateSchedule() {
		expandState.update { it.copy(expandDateScheduleView = !it.expandDateScheduleView) }
	}

	fun onClickExpandTimeSchedule() {
		expandState.update { it.copy(expandTimeScheduleView = !it.expandTimeScheduleView) }
	}

	fun onClickExpandAgreement3rdCompanySchedule() {
		expandState.update { it.copy(expandAgreement3rdCompany = !it.expandAgreement3rdCompany) }
	}

	/** A time cell was tapped: selects it (closed slots are ignored there). */
	fun onClickTime(view: android.view.View, cell: TimescheduleCell) {
		selectTimeSchedule(cell)
	}

	/** The usable-tickets use case, by the name TicketsLoadCoroutine reads its repository through. */
	val ticketRepository get() = ticketsAllUsableUseCase

	/** A time cell was tapped where only the cell is passed (ReviewCallbackFunction): same as [onClickTime]. */
	fun clickItem(cell: TimescheduleCell) {
		selectTimeSchedule(cell)
	}

	/** A ticket card was tapped: toggles its check and its ticket id in the selected schedule. */
	fun onClickTicket(card: ReservationTicketContentCard) {
		val checked = card.checked.value != true
		card.checked.value = checked
		val id = card.template.id
		selectedSchedule.update { it?.copy(ticketIds = if (checked) it.ticketIds + id else it.ticketIds - id) }
	}

	/** Toggles the card's request type in the request, then rebuilds the request cards. */
	fun onClickReservationRequest(card: ReservationRequestCard) {
		selectedSchedule.update { state ->
			val types = state?.checkedRequestTypes.orEmpty()
			state?.copy(checkedRequestTypes = if (card.type in types) types - card.type else types + card.type)
		}
		updateReservationRequests()
	}

	/** Moves the pager to the next step (with its title). */
	fun onClickNextStep() {
		viewModelScope.launch { EmitNextStep() }
	}

	fun onClickSubmitReservation() {
		SubmitReservation()
	}

	suspend fun scrollToReservableTickets() = ScrollToReservableTicketsAction(this).execute()

	/** Loads the time slots of the day starting at [date] (ISO offset date-time). */
	suspend fun loadTimeSchedules(date: String?, scrollToTimeSchedule: Boolean) =
		LoadTimeScheduleAction(this, date, scrollToTimeSchedule).execute()

	/** Closes the reservation screen. */
	fun finishReservationMakeView() = finish()

	/** The use case holding the reservation repository (detail loads read its service). */
	val reservationUseCase get() = reservationsDetailUseCase

	/** The application context (request-type and memo texts are read with it). */
	val context get() = appContext

	/** Selects [localDate] and loads its time slots (as [loadTimeSchedules] does). */
	fun selectDate(localDate: LocalDate?, expandTimeScheduleView: Boolean) = loadTimeSchedules(localDate, expandTimeScheduleView)

	/**
	 * The step-1 calendar's date pick (the card's onSelectDate): loads that day's slots and opens the
	 * time panel (a restored reservation selects its date with the panel closed instead).
	 */
	fun onViewAttachedToWindow(localDate: LocalDate?) = selectDate(localDate, true)

	/**
	 * The step-1 "change user info" click. Kind: no evidence beyond the card's onClickChangeUserInfo;
	 * the twin ReservationMobileViewModel.onClickUserInfo does nothing either.
	 */
	fun onClickUserInfo() = Unit

	/** Skips the optional extras (request types and their memos) and submits the reservation. */
	fun onClickSkipExtrasReservation() {
		selectedSchedule.update { it?.copy(checkedRequestTypes = emptyList()) }
		SubmitReservation()
	}
}
