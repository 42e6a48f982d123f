package app.listsheet

import androidx.recyclerview.widget.RecyclerView
import app.devtools.ChannelPoster
import app.devtools.bus
import app.dialog.EventBus
import app.ui.AppViewModel
import app.ui.binding.RecyclerBinding
import app.viewstate.ViewStateBinder
import jalvitro.mobile.domain.attribution.AttributionKeys

/** The list sheet's rows (ActionCallback kind 0): the sheet binding's one RecyclerView. */
val RecyclerBinding.rvFilter: RecyclerView get() = list

/** Binds [items] to [recyclerView] as the sheet's adapter source (ViewStateBinder.bindAdapter). */
fun ViewStateBinder.bindItems(recyclerView: RecyclerView, items: Any?) = bindAdapter(recyclerView, items)

/** Navigation events posted on the app bus without suspending (ActionCallback kind 6). */
val EventBus.navigation: ChannelPoster get() = bus

/** [isOnce] logs the event only the first time (AppViewModel's isUnique). */
fun AppViewModel.logAttributionEvent(attributionKey: AttributionKeys, isOnce: Boolean) =
    logAttributionEvent(attributionKey, isUnique = isOnce)

/** A one-button dialog showing only [title] (ActionCallback's image-upload failure text), no message. */
fun AppViewModel.showOneButtonDialog(title: String?) = showOneButtonDialog(title = title, message = null)
