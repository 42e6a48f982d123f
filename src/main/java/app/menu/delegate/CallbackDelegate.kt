/*
 * CallbackDelegate plays several unrelated callback roles, and which one depends on the
 * constructor used: `kind` tags the role, `target` holds the object that role works on, and `flag`
 * is reused as a per-role state bit. The roles are a reentrancy guard for menu closing and task
 * running, whether a surface is attached, a first-item marker when joining numbers, and a fallback
 * text direction. Most methods cast `target` to the one type their role expects, so calling a
 * method on an instance built for another role throws ClassCastException.
 */
package app.menu.delegate

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.J_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.n_2
import com.google.android.material.internal.p_2
import com.google.android.material.internal.q_2
import executor.ExecutorConfig
import handler.CallbackTarget
import handler.Store
import insets.WindowInsetsWrapper
import items.Item
import items.ItemVisitor
import java.lang.ref.WeakReference
import menu.MenuCallback
import menu.MenuModel
import options.Options
import surface.RenderSurfaceView
import work.WorkItem

class CallbackDelegate : MenuCallback, p_2, ItemVisitor {

    /**
     * Set by every constructor, but within this class only toString reads it.
     */
    @JvmField
    var kind = 0
    /**
     * Fixed at construction; its runtime type must match the methods this instance will be used
     * for.
     */
    @JvmField
    val target: Any?
    @JvmField
    var flag = false

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
    constructor(flag: Boolean, kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * The main-looper Handler is what the posting branch of postOrRun sends its messages to.
     */
    constructor () {
        this.kind = 10
        this.target = Handler(Looper.getMainLooper(), CallbackTarget(1))
    }

    constructor(options: Options, executorConfig: ExecutorConfig) {
        this.kind = 11
        this.flag = false
        this.target = Store(8)
    }

    /**
     * Delegating gives kind 0, and the flag becomes the direction resolveTextDirection falls back
     * on.
     */
    constructor(algorithm: DirectionAlgorithm, flag: Boolean) : this(algorithm, 0) {
        this.flag = flag
    }

    constructor(descriptors: List<*>, flag: Boolean) {
        this.kind = 4
        this.target = descriptors
        this.flag = flag
    }

    constructor(flag: Boolean, target: String ) {
        this.kind = 3
        this.flag = flag
        this.target = target
    }

    constructor(target: WeakReference<*>) {
        this.kind = 2
        this.flag = false
        this.target = target
    }

    /**
     * Starting true makes appendItem leave out the separator before the first number.
     */
    constructor(target: StringBuilder) {
        this.kind = 9
        this.target = target
        this.flag = true
    }

    fun getFlag(): Boolean {
        return this.flag
    }

    /**
     * If a call on the same thread comes from inside perform, it finds flag true and is posted as
     * message 1 instead of running nested, because monitors are reentrant. A call with
     * invokeImmediately set is always posted.
     */
    @Synchronized
    fun postOrRun(callback: WorkItem, invokeImmediately: Boolean) {
        if (!flag && !invokeImmediately) {
            flag = true //lock

            callback.perform()

            flag = false //unlock

        } else {
            (target as Handler).obtainMessage(1, callback).sendToTarget()
        }
    }

    /**
     * A previously attached renderer is released before it attaches again. The result is true only
     * while the weakly held view is still alive, so a collected view leaves flag false.
     */
    fun refreshSurface(): Boolean {
        if (flag) {
            val target = target as WeakReference<*>
            (target.get() as RenderSurfaceView?)?.renderer?.release()
            flag = false
        }

        ((target as WeakReference<*>).get() as RenderSurfaceView?)?.let {
            it.renderer.attach(it.holder.surface)
            flag = true
        } ?: run {
            flag = false
        }
        return flag
    }

    /**
     * Flag stays true while this runs, so a nested closeMenu on this instance returns at once.
     * Missing view objects only skip the dismiss steps, and the panel-closed report still goes
     * out.
     */
    override fun closeMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (flag) return
        flag = true
        val owner = target as J_2
        val menuView = owner.a.a.a
        if (menuView != null) {
            val presenter = menuView.t
            if (presenter != null) {
                presenter.g()
                val popupController = presenter.u
                if (popupController != null && popupController.isShowing()) popupController.popup.dismiss()
            }
        }
        owner.b.onPanelClosed(108, menu)
        flag = false
    }

