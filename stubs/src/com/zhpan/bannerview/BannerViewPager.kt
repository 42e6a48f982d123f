// Stand-in for zhpan BannerViewPager (not served here): a FrameLayout holding a ViewPager2 that
// shows the banner data through the app's adapter, with options (loop, loop time, page limit,
// indicator settings) kept in fields. When looping is on and the lifecycle is resumed it moves
// to the next page every loopTime ms.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Indicator settings. */
class IndicatorOptions {
    var slideMode: Int = 0
    var indicatorStyle: Int = 0
    /** The slide mode under the short name the home banner binding sets; no evidence beyond BannerHomeBinding. */
    var a: Int
        get() = slideMode
        set(value) { slideMode = value }
}

/** The banner's settings. */
class BannerOptions {
    var isCanLoop: Boolean = true
    var isAutoPlay: Boolean = true
    var loopTime: Long = 3000
    var offScreenPageLimit: Int = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    var slideMode: Int = 0
    var indicatorVisibility: Int = View.VISIBLE
    var indicatorGravity: Int = 0
    var indicatorOptions: IndicatorOptions = IndicatorOptions()
    /** Margins around the pages as the app hands them (its four-side size holder); kept, not drawn by this stand-in. */
    var pageMargin: Any? = null
    /** The pager's orientation (ViewPager2.ORIENTATION_HORIZONTAL or _VERTICAL), applied when the banner is created. */
    var orientation: Int = ViewPager2.ORIENTATION_HORIZONTAL

    // Short names the home banner binding (BannerHomeBinding) sets.
    /** Whether pages move by themselves ([isAutoPlay]). */
    var c: Boolean
        get() = isAutoPlay
        set(value) { isAutoPlay = value }
    /** The orientation ([orientation]). */
    var n: Int
        get() = orientation
        set(value) { orientation = value }
    /** The indicator settings ([indicatorOptions]). */
    val o: IndicatorOptions get() = indicatorOptions
    /** The time between pages in ms ([loopTime]). */
    var b: Long
        get() = loopTime
        set(value) { loopTime = value }
}

/** Keeps the banner's options ([a] gives them). */
class BannerManager {
    private val options = BannerOptions()
    fun a(): BannerOptions = options
    /** The page transformers the pager applies to its pages. */
    val c: androidx.viewpager2.widget.CompositePageTransformer = androidx.viewpager2.widget.CompositePageTransformer()
}

/** An adapter for banner pages: binds each data item into a page view of [getLayoutId]. */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    /** Called with the page view and its position when a page is tapped. */
    var c: ((View, Int) -> Unit)? = null

    var data: List<T> = emptyList()
        internal set

    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = android.view.LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemView.setOnClickListener { v -> c?.invoke(v, holder.bindingAdapterPosition) }
        bindData(holder, data[position], position, data.size)
    }

    override fun getItemCount(): Int = data.size
}

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), DefaultLifecycleObserver {

    /** The pager showing the pages. */
    val f: ViewPager2 = ViewPager2(context)

    /** The options. */
    val g: BannerManager = BannerManager()

    /** The page adapter. */
    var i: BaseBannerAdapter<T>? = null

    /** Told when a page is selected. */
    var j: ViewPager2.OnPageChangeCallback? = null

    /** The lifecycle the loop follows. */
    var n: Lifecycle? = null

    /** Whether a custom indicator view ([d]) is used. */
    var b: Boolean = false

    /** The custom indicator view. */
    var d: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            if (value != null) addView(value)
        }

    private val handler = Handler(Looper.getMainLooper())
    private var looping = false
    private val loopStep = Runnable { a(this) }

    init {
        addView(f, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        f.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                j?.onPageSelected(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                j?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                j?.onPageScrollStateChanged(state)
            }
        })
    }

    /** The banner data now shown. */
    val data: List<T> get() = i?.data ?: emptyList()

    val currentItem: Int get() = f.currentItem

    /** Shows [list] through the adapter and starts the loop (same as [create]). */
    fun b(list: List<T>) = create(list)

    fun create(list: List<T>) {
        val adapter = i ?: throw NullPointerException("You must set adapter for BannerViewPager")
        val options = g.a()
        adapter.data = list.toList()
        if (options.offScreenPageLimit != ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            f.offscreenPageLimit = options.offScreenPageLimit
        }
        f.orientation = options.orientation
        f.setPageTransformer(g.c)
        if (f.adapter !== adapter) f.adapter = adapter else adapter.notifyDataSetChanged()
        startLoop()
    }

    fun refreshData(list: List<T>) {
        val adapter = i ?: return
        adapter.data = list.toList()
        adapter.notifyDataSetChanged()
        startLoop()
    }

    /** Selects page [position] (same as [setCurrentItem]). */
    fun e(position: Int, smoothScroll: Boolean) = setCurrentItem(position, smoothScroll)

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        if (position in data.indices) f.setCurrentItem(position, smoothScroll)
    }

    fun startLoop() {
        val options = g.a()
        if (looping || !options.isCanLoop || !options.isAutoPlay || data.size <= 1) return
        if (n?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == false) return
        looping = true
        handler.postDelayed(loopStep, options.loopTime)
    }

    fun stopLoop() {
        looping = false
        handler.removeCallbacks(loopStep)
    }

    override fun onResume(owner: LifecycleOwner) = startLoop()
    override fun onPause(owner: LifecycleOwner) = stopLoop()
    override fun onDestroy(owner: LifecycleOwner) = stopLoop()

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    companion object {
        /** One loop step: go to the next page (back to the first after the last), then schedule the next. */
        @JvmStatic
        fun a(pager: BannerViewPager<*>) {
            val size = pager.data.size
            if (!pager.looping || size <= 1) return
            val next = (pager.f.currentItem + 1) % size
            pager.f.setCurrentItem(next, next != 0)
            pager.handler.postDelayed(pager.loopStep, pager.g.a().loopTime)
        }
    }
}
