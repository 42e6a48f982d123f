/*
 * Runs one of several zero-argument bodies chosen by switchIndex, using receiver and lazyOwner as
 * that body's inputs. Most indexes look up a ViewModelProvider factory. They force the LazyValue
 * in lazyOwner, return its default factory when it offers one, and otherwise return the factory of
 * the screen held in receiver. Index 18 walks a LayoutNode's modifier chain and calls draw on
 * matching nodes, 19 places a measured child with a position, z-index and optional layer block, 20
 * hands a lookahead delegate to a stored callback, and 23 forwards a key event. Each call reads
 * only the three constructor values, and every branch casts them to the types it needs, so a wrong
 * pairing fails at the cast.
 */
package app.provider

import android.view.KeyEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.bottomsheet.InfoBottomSheetFragment
import app.util.list.MutableNodeVector
import content.ContentFragment
import androidx.compose.ui.graphics.drawscope.DrawScope
import fragment.ScreenFragment
import app.compat.OffsetMath
import jalvitro.mobile.ui.screen.developer.htmltext.DeveloperHtmlTextViewFragment
import jalvitro.mobile.ui.screen.developer.radarchart.DevRadarChartFragment
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.home.MyFragment
import jalvitro.mobile.ui.screen.home.ReviewFragment
import jalvitro.mobile.ui.screen.identify.IdentifyWithIamportFragment
import jalvitro.mobile.ui.screen.interest.InterestHomeFragment
import jalvitro.mobile.ui.screen.interest.InterestMyFragment
import jalvitro.mobile.ui.screen.login.find.FindFragment
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import hospitalmap.HospitalMapBottomsheetFragment
import app.language.LanguageDialogFragment
import androidx.compose.ui.layout.Placeable.PlacementScope
import lazyvalue.LazyValue
import app.listsheet.ListBottomSheetFragment
import app.login.LoginBottomSheet
import modifier.ModifierNode
import node.CallbackHolder
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import node.HeadNode
import node.LayerPlacementData
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LookaheadDelegate
import node.NodeUtils
import node.PlaceableHolder
import node.ScopeWrapper
import app.ui.host.ComposeViewHost
import app.search.SearchHospitalBottomSheet
import app.share.ShareDialogFragment
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.Lambda

