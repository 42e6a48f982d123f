/*
 * Wraps a hospital entry as a bindable list item. It exposes scrap, animation and landmark flags
 * for the layout and passes clicks to the supplied callbacks. The layout can be replaced per
 * instance through overrideLayoutId, and otherwise falls back to the hospital shop card.
 */
package jalvitro.mobile.ui.component.hospitalmap

import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.HospitalStatTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.ui.component.explore.LocationCardType

@Keep
data class HospitalContentCard(
    val locationCardType: LocationCardType,
    val template: HospitalContent,
    val hospitalStat: HospitalStatTemplate?,
    val lottieAnim: Boolean? = true,
    val loginState: Boolean,
    val onClickScrap: () -> Unit,
    val onClick: (HospitalContent) -> Unit,
    var overrideLayoutId: Int?,
    val isLastItem: Boolean
) : BindableItem {

    /**
     * Reads the template's isScrap value on each call, so a later toggle shows up on the next
     * bind.
     */
    fun scrapState(): Boolean = template.isScrap.value

    // The scrap animation only plays for logged-in users unless it is explicitly disabled.
    fun enableScrapAnim(): Boolean = if (lottieAnim == false) false else loginState

    /**
     * This is true only when the hospital is present and its landmark is neither null nor empty.
     */
    fun visibleLandMark(): Boolean = !template.hospital?.landmark.isNullOrEmpty()

    override fun getModelId(): Long? {
        return null
    }

    override fun bindingVariableId(): Int = 38

    override fun layoutId(): Int = overrideLayoutId ?: R.layout.item_hospital_shop_card

    override fun requireExecutePendingBindings(): Boolean = false
}
