package app.toggle

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model with an on/off switch: TaskRunner kind 5 (the developer panel's toggle click,
 * ScrapDetailBinding) flips [toggle].
 */
interface ToggleModel {
    val toggle: MutableStateFlow<Boolean>
}
