/*
 * Shows a swipeable, looping banner carousel with a choice of page indicator. The constructor
 * inflates the card binding and reads the indicator style and margin from XML attributes.
 * setBanners then configures the pager, picks the indicator mode from that style, attaches the
 * view tree lifecycle, hands over the banners and wires page clicks to onClickItem. setBanners has
 * to run once the view has a lifecycle owner in its tree.
 */
package jalvitro.mobile.ui.component.banner

import androidx.lifecycle.findViewTreeLifecycleOwner
import jalvitro.mobile.R.styleable as StyleableAttrs
import app.paging.PagedBitmapView
import app.pager.PageIndicatorContract
import app.ui.banner.BannerDelegate
import app.ui.banner.BannerIndicatorStyle
import app.ui.banner.BannerPageChangeListener
import app.ui.binding.BannerCardBinding

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.paging.IndicatorSize as q_2

import jalvitro.mobile.domain.model.template.BannerTemplate

class SwipeBannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    lateinit var binding : BannerCardBinding
    /**
     * Created lazily on its first use in setBanners and then reused by later calls on the same
     * view.
     */
    private val pageAdapter: BannerDelegate by lazy { BannerDelegate() } // BannerDelegate 생성, pageAdapter 라는 필드 여기서 생성
    /**
     * Holds the raw attribute value, with a default of 0. setBanners matches it against
     * BannerIndicatorStyle.value, and any value with no match is treated as NONE.
     */
    val indicatorStyle: Int
    /**
     * A pixel margin that setBanners applies to all four sides of the number container. It is
     * truncated with toInt.
     */
    private val indicatorMargin: Int

    /**
     * Receives the banner at the pager's current item when a page is clicked. While it is null,
     * clicks do nothing.
     */
    var onClickItem: ((BannerTemplate) -> Unit)? = null

    /**
     * setBanners does not read this field; it takes its own listener parameter instead.
     */
    @JvmField
    var onPageSelectedListener: ((BannerTemplate) -> Unit)? = null

    init {
        binding = inflateBannerCard(
            LayoutInflater.from(context),
            this,
            true
        )

        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.BannerCard) // obtainStyledAttributes : Retrieve a set of basic attribute values from an AttributeSet, not performing styling of them using a theme and/or style resources.
        indicatorStyle = a.getInt(1, 0)
        indicatorMargin = a.getDimension(0, context.resources.getDimension(2131165450)).toInt()
        a.recycle() // Call this when done with the TypedArray object.
    }

    /**
     * Decodes the indicator bitmaps and falls back to rendering the vector drawables when decoding
     * returns null. In that case the fallback bitmaps are marked as not resizable.
     * updateBitmapSize runs again after every size field is set to indicatorSize.
     */
    private fun getVectorDrawableIndicator(): PageIndicatorContract {
        val indicatorSize = resources.getDimensionPixelOffset(2131165431)
        val indicatorGap = resources.getDimensionPixelOffset(2131165430)
        val indicator = PagedBitmapView(context!!, null, 0).apply {
            pageResizable = true
            centerResizable = true
            // A negative gap dimension leaves pageGap unchanged.
            if (indicatorGap >= 0) {
                pageGap = indicatorGap
                postInvalidate()
            }
            pageBitmap = BitmapFactory.decodeResource(resources, 2131231622)
            centerBitmap = BitmapFactory.decodeResource(resources, 2131231624)
            // Fall back to rendering the vector drawable when it cannot be decoded as a bitmap
            if (pageBitmap == null) {
                pageBitmap = PagedBitmapView.createBitmapFromVector(context, 2131231622)
                pageResizable = false
            }
            if (centerBitmap == null) {
                centerBitmap = PagedBitmapView.createBitmapFromVector(context, 2131231624)
                centerResizable = false
            }
            updateBitmapSize()
            postInvalidate()
            bitmapSizes = q_2().apply {
                a = indicatorSize
                b = indicatorSize
                c = indicatorSize
                d = indicatorSize
            }
            updateBitmapSize()
            postInvalidate()
        }

        return indicator
    }

    /**
     * The cast requires mcvNum's parent to be a LinearLayout. Assigning the params back is what
     * makes the new gravity take effect.
     */
    private fun setupNumberLayout(isLeft: Boolean) {
        val param = binding.mcvNum.layoutParams as LinearLayout.LayoutParams
        if (isLeft) {
            param.gravity = Gravity.START
        } else {
            param.gravity = Gravity.END
        }
        binding.mcvNum.layoutParams = param
    }

    val currentBanner: BannerTemplate? get() = binding.bannerPager.data[binding.bannerPager.currentItem] as? BannerTemplate



    fun setCurrentPage(position: Int) {
        binding.bannerPager.e(position, false)
    }

    fun setBanners(banners: List<BannerTemplate>,
                   onItemPageSelectedListener: ((BannerTemplate) -> Unit)?){

        // Only the first banner gets the flag, and only when the list is not empty.
        if(banners.size > 0 ) banners[0].setBannerPosition(true)

        val margin = resources.getDimension(2131165448).toInt()
        val bannerView = binding.bannerPager

        bannerView.apply {
            g.a().apply {
                isCanLoop = true
                offScreenPageLimit = 3
            }

            g.a().apply {
                slideMode = 0
                indicatorOptions.slideMode = 0
            }

            g.a().apply {
                pageMargin = q_2().apply {
                    a = margin
                    b = margin
                    c = margin
                    d = margin
                }
            }

            g.a().loopTime = 3000
            i = pageAdapter
            j = BannerPageChangeListener(this@SwipeBannerView, banners, onItemPageSelectedListener)
        }

        val indicatorContainer = binding.mcvNum

        // The number container is shown only for NUM_LEFT and NUM_RIGHT. For example, an
        // indicatorStyle that matches no value becomes NONE, and the container is set to GONE.
        val allowedIndicatorStyles = listOf(BannerIndicatorStyle.NUM_LEFT, BannerIndicatorStyle.NUM_RIGHT)
        val currentIndicatorStyle = BannerIndicatorStyle.values().firstOrNull { it.value == indicatorStyle } ?: BannerIndicatorStyle.NONE
        indicatorContainer.visibility = if (currentIndicatorStyle in allowedIndicatorStyles) {
            VISIBLE
        } else {
            GONE
        }

        when (BannerIndicatorStyle.values().firstOrNull { it.value == indicatorStyle } ?: BannerIndicatorStyle.NONE) {
            BannerIndicatorStyle.NONE -> {
                bannerView.g.a().indicatorVisibility = GONE
            }
            BannerIndicatorStyle.CUSTOM -> {
                val indicator = getVectorDrawableIndicator()
                // The custom indicator is installed only if the returned object is a View.
                if (indicator is View) {
                    bannerView.b = true
                    bannerView.d = indicator
                }
                bannerView.g.a().indicatorGravity = 2
            }
            BannerIndicatorStyle.NUM_LEFT -> {
                setupNumberLayout(true)
                bannerView.g.a().indicatorVisibility = GONE
            }
            BannerIndicatorStyle.NUM_RIGHT -> {
                setupNumberLayout(false)
                bannerView.g.a().indicatorVisibility = GONE
            }
        }

        // The !! throws if no lifecycle owner is found in the view tree, so the view must be
        // attached before this call.
        val lifecycle = this.findViewTreeLifecycleOwner()?.lifecycle
        bannerView.apply {
            lifecycle!!.addObserver(this)
            n = lifecycle // 알림을 받으려면 라이프 사이클을 설정합니다.
            b(banners)

            val param = binding.mcvNum.layoutParams as LinearLayout.LayoutParams
            param.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin)

            // Sets the counter's starting text. For example, 5 banners show "1" and "/ 5".
            binding.titleText.text = "1"
            binding.subtitleText.text = "/ ${banners.size}"

            // With zero or one banner the counter is hidden, overriding the visibility set earlier
            // from the indicator style.
            if(banners.size<= 1)
                indicatorContainer.visibility = View.GONE

        }

        val bannerPager = binding.bannerPager
        // Looks up the banner in the list passed to this call. The handler below ignores the
        // position it is given and uses the pager's currentItem instead.
        val onPageClick: (View, Int) -> Unit = { _, position -> onClickItem?.invoke(banners[position]) }
        bannerPager.i?.c = { view: View, _: Int -> onPageClick(view, bannerPager.currentItem) }

    }

    fun setOnPageSelectedListener(callback: ((BannerTemplate) -> Unit)?) {
        onPageSelectedListener = callback
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
