/*
 * Event that carries the Bundle used as arguments when the screen moves to the password
 * destination; equals, hashCode and toString all delegate to that bundle.
 */
package app.card.ui

import android.os.Bundle

class GoToPassword(val bundle: Bundle) : CardStateBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToPassword) return false
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        return bundle.hashCode()
    }

    override fun toString(): String {
        return "GoToPassword(bundle=$bundle)"
    }


}
