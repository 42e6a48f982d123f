package app.binding.adapters

import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.constants.Constants.FilterState

// Plain-function form (view first) of the InputView state adapter, as Kotlin bindings call it.

fun applyInputState(view: InputView, state: FilterState?, errorText: String?) = view.applyInputState(state, errorText)
