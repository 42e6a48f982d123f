/*
 * Packs many unrelated zero-argument callbacks into one class. The integer kind picks a branch
 * that casts target to an expected type and then returns it, forwards to another supplier, or
 * performs a side effect and returns Unit. Several kinds yield a ViewModelStoreOwner, either
 * directly or through a chained ThunkFunction, ScreenProvider or FindIdFragmentProvider. A target
 * of the wrong type for its kind fails with ClassCastException when invoked, not when constructed.
 */
package app.identify.method

import C9.v5_2
import J1.i_2
import K0.F_2
import K0.H_2
import K0.Z_2
import K0.y_2
import K1.a_2
import K1.h_2
import L0.E0_2
import L0.E_2
import O3.d_2
import androidx.lifecycle.ViewModelStoreOwner
import app.findid.FindIdFragmentProvider
import app.host.HostFragment
import app.language.LanguageDialogFragment
import app.provider.ScreenProvider
import app.search.SearchHospitalBottomSheet
import app.share.ShareDialogFragment
import app.fragment.BottomSheetFragment
import app.state.BottomSheetState
import app.state.NetworkPair
import jalvitro.mobile.ui.screen.identify.IdentifyWithIamportFragment
import jalvitro.mobile.ui.screen.interest.InterestHomeFragment
import jalvitro.mobile.ui.screen.interest.InterestMyFragment
import jalvitro.mobile.ui.screen.login.find.FindFragment
import w0.o_2

// Shared zero-argument function; [kind] selects which body runs on [target].
class ThunkFunction(
    private val target: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Fixes kind 26; the second argument only selects this overload and is not stored.
     */
    constructor(target: E0_2, ignored: E_2) : this(target, 26)

    /**
     * Needed for kind 21, which casts target to a function type that the runtime cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            0 -> (target as ScreenProvider).invoke() as ViewModelStoreOwner
            1 -> target as IdentifyWithIamportFragment
            // For these kinds the inner ThunkFunction runs first, and its result must be a
            // ViewModelStoreOwner. For example, kind 2 wrapping a kind 1 thunk yields the
            // IdentifyWithIamportFragment, and the cast throws unless that fragment is a
            // ViewModelStoreOwner.
            2, 4, 6, 8, 10, 12, 16, 23, 25 -> (target as ThunkFunction).invoke() as ViewModelStoreOwner
            3 -> target as SearchHospitalBottomSheet
            5 -> target as InterestHomeFragment
            7 -> target as InterestMyFragment
            9 -> target as ShareDialogFragment
            11 -> target as LanguageDialogFragment
            // Hands l an a_2 built from the unsupported-device message and a type string; kind 14
            // does the same with an h_2 built from the message alone.
            13 -> {
                (target as i_2).l(
                    a_2(
                        "Your device doesn't support credential manager",
                        "androidx.credentials.TYPE_CLEAR_CREDENTIAL_UNSUPPORTED_EXCEPTION",
                    ),
                )
                // Returns Unit, so the result of l is discarded.
                Unit
            }
            14 -> {
                (target as d_2).l(
                    h_2(
                        "Your device doesn't support credential manager",
                    ),
                )
                Unit
            }
            15 -> target as HostFragment
            17 -> {
                // Sets q.v_3 on the delegate and, if r is present, its s flag; a null r is
                // skipped.
                val delegate = (target as y_2).v_3
                delegate.q.v_3 = true
                val secondary = delegate.r
                if (secondary != null) {
                    secondary.s = true
                }
                Unit
            }
            18 -> {
                val pass = target as F_2
                val delegate = pass.F
                // In the first pass j is reset, then each child moves i into h, parks i at
                // Int.MAX_VALUE, clears s and turns an l of 2 into 3.
                delegate.j = 0
                val children = delegate.a.o()
                val childCount = children.c
                // The do-while runs only when the count is positive, so an empty child list does
                // nothing.
                if (childCount > 0) {
                    val content = children.a
                    var index = 0
                    do {
                        val child = (content[index] as y_2).v_3.q
                        child.h = child.i
                        // For example, a child with i = 5 leaves this loop with h = 5 and i =
                        // Int.MAX_VALUE.
                        child.i = Int.MAX_VALUE
                        child.s = false
                        if (child.l == 2) {
                            child.l = 3
                        }
                    } while (++index < childCount)
                }
                // The second pass reads each child's t without storing it.
                val delegateAgain = pass.F
                val children2 = delegateAgain.a.o()
                val childCount2 = children2.c
                if (childCount2 > 0) {
                    val content = children2.a
                    var index = 0
                    do {
                        (content[index] as y_2).v_3.q.t.javaClass
                    } while (++index < childCount2)
                }
                // This call runs between the reset and the comparison, so h still holds each
                // child's old i when it is compared with m() below.
                pass.e().Q().g()
                val parent = delegateAgain.a
                val children3 = parent.o()
                val childCount3 = children3.c
                if (childCount3 > 0) {
                    val content = children3.a
                    var index = 0
                    do {
                        val child = content[index] as y_2
                        // Each child whose m() differs from its saved h triggers A() and q() on
                        // the parent, once per such child. When that child's m() is Int.MAX_VALUE,
                        // J() is also called on it.
                        if (child.v_3.q.h != child.m()) {
                            parent.A()
                            parent.q()
                            if (child.m() == Int.MAX_VALUE) {
                                child.v_3.q.J()
                            }
                        }
                    } while (++index < childCount3)
                }
                // The last pass clears t.c on every child, whether or not it changed.
                val children4 = parent.o()
                val childCount4 = children4.c
                if (childCount4 > 0) {
                    val content = children4.a
                    var index = 0
                    do {
                        (content[index] as y_2).v_3.q.t.c = false
                    } while (++index < childCount4)
                }
                Unit
            }
            19 -> {
                (target as H_2).let {
                    // Passes s to o on the object that a() returns.
                    it.a().o(it.s)
                }
                Unit
            }
            // Calls p0 only when n is non-null.
            20 -> {
                (target as Z_2).n?.p0()
                Unit
            }
            21 -> {
                // Lets the target function fill the shared Z_2.E, then stores in v an o_2 built
                // from v5_2.a(0L, s), using the s the function left.
                val scope = Z_2.E
                (target as (Any?) -> Any?).invoke(scope)
                val shape = scope.p
                val size = scope.s
                shape.javaClass
                scope.v = o_2(v5_2.a(0L, size))
                Unit
            }
            22 -> target as BottomSheetFragment
            24 -> target as FindFragment
            // Only checks that target is an E0_2; this is the kind the secondary constructor
            // chooses.
            26 -> {
                (target as E0_2).javaClass
                Unit
            }
            // Kinds 27 and 28 both forward to the FindIdFragmentProvider. Any other kind,
            // including negative ones, falls to the else branch and needs a BottomSheetState.
            27, 28 -> (target as FindIdFragmentProvider).invoke() as ViewModelStoreOwner
            else -> (target as BottomSheetState).run { NetworkPair(first, second) }
        }
}
