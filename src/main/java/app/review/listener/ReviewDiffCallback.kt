/*
 * Tells DiffUtil how to match review list items. Content cards use their own comparison methods,
 * banner cards match by id, and a pair of different types never counts as the same item.
 */
package app.review.listener

import androidx.recyclerview.widget.DiffUtil
import binding.BindableItem
import jalvitro.mobile.ui.component.review.ReviewBannerCard
import jalvitro.mobile.ui.component.review.ReviewContentCard

class ReviewDiffCallback: DiffUtil.ItemCallback<BindableItem>() {
    override fun areItemsTheSame(oldItem: BindableItem, newItem: BindableItem): Boolean {
        return when {
            oldItem is ReviewContentCard && newItem is ReviewContentCard -> {
                oldItem.areItemsTheSame(newItem)
            }

            oldItem is ReviewBannerCard && newItem is ReviewBannerCard -> {
                oldItem.id == newItem.id
            }

            else -> false
        }
    }

    /**
     * DiffUtil calls this only after areItemsTheSame returned true, so a pair of different types
     * never gets here; the else branch falls back to equals.
     */
    override fun areContentsTheSame(oldItem: BindableItem, newItem: BindableItem): Boolean {
        return when {
            oldItem is ReviewContentCard && newItem is ReviewContentCard -> {
                oldItem.areContentsTheSame(newItem)
            }

            oldItem is ReviewBannerCard && newItem is ReviewBannerCard -> {
                oldItem == newItem
            }

            else -> oldItem == newItem
        }
    }

}
