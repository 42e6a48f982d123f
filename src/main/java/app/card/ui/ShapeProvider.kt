/*
 * Computes a tab indicator's bounds in a TabLayout and animates them between two tabs by
 * interpolating only the left and right edges. The class also implements ManagedService,
 * BitmapMemoryCache and FileCache with members that store nothing, return null from lookups and
 * report enabled. shapeType is fixed at construction and affects only toString; the registry
 * constructor sets it to 8.
 */
package app.card.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import app.animation.AnimationMath
import app.component.RegisteredComponent
import app.disk.FileCache
import app.memory.BitmapMemoryCache
import app.memory.CachedBitmap
import app.options.CacheOptions
import registry.TypeRegistry
import java.net.CacheRequest
import app.service.ManagedService
import app.tabs.TabBadge
import coil.memory.MemoryCache
import com.google.android.material.internal.n_2
import com.google.android.material.tabs.TabLayout
import java.io.File

internal open class ShapeProvider(
    private val shapeType: Int
) : ManagedService, BitmapMemoryCache, FileCache,
    kotlin.coroutines.h_2 {

    constructor(registry: TypeRegistry) : this(8) {
        registry.get(RegisteredComponent::class.java)
    }

    /**
     * A null tab gives an empty RectF. If tabLayout's D flag is false and the tab is a TabBadge,
     * the rect is centred on the view. Its width is the content width raised to at least
     * n_2.e(context, 24) as an Int, and its height is contentHeight. Any other tab uses the view's
     * own edges.
     */
    fun computeIndicatorRect(
        tabLayout: TabLayout,
        activeTabView: View?
    ): RectF {
        return if (activeTabView == null) {
            RectF()
        } else {
            if (!tabLayout.D && activeTabView is TabBadge) {
                val view = activeTabView
                val contentBoundsWidth = view.contentWidth
                val contentHeight = view.contentHeight
                val minBadgeAffectedContentWidth =
                    n_2.e(activeTabView.context, 24).toInt()
                // For example, with a content width of 40 and a minimum of 72, the width becomes
                // 72. A view spanning left 100 to right 300 has centre 200, so the rect runs from
                // 164 to 236. Integer halving drops the odd pixel, so a width of 73 also yields
                // 164 to 236.
                val contentBoundsWidthWithAffectedContent = if (contentBoundsWidth < minBadgeAffectedContentWidth) minBadgeAffectedContentWidth else contentBoundsWidth
                val badgeCenterX = (view.left + view.right) / 2
                val centerY = (view.top + view.bottom) / 2
                val contentBoundsLeft = badgeCenterX - contentBoundsWidthWithAffectedContent / 2
                val contentBoundsRight = badgeCenterX + contentBoundsWidthWithAffectedContent / 2
                val contentBoundsTop = centerY - contentHeight / 2
                val contentBoundsBottom = centerY + contentHeight / 2
                RectF(
                    contentBoundsLeft.toFloat(),
                    contentBoundsTop.toFloat(),
                    contentBoundsRight.toFloat(),
                    contentBoundsBottom.toFloat()
                )
            } else {
                RectF(
                    activeTabView.left.toFloat(),
                    activeTabView.top.toFloat(),
                    activeTabView.right.toFloat(),
                    activeTabView.bottom.toFloat()
                )
            }
        }
    }

    /**
     * Left and right each go through AnimationMath.lerp with the start edge, fraction and end
     * edge. Top and bottom are copied from the drawable's current bounds, so only horizontal
     * position and width move as fraction changes.
     */
    fun updateIndicator(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        fraction: Float,
        targetDrawable: Drawable
    ) {
        val leftRect = computeIndicatorRect(tabLayout, startTab)
        val rightRect = computeIndicatorRect(tabLayout, endTab)
        targetDrawable.setBounds(
            AnimationMath.lerp(
                leftRect.left.toInt(),
                fraction,
                rightRect.left.toInt()
            ), targetDrawable.bounds.top,
            AnimationMath.lerp(
                leftRect.right.toInt(),
                fraction,
                rightRect.right.toInt()
            ), targetDrawable.bounds.bottom
        )
    }

    companion object {
        /**
         * The match is on the exact, case-sensitive constant name; any code that matches no entry
         * maps to ETC.
         */
        fun fromCode(code: String): IssuerColorEnum {
            return IssuerColorEnum.entries.find { it.name == code } ?: IssuerColorEnum.ETC
        }
    }

    override fun trimMemory(i: Int) {

    }

    override fun get(key: MemoryCache.Key): CachedBitmap? {
        return null
    }

    override fun getFile(request: CacheRequest): File? {
        return null
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, parameters: Map<*, *>?, byteCount: Int) {

    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun put(request: CacheRequest, options: CacheOptions) {

    }

    override fun shutdown() {

    }

    override fun toString(): String {

        // Only shapeType 6 has a name of its own; every other value uses the inherited toString.
        return when (shapeType) {
            6 -> "RectangleShape"
            else -> super.toString()
        }
    }
}
