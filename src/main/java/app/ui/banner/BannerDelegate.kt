/*
 * Item delegate for banner cells that names item_banner as its layout and wraps the data-bound
 * view in a BannerViewHolder holding the binding. On bind, the item is set as the binding's
 * template.
 */
package app.ui.banner

import app.ui.binding.BannerBinding
import app.ui.delegate.DelegateViewHolder
import app.ui.delegate.ItemDelegate
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.BannerTemplate

class BannerDelegate : ItemDelegate() {
    override fun bindViewHolder(holder: DelegateViewHolder?, item: Any?) {
        // A null item passes the cast, but a non-null item that is not a BannerTemplate throws
        // ClassCastException; a holder of another type is simply skipped.
        val template = item as BannerTemplate?
        if (holder is BannerViewHolder) {
            holder.binding.setTemplate(template)
        }
    }

    override fun getLayoutId(): Int = R.layout.item_banner

    override fun createViewHolder(itemView: View, parent: ViewGroup): DelegateViewHolder {
        val binding = DataBindingUtil.bind<BannerBinding>(itemView)
            ?: throw NullPointerException("binding is Null")
        val holder = BannerViewHolder(binding.root)
        holder.binding = binding
        return holder
    }


}
