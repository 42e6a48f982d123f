package app.interest

import android.os.Parcelable
import app.status.InterestViewModel

/**
 * The chip click of the interest screen's three selection includes (InterestMyBinding's onSelect):
 * hands the tapped item to the current [viewModel], which the binding reassigns on every rebind.
 */
class InterestPresenter : (Parcelable) -> Unit {
    @JvmField
    var viewModel: InterestViewModel? = null

    override fun invoke(item: Parcelable) {
        viewModel?.onInterestClick(item)
    }
}