/** Function0 body shared by several call sites; [switchIndex] selects which one runs. */
class ViewModelFactoryLambda(
    val switchIndex: Int,
    val receiver: Any?,
    val lazyOwner: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns a factory for the factory branches, the key-event result for index 23, and Unit for
     * 18, 19 and 20. An index not listed falls into the last branch, so a negative or too-large
     * switchIndex becomes a HospitalMapFragment factory lookup rather than an error.
     */
    override fun invoke(): Any? {
        // receiver and lazyOwner are read once here, and each branch gives them its own meaning.
        // For example, they are a screen and a LazyValue in the factory branches, but a LayoutNode
        // and a draw source in branch 18.
        val v = receiver
        val u = lazyOwner
        // Every branch returns directly and no code is shared after the when, so each index is
        // self-contained.
        when (switchIndex) {
            // Callers pick a body by its number, so renumbering an existing index would make
            // callers that pass it run a different body.
            0 -> {
                // Reading value forces the lazy owner. The cast throws if lazyOwner is null or not
                // a LazyValue, so this branch needs a LazyValue whatever the owner's type.
                val owner = (u as LazyValue<*>).value
                // The safe cast gives null when the owner does not implement
                // HasDefaultViewModelProviderFactory, and the safe call then gives null too, so
                // both cases reach the fallback below.
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                // A factory supplied by the owner takes priority over the screen's own.
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                // For the fallback, receiver must be a BottomSheetFragment or the cast throws
                // ClassCastException. The same owner-first, screen-second order repeats in every
                // factory branch, differing only in the type receiver is cast to.
                return (v as BottomSheetFragment).defaultViewModelProviderFactory
            }

            1 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as InfoBottomSheetFragment).defaultViewModelProviderFactory
            }

            2 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as DeveloperHtmlTextViewFragment).defaultViewModelProviderFactory
            }

            3 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ListBottomSheetFragment).defaultViewModelProviderFactory
            }

            // Like indexes 0 to 3, this branch forces the lazy owner before anything else, so a
            // failure inside that LazyValue surfaces here and no fallback is tried.
            4 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as DevRadarChartFragment).defaultViewModelProviderFactory
            }

            5 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as LoginBottomSheet).defaultViewModelProviderFactory
            }

            6 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as HospitalMapBottomsheetFragment).defaultViewModelProviderFactory
            }

            7 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ExploreThemeDetailFragment).defaultViewModelProviderFactory
            }

            8 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as HomeFragment).defaultViewModelProviderFactory
            }

            9 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as MyFragment).defaultViewModelProviderFactory
            }

            10 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ReviewFragment).defaultViewModelProviderFactory
            }

            11 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as IdentifyWithIamportFragment).defaultViewModelProviderFactory
            }

            12 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as SearchHospitalBottomSheet).defaultViewModelProviderFactory
            }

            13 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as InterestHomeFragment).defaultViewModelProviderFactory
            }

            14 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as InterestMyFragment).defaultViewModelProviderFactory
            }

            15 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ShareDialogFragment).defaultViewModelProviderFactory
            }

            16 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as LanguageDialogFragment).defaultViewModelProviderFactory
            }

            // Index 17 is the last factory branch before the layout bodies. Its fallback type
            // ScreenFragment must match what the caller stored in receiver.
            17 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ScreenFragment).defaultViewModelProviderFactory
            }

            18 -> {
                // Index 18 treats receiver as a LayoutNode and scans its modifier chain for nodes
                // whose kindSet has the mask 8. Each DrawModifierNode found draws into the
                // DrawScope taken from lazyOwner.
                val nodes = (v as LayoutNode).nodes
                // If the tail's aggregateChildKindSet lacks the mask, the walk is skipped and the
                // branch returns Unit.
                if (((nodes.tail as ModifierNode).aggregateChildKindSet and 8) != 0) {
                    // The outer walk starts at the head and follows child links until it reaches
                    // null.
                    var node: ModifierNode? = nodes.head as HeadNode
                    while (node != null) {
                        // Only nodes whose own kindSet has the mask are expanded; the rest are
                        // passed over.
                        if ((node.kindSet and 8) != 0) {
                            // current is the node being handled and stack holds nodes still
                            // pending. stack is only allocated once a node has more than one
                            // matching delegate.
                            var current: ModifierNode? = node
                            var stack: MutableNodeVector? = null
                            while (current != null) {
                                // A DrawModifierNode draws and is not searched for delegates, even
                                // if it also delegates. The else branch only applies to
                                // DelegatingNodes that are not draw nodes.
                                if (current is DrawModifierNode) {
                                    current.draw((u as D_2).a as DrawScope)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // Counts delegates that carry the mask. The first becomes
                                    // current directly; from the second on, the first (if still
                                    // held) and each later match go onto the stack.
                                    var count = 0
                                    var delegate: ModifierNode? = current.delegate
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                // The vector is created with a 16-slot array on the
                                                // second match, so chains with at most one match per
                                                // node never allocate it.
                                                if (stack == null) stack = MutableNodeVector(
                                                    arrayOfNulls<ModifierNode>(16)
                                                )
                                                // The null check stops the first delegate being
                                                // pushed twice when a third or later match arrives,
                                                // since current was already cleared on the second.
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // With exactly one match, current already points at that
                                    // delegate, so the loop handles it next without touching the
                                    // stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // After a draw, or when there are no matches or several, the next
                                // pending node comes from NodeUtils.pop. The inner loop ends once
                                // that leaves current null.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        // Moves to the next node in the chain only after this node and all its
                        // pending delegates are done.
                        node = node.child
                    }
                }
                // Drawing happens as a side effect, so the branch only returns Unit.
                return Unit
            }

            19 -> {
                // Index 19 places a measured child. receiver supplies the placeable and its layout
                // node; lazyOwner supplies the position, z-index and optional layer block.
                val holder = v as PlaceableHolder
                val lookaheadDelegate = holder.placeable().lookaheadDelegate
                // The lookahead delegate's placementScope is used when one exists. Otherwise the
                // layout node must have an owner, and that owner must be a ComposeViewHost or the
                // cast throws.
                val placementScope: PlacementScope = lookaheadDelegate?.placementScope
                    ?: (NodeUtils.requireOwner(holder.layoutNode) as ComposeViewHost).placementScope
                val layerPlacementData = u as LayerPlacementData
                val layerBlock = layerPlacementData.layerBlock
                // Both branches run the same steps; they differ only in passing the layer block or
                // null to placeAt.
                if (layerBlock == null) {
                    val placeable = holder.placeable()
                    val position = layerPlacementData.position
                    val zIndex = layerPlacementData.zIndex
                    // handlePlacement receives the scope and placeable before placeAt is called,
                    // and that order is kept in both branches.
                    PlacementScope.handlePlacement(placementScope, placeable)
                    // The final offset is the requested position combined with the placeable's
                    // apparentOffset through OffsetMath.add.
                    placeable.placeAt(OffsetMath.add(position, placeable.apparentOffset), zIndex, null)
                } else {
                    val placeable = holder.placeable()
                    val position = layerPlacementData.position
                    val zIndex = layerPlacementData.zIndex
                    PlacementScope.handlePlacement(placementScope, placeable)
                    placeable.placeAt(OffsetMath.add(position, placeable.apparentOffset), zIndex, layerBlock)
                }
                return Unit
            }

            20 -> {
                // Index 20 reads the current callback from the holder's callbackState. When none
                // is set, nothing is invoked and the branch still returns Unit.
                val callback = (v as CallbackHolder).callbackState.current()
                if (callback != null) {
                    // The callback gets the lookahead delegate from lazyOwner wrapped in a new
                    // ScopeWrapper on every call, so no wrapper is shared between calls.
                    callback.invoke(ScopeWrapper(u as LookaheadDelegate))
                }
                return Unit
            }

            21 -> {
                // The factory lookup resumes here; indexes 21, 22 and 24 to 28 follow the same
                // owner-first order as 0 to 17.
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ContentFragment).defaultViewModelProviderFactory
            }

            22 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as FindFragment).defaultViewModelProviderFactory
            }

            23 -> {
                // Index 23 passes receiver as the host and lazyOwner as the KeyEvent to
                // handleKeyEvent and returns its result unchanged, so this is the only non-factory
                // branch with a meaningful return value.
                return ComposeViewHost.handleKeyEvent(v as ComposeViewHost, u as KeyEvent)
            }

            24 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as ResetPwFragment).defaultViewModelProviderFactory
            }

            25 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as InputIdFragment).defaultViewModelProviderFactory
            }

            26 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as InputPhoneNumFragment).defaultViewModelProviderFactory
            }

            27 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as InputPwFragment).defaultViewModelProviderFactory
            }

            28 -> {
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as TermsFragment).defaultViewModelProviderFactory
            }

            else -> {
                // Reached for any index not matched above, including negatives and numbers above
                // 28. receiver must then be a HospitalMapFragment for the fallback cast to
                // succeed.
                val owner = (u as LazyValue<*>).value
                val defaultViewModelProviderFactory =
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory
                }
                return (v as HospitalMapFragment).defaultViewModelProviderFactory
            }
        }
    }
}
