package mypage

import app.mypage.ChangePasswordViewModel

/**
 * CallbackDispatcher kind 7 reads one `totalPriceInput` of its target (the input view with id
 * callback_if_3). No construction site of kind 7 is in the tree; the one view model with that input
 * (its first password field, app/ui/actions/CallbackDispatcherSupport.kt) is ChangePasswordViewModel,
 * as for kind 8 ([PriceInputViewModel]).
 */
typealias TotalPriceViewModel = ChangePasswordViewModel
