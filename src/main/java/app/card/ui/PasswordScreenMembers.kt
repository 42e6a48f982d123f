package app.card.ui

import androidx.lifecycle.LiveData

/*
 * What the card password screen (CardPasswordFragment) reads from PasswordViewModel, mapped onto
 * its existing state.
 */

/** The screen's current password step. */
fun PasswordViewModel.getPasswordViewType(): AccountVerificationStep = passwordViewType

/** The screen's one-off events (card.CardInfoUIEvent), sent on passwordEvent. */
val PasswordViewModel.eventsLiveData: LiveData<Any> get() = passwordEvent
