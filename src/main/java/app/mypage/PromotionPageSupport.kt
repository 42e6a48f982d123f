package app.mypage

import app.ui.AppViewModel

/**
 * The static (defaults-mask) form of AppViewModel.showOneButtonDialog that PromotionFirstPageLoader
 * calls: the dialog key stays the default one-button key; [mask] only marks the defaulted
 * arguments.
 */
@Suppress("UNUSED_PARAMETER")
fun AppViewModel.Companion.showOneButtonDialog(
    viewModel: AppViewModel,
    title: String?,
    message: String?,
    confirm: String?,
    onConfirm: (() -> Unit)?,
    mask: Int,
) = viewModel.showOneButtonDialog(title = title, message = message, confirm = confirm, onConfirm = onConfirm)
