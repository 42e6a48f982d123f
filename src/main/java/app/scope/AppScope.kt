package app.scope

import app.api.ScrapRepository
import app.ui.layout.ItemClickListener
import jalvitro.mobile.domain.model.network.common.BaseModel
import retrofit2.Response

/**
 * Merged holder: as a use case it keeps one [repository] (the members repository for the language
 * update, the scrap repository for review scraps); built as AppScope(owner, kind) it is the item
 * listener of a sheet and [kind] picks that site's job.
 */
class AppScope(val repository: Any, val kind: Int = 0) : ItemClickListener {

    /** The repository under the name the preferred-language saver reads. */
    val memberRepository: Any get() = repository

    /** Scraps ([scrap] true) or unscraps the review [id]. */
    suspend fun execute(id: Long, scrap: Boolean): Response<BaseModel> = scrapReview(id, scrap)

    /** POST adds the review scrap, DELETE removes it (same path). */
    suspend fun scrapReview(id: Long, isAdd: Boolean): Response<BaseModel> {
        val api = (repository as ScrapRepository).api
        return if (isAdd) api.reviewPostScrap(id) else api.reviewDeleteScrap(id)
    }

    override fun onItemClick(item: Any?) {
        when (kind) {
            // kind 20: no evidence beyond SearchStateCollector's HospitalFilterBottomSheet listener
            else -> Unit
        }
    }
}
