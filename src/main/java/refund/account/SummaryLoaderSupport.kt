package refund.account

import app.dialog.ErrorLogger
import app.dialog.EventBus
import app.ui.AppViewModel
import app.usecase.FetchMemberSummaryUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refund terms screen's submit job (FilterOptionsBindingImpl.handleClick launches it in the view
 * model's scope): loads the member summary and moves on ([SummaryLoader]).
 */
class SummaryLoader(private val viewModel: RefundTermsViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SummaryLoader(viewModel)
    }
}

/** The summary use case called as a function: its member-summary fetch. */
internal suspend operator fun FetchMemberSummaryUseCase.invoke() = fetchMemberSummary()

/** The app-wide bus under the name this package's jobs send on. */
internal val EventBus.bus: ErrorLogger.Sender get() = ErrorLogger.bus

/** The server's message of a failed summary call. */
internal val analysis.error.AuthError2.details: String? get() = message

/** The static ($default) one-button dialog form (view model, title, message, confirm, action, mask). */
internal fun AppViewModel.Companion.showOneButtonDialog(
    viewModel: AppViewModel,
    title: String?,
    message: String?,
    confirm: String?,
    onConfirm: (() -> Any?)?,
    mask: Int,
) = showOneButtonDialogDefault(viewModel, title, message, confirm, onConfirm, mask)

/**
 * The ($default) constructor form RefundPopupCallback calls: [mask] bit 2 leaves [impUid] to its
 * default (the placeholder passed for it is null).
 */
internal fun IdentifyRequestModel(
    type: jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel.PgType,
    impUid: String?,
    mask: Int,
    marker: Any?,
) = if (mask and 2 != 0 || impUid == null) jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel(type)
    else jalvitro.mobile.domain.model.network.identify.IdentifyRequestModel(type, impUid)

/**
 * The ($default) constructor form of a snackbar message: [mask] bit 2 leaves [offset], bit 4
 * [container] to their defaults.
 */
internal fun Resource(message: Int, offset: Float, container: android.view.View?, mask: Int): app.dialog.Resource {
    val default = app.dialog.Resource(message)
    return default.copy(
        offset = if (mask and 2 != 0) default.offset else offset,
        container = if (mask and 4 != 0) default.container else container,
    )
}
