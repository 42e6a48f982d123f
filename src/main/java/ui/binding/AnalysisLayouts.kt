package ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analyses.AnalysesDetailResultFragmentCard
import app.analyses.AnalysesRadarChartCell
import app.analyses.TimelineAnalysesContainer
import app.analyses.TimelineFrayContainer
import app.binding.adapters.bindItems
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.developer.radarchart.RadarChartView

/**
 * What [ComponentLayoutBinding] binds on the analysis layouts, by its layout kind (the mapper's
 * values): kind 1 (card_analyses_detail_result) lists the result cells of its page
 * (AnalysesDetailResultFragmentCard.submittable) and kind 17 (cell_analyses_result_radar_chart) draws
 * the skin conditions of its radar chart cell; kinds 22 and 23 (container_timeline_analyses,
 * container_timeline_fray) list the timeline tab's items and ask for the next page once the list is
 * scrolled to its end; on the skin-log description, kind 6 (card_fray_search) lists the F-Ray hospitals
 * the same way and kind 19 (cell_image_web_view) loads its page's url. Any other kind or variable
 * binds nothing here.
 */
internal object AnalysisLayouts {

    @JvmStatic
    fun bind(kind: Int, root: View, variable: Any?): Boolean = when {
        kind == 1 && variable is AnalysesDetailResultFragmentCard -> {
            bindItems(root as RecyclerView, variable.submittable)
            true
        }
        kind == 17 && variable is AnalysesRadarChartCell -> {
            root.findViewById<RadarChartView>(R.id.radar_chart)!!.updateItems(variable.radarItems, true)
            true
        }
        kind == 22 && variable is TimelineAnalysesContainer -> timelineList(root as RecyclerView, variable.submittable, variable.loadMore)
        kind == 23 && variable is TimelineFrayContainer -> timelineList(root as RecyclerView, variable.submittable, variable.loadMore)
        kind == 6 && variable is hospital.ui.FraySearchCardFragment -> timelineList(root as RecyclerView, variable.hospitals, variable.loadMore)
        kind == 19 && variable is hospital.ui.ImageWebViewCell -> {
            ((root as android.view.ViewGroup).getChildAt(0) as android.webkit.WebView).loadUrl(variable.url)
            true
        }
        else -> false
    }

    private fun timelineList(list: RecyclerView, items: Any, loadMore: () -> Any?): Boolean {
        bindItems(list, items)
        list.clearOnScrollListeners()
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
        return true
    }
}
