/*
 * Suspends the caller until the category click job has run, invoking it as a suspend block built
 * with this view model and category.
 */
package app.explore

import jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Runs [ExplorerCategoryClickJob] for [category] (RankingCategoryLoader's preselected category,
 * [ExploreViewModel.onClickCategory]).
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun explorerCategoryClickJob(viewModel: ExploreViewModel, category: ExplorerSearchCategoryTemplate) {
    // Coroutines the job launches on this scope are awaited before returning, and a failure in any
    // of them cancels the whole call.
    coroutineScope {
        (ExplorerCategoryClickJob(viewModel, category, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
