/*
 * Sends one review card's scrap change, tells the card the outcome, and on success removes it from
 * the treatment-review scrap list, logs the completion and reloads the scraps. The card is told
 * even when the call fails, with a null outcome standing for an unreadable reply.
 */
package app.mypage
import app.ui.logAttributionEvent

import com.google.gson.Gson
import app.mypage.MyScrapViewModel as ContentViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.ui.component.review.ReviewContentCard

class DeleteScrapReviewJob(
    private val viewModel:ContentViewModel,
    private val itemModel:ReviewContentCard,
    private val isAdd:Boolean,
) {
    suspend fun run(){
        val uiState = viewModel.reviewScrapUseCase.scrapReview(itemModel.reviewContent.id,
            isAdd)
        // Non-200 replies are parsed from the error body. A missing body, or any exception while
        // reading or parsing, gives null, which the checks below treat as failure.
        val rs = try {
            if(uiState.code() == 200){
                uiState.body()
            }else{
                uiState.errorBody()?.string()?.let {
                    Gson().fromJson(it, BaseModel::class.java)
                }
            }
        }catch (t:Exception){
            null
        }
        itemModel.updateReviewScrap(isAdd, rs?.isSuccess)

        if(rs?.isSuccess == true){
            viewModel.getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW).currentList.filter {
                it.reviewContent.id != itemModel.reviewContent.id
            }.also { site ->
                viewModel.getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW).submitList(site, null)
                // Only an emptied list updates the list state, from ListLoadingType.getListState.
                if(site.isEmpty()){
                    viewModel.getListStateFor(ScrapCountEnums.TREATMENT_REVIEW).setValue(ListLoadingType.getListState(site))
                }
            }
            viewModel.logAttributionEvent(AttributionKeys.MY_DeleteScrapReviewComplete)
            viewModel.reloadScraps()
        }
    }
}
