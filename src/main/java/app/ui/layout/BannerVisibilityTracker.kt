/*
 * Reports impressions for content that is on screen inside nested RecyclerViews. trackTargets
 * waits 100 ms, finds the target lists under the root held in rootRef and passes each one to
 * trackRecyclerView. That method walks the visible positions and branches on the item type. For a
 * banner card, each banner's current banner is reported once and a page listener is attached. For
 * a nested list, the list is scanned recursively and gets a scroll listener. Any other
 * ImpressionTrackable item is reported when its view shows on screen. trackedViews is the shared
 * set that prevents repeat reports, and layoutListener and detach both clear it.
 */
package app.ui.layout

import adapters.BindableListAdapter
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.cards.HomeShowCaseBannerCard
import app.ui.actions.HomeEventHandler
import jalvitro.mobile.ui.component.banner.SwipeBannerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import reservation.ClickActionDispatcher
import banner.BannerTemplateItem as BannerTemplateEvent
import ui.targets.RecyclerViewStateModel

class BannerVisibilityTracker(
    val callback: HomeEventHandler,
) {
    /**
     * Held weakly, so the tracker never keeps the root alive; trackTargets returns at once while
     * this is unset or the view has been collected.
     */
    var rootRef: WeakReference<RecyclerView>? = null
    /**
     * Banner and nested-list views already handled; a view in this set is skipped until the set is
     * cleared.
     */
    val trackedViews = mutableSetOf<View>()
    /**
     * Weak keys let entries drop once a list is collected; detach does not clear this map, so a
     * list never gets a second scroll listener after trackedViews is emptied.
     */
    private val scrollListeners = WeakHashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * Emptying the set on each global layout while the root is attached lets the next pass report
     * the visible banners again.
     */
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (rootRef?.get()?.isAttachedToWindow == true) {
            trackedViews.clear()
        }
    }

    fun detach() {
        rootRef?.get()?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        rootRef = null
        trackedViews.clear()
    }

    suspend fun trackTargets(targets: RecyclerViewStateModel) {
        val root = rootRef?.get() ?: return
        try {
            // Cancellation during this delay is propagated; other exceptions are recorded below.
            delay(100)
            // mapNotNull drops ids that have no matching RecyclerView under the root.
            targets.targetViewIds().mapNotNull { root.findViewById<RecyclerView>(it) }.forEach {
                trackRecyclerView(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            try {
                // Failures in any step are recorded here rather than thrown; only cancellation
                // escapes this method.
                CrashlyticsLogger.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
                // Crash reporting is not available
            }
        }
    }

    fun trackRecyclerView(view: RecyclerView) {
        val adapter = view.adapter as? BindableListAdapter<*, *, *> ?: return
        val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
        try {
            // The range covers both the first and the last visible position.
            for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                val itemView = layoutManager.findViewByPosition(i)
                val item = adapter.currentList[i]
                when (item) {
                    is HomeShowCaseBannerCard -> {
                        item.targetViewIds()
                            .mapNotNull { itemView?.findViewById<SwipeBannerView>(it.toInt()) }
                            .forEach { bannerView ->
                                if (!trackedViews.contains(bannerView)) {
                                    trackedViews.add(bannerView)
                                    // The banner showing at first sighting is reported right away;
                                    // later pages go through the page listener below.
                                    bannerView.currentBanner?.let { currentBanner ->
                                        callback(BannerTemplateEvent(currentBanner))
                                    }
                                    bannerView.setOnPageSelectedListener {
                                        ClickActionDispatcher(this@BannerVisibilityTracker, 16)(it)
                                    }
                                }
                            }
                    }

                    is RecyclerViewStateModel -> {
                        item.targetViewIds()
                            .mapNotNull { itemView?.findViewById<RecyclerView>(it.toInt()) }
                            .forEach { recyclerView ->
                                trackRecyclerView(recyclerView)
                                // The nested list is rescanned on every pass by the line above;
                                // only its scroll-listener hookup depends on the first sighting.
                                if (!trackedViews.contains(recyclerView)) {
                                    trackedViews.add(recyclerView)
                                    if (!scrollListeners.containsKey(recyclerView)) {
                                        val listener = RecyclerScrollListener(this@BannerVisibilityTracker)
                                        scrollListeners[recyclerView] = listener
                                        recyclerView.addOnScrollListener(listener)
                                    }
                                }
                            }
                    }

                    else -> {
                        // The item is reported only if part of its view is on screen; an item
                        // whose view is missing for that position is skipped.
                        if (itemView != null && itemView.getGlobalVisibleRect(Rect())) {
                            if (item is ImpressionTrackable) {
                                callback(item)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            try {
                // An exception at any position ends the walk for the positions after it.
                CrashlyticsLogger.getInstance().recordException(e)
            } catch (ignored: IllegalStateException) {
                // Crash reporting is not available
            }
        }
    }
}
