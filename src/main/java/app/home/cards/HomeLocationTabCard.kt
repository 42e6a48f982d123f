/*
 * Recycler list model for the home location tab card, whose rvLocationTab list inside
 * card_home_location is fed by submittable. It also carries a view pool, the observable
 * existMyPlace flag, a click handler and login state for binding.
 */
package app.home.cards

import jalvitro.mobile.R
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow
import ui.targets.RecyclerViewStateModel

/**
 * As a data class, equality compares every property, so a new lambda or LiveData instance makes
 * two otherwise identical cards unequal.
 */
data class HomeLocationTabCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val submittable: DiffListManager,
    val padding: CardPadding = CardPadding.Padding4,
    val existMyPlace: V_2<Boolean>,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val onClick: HomeActionFunction,
    val loginRequired: LoginRequiredState?,
    val beforeLoginFlow: BeforeLoginFlow
) : RecyclerViewStateModel() {

    override fun getModelId(): Long? = modelId

    override fun layoutId() = R.layout.card_home_location

    override fun bindingVariableId(): Int? = 53

    override fun targetViewIds() = listOf(R.id.rvLocationTab)
}
