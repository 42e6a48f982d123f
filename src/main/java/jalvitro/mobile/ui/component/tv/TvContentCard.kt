/*
 * Wraps a TV content item as a bindable list item and derives display values from it: whether the
 * view count shows, the joined tag text, the scrap state and whether the scrap animation runs.
 */
package jalvitro.mobile.ui.component.tv

import androidx.annotation.Keep
import binding.BindableItem
import app.ui.shared.ClickDebouncer
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.tv.TvContent

@Keep
data class TvContentCard(
    val template: TvContent,
    val videoImage: ImageTemplate?,
    val lottieAnim: Boolean? = true,
    val hasAccessToken: Boolean,
    val onClickScrap: () -> Unit,
    val onClick: (TvContent) -> Unit,
) : ClickDebouncer(), BindableItem {
    override fun layoutId(): Int = 2131558786

    override fun bindingVariableId(): Int = 38
    override fun getModelId(): Long?
        = null

    override fun requireExecutePendingBindings(): Boolean = false

    /**
     * A missing stat or view count counts as 0, so the count shows only from 1 upward.
     */
    val isVisibleViewCount: Boolean = (template.stat?.viewCount ?: 0) >= 1

    fun scrapState() = template.isScrap.value
    fun enableScrapAnim(): Boolean {
        // A null lottieAnim counts as enabled, so only an explicit false or a missing access token
        // turns the animation off.
        return (lottieAnim != false) && hasAccessToken
    }

    /**
     * Null when there is no tv or no tags; tags [a, b] become "a b".
     */
    val tvTags: String? = template.tv?.displayTags?.joinToString(" ")
}
