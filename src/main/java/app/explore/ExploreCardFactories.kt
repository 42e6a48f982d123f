package app.explore

import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.ui.component.explore.RankContentCard

/**
 * A ranking card under the names the ranking loader gives its parts: the treatment is the card's
 * item, its event list the card's event state, the "more" tap (position, treatment) opens the search,
 * and the card's visible range goes to the impression callback.
 */
fun RankContentCard(
    data: TextTemplate,
    itemManager: DiffListManager,
    onClickHospital: (Any?, Any?) -> Unit,
    onClick: (Any?) -> Unit,
    recycledViewPool: RecyclerView.RecycledViewPool
): RankContentCard = RankContentCard(
    item = data,
    eventState = itemManager,
    onClickSearch = { position, item -> onClickHospital(position, item) },
    impressionCallBack = { range -> onClick(range) },
    recycledViewPool = recycledViewPool
)
