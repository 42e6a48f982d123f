package app.notification

import android.graphics.Rect
import app.ui.actions.DynamicModelActionLambda
import app.ui.actions.HomeSurgeryHandler
import java.util.HashMap

/**
 * Multi-purpose holder of two values whose behaviour depends on [kind].
 */
class TypedHolder {
    @JvmField
    val kind: Int
    @JvmField
    var data: Any? = null
    @JvmField
    var extra: Any? = null

    /** Render-option view of kind 25 (SVG rendering): the CSS rules live in data. */
    var primary: Any?
        get() = data
        set(value) { data = value }

    /** Render-option view of kind 25: the viewport rectangle lives in extra. */
    var secondary: Any?
        get() = extra
        set(value) { extra = value }

    /**
     * The arguments are stored in the same order they are passed: data in data, extra in extra.
     */
    constructor(kind: Int, data: Any?, extra: Any?) {
        this.kind = kind
        this.data = data
        this.extra = extra
    }

    /**
     * Unlike the three-argument form, this one swaps them: the data argument goes into extra and
     * the extra argument into data. The flag is ignored.
     */
    constructor(kind: Int, data: Any?, extra: Any?, flag: Boolean) {
        this.kind = kind
        this.extra = data
        this.data = extra
    }

    /**
     * Both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                data = null
                extra = null
            }
            29 -> {
                data = Rect()
                extra = Rect()
            }
            else -> {
                // Every kind without its own branch, including 3, 8, 13, 19, 26 and 28, starts
                // with two empty maps. The other constructors then overwrite them.
                data = HashMap<Any, Any>()
                extra = HashMap<Any, Any>()
            }
        }
    }

    constructor(onEventClick: HomeSurgeryHandler, onEventScrapClick: DynamicModelActionLambda) {
        this.kind = 26
        this.data = onEventClick
        this.extra = onEventScrapClick
    }

}
