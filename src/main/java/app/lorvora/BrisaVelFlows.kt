package app.lorvora

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Flow helpers of BrisaVelViewModel's filter pipeline: the pageable, sort and tag states combined
 * into one stream of page results.
 */
internal object BrisaVelFlows {

    /** Runs [transform] on every combination of the three states (a null pageable asks for the first page). */
    fun combineThreeFlows(
        pageable: Flow<PageableTemplate?>,
        selectedSort: Flow<ListBottomSheetItem>,
        selectedTags: Flow<List<FilterTagCell>>,
        transform: TemplateFilterContinuation,
    ): Flow<Result<*>> =
        combine(pageable, selectedSort, selectedTags) { page, sort, tags ->
            transform(page, sort, tags)
        }
}

/** Hands each page result to [action] (a suspend lambda written as a Java class). */
internal fun <T> Flow<T>.onEach(action: LoadPageContinuation): Flow<T> =
    onEach { value ->
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> action.invoke(value, cont) }
    }
