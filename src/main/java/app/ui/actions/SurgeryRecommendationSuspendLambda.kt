package app.ui.actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work DynamicModelActionLambda kind 21 launches after a surgery recommendation tab (a tag of the
 * consultation section) is clicked and logged, with the tag's id and the section's campaign.
 *
 * No evidence beyond DynamicModelActionLambda kind 21: the section (ConsultationCarouselModel) switches
 * its events itself when a tag is checked (selectedTag), and HomeViewModel holds no state of that
 * section for this block to update (its onTagItemClick is empty), so the block only completes.
 */
@Suppress("UNUSED_PARAMETER")
fun SurgeryRecommendationSuspendLambda(
    viewModel: HomeViewModel,
    tagId: Long,
    campaign: String,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { }
