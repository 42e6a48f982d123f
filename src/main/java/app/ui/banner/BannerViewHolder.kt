package app.ui.banner

import android.view.View
import app.ui.binding.BannerBinding
import app.ui.delegate.DelegateViewHolder

/** Holder of one banner page (BannerDelegate); keeps the page's binding. */
class BannerViewHolder(itemView: View) : DelegateViewHolder(itemView) {
    lateinit var binding: BannerBinding
}