    /**
     * The open is always reported as handled.
     */
    override fun openMenu(menu: MenuModel): Boolean {
        (target as J_2).b.onMenuOpened(108, menu)
        return true
    }

    /**
     * For example, positions 3 and then 5 build "3, 5".
     */
    override fun appendItem(item: Item?, position: Int) {
        if (flag) {
            flag = false
        } else {
            (target as StringBuilder).append(", ")
        }
        (target as StringBuilder).append(position)
    }

    /**
     * Each padding side is rewritten only when o, p or q is set. It is set to an initial padding
     * value plus the matching inset, and under RTL layout the two initial-padding fields swap
     * sides.
     */
    override fun d(view: View, windowInsets: WindowInsetsWrapper, initialPadding: q_2): WindowInsetsWrapper {
        val compat = windowInsets.impl
        val insets = compat.getInsets(7)
        val imeInsets = compat.getInsets(32)
        (target as BottomSheetBehavior<*>).w = insets.top
        val isLayoutRtl = n_2.g(view)
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight
        if ((target as BottomSheetBehavior<*>).o) {
            (target as BottomSheetBehavior<*>).v = windowInsets.bottomInset()
            bottomPadding = initialPadding.d + (target as BottomSheetBehavior<*>).v
        }
        if ((target as BottomSheetBehavior<*>).p) {
            leftPadding =
                (if (isLayoutRtl) initialPadding.c else initialPadding.a) + insets.left
        }
        if ((target as BottomSheetBehavior<*>).q) {
            rightPadding =
                (if (isLayoutRtl) initialPadding.a else initialPadding.c) + insets.right
        }
        // Margins are written only when they differ, and layoutParams is reassigned only on a
        // change, because reassigning requests a new layout.
        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        var layoutChanged = false
        if ((target as BottomSheetBehavior<*>).s && mlp.leftMargin != insets.left) {
            mlp.leftMargin = insets.left
            layoutChanged = true
        }
        if ((target as BottomSheetBehavior<*>).t && mlp.rightMargin != insets.right) {
            mlp.rightMargin = insets.right
            layoutChanged = true
        }
        if ((target as BottomSheetBehavior<*>).u && mlp.topMargin != insets.top) {
            mlp.topMargin = insets.top
            layoutChanged = true
        }
        if (layoutChanged) {
            view.layoutParams = mlp
        }
        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)
        // Here flag decides whether the IME bottom inset is stored and whether S() runs even when
        // o is unset.
        if (flag) (target as BottomSheetBehavior<*>).m = imeInsets.bottom
        if ((target as BottomSheetBehavior<*>).o || flag) (target as BottomSheetBehavior<*>).S()
        // The insets are returned unconsumed, so they still reach later listeners.
        return windowInsets
    }

    /**
     * Only the characters before start are scanned, and the first strong LTR or RTL character
     * decides the result. For example, "abc" with start 3 gives false. Text with no strong
     * character before start, such as "123", returns the flag. A null text, a negative start or a
     * start past the end throws, and a null target skips scanning.
     */
    fun resolveTextDirection(start: Int, chars: CharSequence?): Boolean {
        if ((chars == null) || (start < 0) || (chars.length - start < 0)) throw IllegalArgumentException()

        if (target == null) return getFlag()
        var defaultIsRtl = 2 // Unknown
        var index = 0
        // Scan until the first strong directional character decides the direction
        while (index < start && defaultIsRtl == 2) {
            when (Character.getDirectionality(chars[index])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> defaultIsRtl = 0
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> defaultIsRtl = 1
            }
            index++
        }
        defaultIsRtl =  when (defaultIsRtl) {
            0 -> 0 // LTR
            1 -> 1 // RTL
            else -> if (getFlag()) {
                1 // RTL
            } else {
                0 // LTR
            }
        }
        return defaultIsRtl == 1
    }

    /**
     * Kind 7 with flag set prints "FALL_THROUGH", and otherwise kind 7 prints the target. Every
     * other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (this.kind) {
            7 -> if (this.flag) "FALL_THROUGH" else target.toString()
            else -> {
                super.toString()
            }
        }
    }
}
