/*
 * Zero-argument function whose invoke dispatches on the index fixed at construction and treats
 * source as a different type in each case. Most odd indices cast source to a fragment class and
 * return it, and most even indices from 2 on call source's invoke as another RootFragmentProvider,
 * so providers chain. The remaining cases run side effects or build a grouped result. A source of
 * the wrong type for its index throws ClassCastException.
 */
package reservation

import C9.r6_2
import W.z_2
import Ve.B_2
import app.render.core.J_2
import app.render.core.K_2
import app.render.core.T_2
import app.render.core.a0_2
import app.render.core.i0_2
import app.render.core.o0_2
import zg.l
import zg.m_2
import androidx.fragment.app.FragmentActivity
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.root.LoginRootFragment
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment
import jalvitro.mobile.ui.screen.reservation.ReservationMobileSucessFragment
import jalvitro.mobile.ui.screen.reservation.ReservationPhoneFragment
import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import jalvitro.mobile.ui.screen.review.my.MyReviewFragment
import jalvitro.mobile.ui.screen.review.receipt.LanleVexFragment
import jalvitro.mobile.ui.screen.review.receipt.ReceiptWriteFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import jalvitro.mobile.ui.screen.search.SearchFragment
import jalvitro.mobile.ui.screen.ixvinix.auth.IxviNixAuthFragment
import kotlin.coroutines.resume

class RootFragmentProvider(private val source: Any, private val index: Int) : () -> Any?
{
    override fun invoke(): Any? {
        // Any index outside 0..28, negatives included, falls to the else branch and casts source
        // to IxviNixAuthFragment.
        return when (index) {
            0 -> (source as () -> Any?).invoke()
            1 -> source as ReservationMobileFragment
            2 -> (source as RootFragmentProvider).invoke()
            3 -> source as ReservationMobileSucessFragment
            4 -> (source as RootFragmentProvider).invoke()
            5 -> source as ReservationPhoneFragment
            6 -> (source as RootFragmentProvider).invoke()
            7 -> {
                (source as FragmentActivity).reportFullyDrawn()
                Unit
            }

            8 -> {
                (source as e.z_2).d()
                Unit
            }

            9 -> source as ReviewDetailFragment
            10 -> (source as RootFragmentProvider).invoke()
            11 -> {
                val holder = source as a0_2
                var value: Any?
                val grouped = z_2(holder.a.size)
                val entries = holder.a
                var i = 0
                val size = entries.size
                while (i < size) {
                    val entry = entries[i] as K_2
                    value = entry
                    val objectKey = entry.b
                    val intKey = entry.a
                    // Each entry of holder.a, taken in order, is keyed by J_2(a, b) when its b is
                    // non-null, otherwise by a alone.
                    val joinedKey: Any = if (objectKey != null) J_2(intKey, entry.b) else intKey
                    val slot = grouped.d(joinedKey)
                    // A negative slot is read as an absent key, and slot.inv() gives its insertion
                    // index: slot -3 inserts at index 2.
                    val inserting = if (slot < 0) 1 else 0
                    val current: Any? = if (inserting != 0) null else grouped.c[slot]
                    if (current != null) {
                        // The first entry for a key is stored as itself. A later one is appended
                        // when the stored value is already a MutableList; otherwise the stored
                        // value and the new entry go to B_2.l and its result is stored.
                        value = if (current is MutableList<*>) {
                            val list = current as MutableList<Any?>
                            list.add(value)
                            list
                        } else {
                            B_2.l(current, value)
                        }
                    }
                    if (inserting != 0) {
                        val insertAt = slot.inv()
                        // Keys go to grouped.b and values to grouped.c at the same index, keeping
                        // the two arrays aligned.
                        grouped.b[insertAt] = joinedKey
                        grouped.c[insertAt] = value
                    } else {
                        grouped.c[slot] = value
                    }
                    i++
                }
                T_2(grouped)
            }

            12 -> {
                val recomposer = source as o0_2
                var awaiter: l<*>? = null
                // The awaiter is taken from recomposer.e() and the state is checked under the same
                // lock on recomposer.c.
                synchronized(recomposer.c) {
                    awaiter = recomposer.e()
                    // Throws while the state in recomposer.s compares at or below ShuttingDown;
                    // the awaiter taken just before is then never resumed.
                    if ((recomposer.s.value as i0_2).compareTo(i0_2.ShuttingDown) <= 0) {
                        throw r6_2.a(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.e
                        )
                    }
                }
                // Resuming happens after the lock on recomposer.c is released; a null result from
                // e() skips it.
                if (awaiter != null) {
                    (awaiter as m_2<Unit>).resume(Unit)
                }
                Unit
            }

            13 -> source as MyReviewFragment
            14 -> (source as RootFragmentProvider).invoke()
            15 -> source as LanleVexFragment
            16 -> (source as RootFragmentProvider).invoke()
            17 -> source as ReceiptWriteFragment
            18 -> (source as RootFragmentProvider).invoke()
            19 -> source as WriteReviewFragment
            20 -> (source as RootFragmentProvider).invoke()
            21 -> source as SearchFragment
            22 -> (source as RootFragmentProvider).invoke()
            23 -> source as ExploreRootFragment
            24 -> (source as RootFragmentProvider).invoke()
            25 -> source as LoginRootFragment
            26 -> (source as RootFragmentProvider).invoke()
            27 -> source as MainRootFragment
            28 -> (source as RootFragmentProvider).invoke()
            else -> source as IxviNixAuthFragment
        }
    }
}
