package mypage

import app.mypage.ChangePasswordViewModel

/**
 * CallbackDispatcher kind 8 is built by [ChangePasswordViewModel] (`CallbackDispatcher(this, 8)`,
 * the password watcher of its InputFormBinding); its three inputs under the names kind 8 reads are
 * in app/ui/actions/CallbackDispatcherSupport.kt (current, new and confirmation password).
 */
typealias PriceInputViewModel = ChangePasswordViewModel
