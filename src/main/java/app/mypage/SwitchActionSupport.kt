package app.mypage

import androidx.lifecycle.viewModelScope
import app.ui.binding.FragmentAnalysesInputAgeBinding
import reservation.LoadReservationDetail
import reservation.ReservationDetailViewModel
import kotlinx.coroutines.launch

/*
 * What SwitchAction reads from the age-input screen's binding (fragment_analyses_input_age ->
 * TitleBarEditBinding, a FragmentAnalysesInputAgeBinding per DataBinderMapperImpl) and the reservation detail VM.
 */

/** The age input's first field (kind 26 clears the focus of both fields). */
val FragmentAnalysesInputAgeBinding.ageInput get() = editTen

/** The age input's second field (kind 26 clears the focus of both fields). */
val FragmentAnalysesInputAgeBinding.nameInput get() = editUnit

/** The screen's scrolling container (kind 27 scrolls it after the keyboard opens). */
val FragmentAnalysesInputAgeBinding.scrollView get() = scrollContainer

/**
 * Loads the shown reservation again (SwitchAction kind 10: the detail screen's retry), with the
 * id of the reservation the screen holds; nothing is loaded before a first reservation arrived.
 */
fun ReservationDetailViewModel.refresh() {
    val reservationId = hospitalScheduleState.value?.id ?: return
    viewModelScope.launch { LoadReservationDetail(this@refresh, reservationId) }
}

/** The form's free-text field (kind 13 clears the focus of the form's two text fields). */
val app.ui.binding.SearchFormBinding.contentInput get() = searchEdit

/** The form's included one-line field (kind 13 reads its edit text as `input`). */
val app.ui.binding.SearchFormBinding.titleLayout get() = searchInput
