/*
 * Binding adapter that hands a SwipeBannerView the banners bound to itemType, together with the
 * onItemClick callback.
 */
@file:JvmName("ViewExtensionsKt")
@file:JvmMultifileClass
package app.binding.adapters

import androidx.databinding.BindingAdapter
import jalvitro.mobile.domain.model.template.BannerTemplate
import jalvitro.mobile.ui.component.banner.SwipeBannerView

@BindingAdapter("itemType", "onItemClick", requireAll = false)
fun SwipeBannerView.setBannerItems(items: List<Any>?, onClick: ((Any) -> Unit)?) {
    // An empty list and a null list both leave the banners already shown untouched.
    if (items != null && items.isEmpty()) {
        return
    }

    if (items != null) {
        @Suppress("UNCHECKED_CAST")
        setBanners(items as List<BannerTemplate>, onClick)
    }
}
