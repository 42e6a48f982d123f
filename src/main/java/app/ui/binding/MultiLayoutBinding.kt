/*
 * Binds layouts 0 to 14 through one data-binding class, and layoutId picks the branch taken in
 * every method. The constructor maps each layout's tagged views into four generic slots plus
 * rootView, and setVariable stores the bound item in whichever slot that layout leaves free.
 * setVariable, onFieldChange and invalidateAll record work as bits in dirtyFlags under
 * synchronized(this) and then ask for a rebind. executeBindings takes and clears those bits and
 * touches only the views each bit covers, registering observed StateFlow or LiveData fields as it
 * reads them. User input comes back through the listener held in listenerBinding into handleClick,
 * onCheckedChanged or onSwipeRefresh, which call callbacks on the bound item.
 */
package app.ui.binding

import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.databinding.ViewDataBindingKtx as s_2
import androidx.lifecycle.LiveData as P_2
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import badge.BadgeCard
import badge.BadgeStyle
import app.ui.cells.BankCell as BankItem
import app.binding.adapters.setIconRes; import app.binding.adapters.setImageRes
import bindingadapter.RecyclerBindings
import app.binding.adapters.setActive; import app.binding.adapters.setCardPadding; import app.binding.adapters.setHeight; import app.binding.adapters.setOnClick; import app.binding.adapters.setPaddingModel; import app.binding.adapters.setVisible; import app.binding.adapters.setupRefresh
import app.callback.OnCheckedChangeListener as CheckedChangeHandler
import app.callback.CheckedChangeListener
import callback.ClickHandler
import callback.ClickListener
import app.callback.OnSwipeRefreshListener as RefreshHandler
import app.callback.RefreshListener
import category.CategorySection
import app.collections.CollectionUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import datetime.DateFormats
import decoration.SpacingDecorations
import kotlinx.coroutines.flow.StateFlow
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.NotificationTemplate
import jalvitro.mobile.domain.model.template.TvTemplate
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel
import jalvitro.mobile.domain.model.ui.notification.NotificationContent
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.ui.bottomsheet.bank.BankModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.EmptyLoginCard
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.component.explore.RankingFragmentCard
import jalvitro.mobile.ui.component.my.MyNotificationCard
import jalvitro.mobile.ui.component.review.ReviewCategoryCell
import jalvitro.mobile.ui.screen.developer.scorebar.ScoreSeekBar
import app.image.ImageLoader
import listbinding.ListBindings
import app.list.ItemListController as ListState
import app.list.DiffListManager as Submittable
import option.OptionItem
import option.SwitchOptionItem
import ranking.RankingCallback
import app.explore.ExploreViewModel as RankingViewModel
import app.analyses.SkinConditionConfig as GaugeStyle
import ixvinix.epoxy.SkinConditionBarCell as SkinConditionItem
import skinlogcard.IxviNixCard
import status.StatusItem
import app.binding.adapters.setChecked
import textbinding.TextBindings
import app.core.bindText
import tvcard.TvCell
import tvcard.TvSection
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.ranges.IntRange

// One binding class shared by several small layouts; layoutId selects the layout variant.
class MultiLayoutBinding : p_2, ClickHandler, CheckedChangeHandler, RefreshHandler {
    /**
     * Read by every method to choose its branch. The mapping constructor turns any value outside 1
     * to 14 into 0, but the view-taking constructor stores whatever it is given.
     */
    @JvmField
    var layoutId: Int = 0

    /**
     * These four slots hold views or the bound item depending on layoutId. Every method casts them
     * to that layout's types, so the constructor, M(), onClick() and executeBindings() must agree on what each
     * slot holds.
     */
    @JvmField
    var primaryField: Any? = null

    /**
     * The bound item lives here in layouts 6 (BankItem), 7 (OptionItem), 8 (SwitchOptionItem), 10
     * (ReviewCategoryCell) and 14 (ListBottomSheetItem). In the other layouts it holds a view.
     */
    @JvmField
    var secondaryField: Any? = null

    /**
     * Holds the StatusItem in layout 9 and the boxed position in layout 10. In the other layouts
     * it holds a text view or the SwipeRefreshLayout.
     */
    @JvmField
    var tertiaryField: Any? = null

    /**
     * Holds the bound item in layouts 1, 3, 4, 5, 11, 12 and 13. In layouts 0, 2, 6, 7, 8, 9, 10
     * and 14 it holds a view, or nothing if that layout never maps one here.
     */
    @JvmField
    var quaternaryField: Any? = null

    /**
     * Pending-rebind bits, always read and written under synchronized(this). Per layout they
     * combine the variable bits from M(), the observed-field bits from A(), and the initial bit
     * from invalidateAll().
     */
    @JvmField
    var dirtyFlags: Long = 0L

    /**
     * Usually the layout's root container, but not always. In layouts 0, 2, 6, 9, 10, 11 and 13 it
     * is a specific child: an explanation or action text, the selected-check image, a label, the
     * card, or the app bar.
     */
    @JvmField
    var rootView: View? = null

    /**
     * Holds the single listener object the views call back into: a ClickListener in most layouts,
     * a CheckedChangeListener in layout 8 and a RefreshListener in layout 13. In layout 0 it holds
     * the SkinConditionItem variable instead, because that layout creates no listener.
     */
    @JvmField
    var listenerBinding: Any? = null

    /**
     * Builds a binding with no observed fields from three views the caller has already found.
     * dirtyFlags stays 0 and invalidateAll() is never called, so nothing is bound until a variable is set.
     * listenerBinding stays null.
     */
    constructor(
        component: DataBindingComponent?,
        view: View,
        primaryView: View,
        secondaryView: View,
        tertiaryView: TextView,
        layoutId: Int,
    ) : super( component, view,0) {
        // Unlike the mapping constructor, this one keeps layoutId as given, so an unknown value
        // falls into every method's else branch without being turned into 0.
        this.layoutId = layoutId
        primaryField = primaryView
        secondaryField = secondaryView
        tertiaryField = tertiaryView
    }

    /**
     * mapBindings collects exactly bindingCount(layoutId) views from the inflated hierarchy into
     * an array. The private constructor then reads that array by fixed index, so the count must
     * cover the highest index each branch reads.
     */
    constructor(component: DataBindingComponent?, view: View, layoutId: Int) :
        this(component, view, layoutId, p_2.mapBindings(component, view, bindingCount(layoutId), null, null))

    /**
     * The superclass receives localFieldCount(layoutId), which sizes the observed-field table.
     * Every observed field id that executeBindings registers for this layout must be below that
     * count.
     */
    private constructor(component: DataBindingComponent?, view: View, layoutId: Int, bindings: Array<out Any?>) :
        super(component, view, localFieldCount(layoutId)) {
        this.layoutId = layoutId
        // Each branch follows the same order: cast array entries into slots, clear their tags,
        // attach the binding to the root, build the listener, then call invalidateAll. The casts
        // throw ClassCastException if the inflated layout does not match the expected view types.
        when (layoutId) {
            1 -> {
                tertiaryField = bindings[1] as AppCompatTextView
                primaryField = bindings[2] as RecyclerView
                secondaryField = bindings[3] as RecyclerView
                // Sets every bit first; invalidateAll() below replaces them with the layout's single initial
                // bit.
                dirtyFlags = -1L
                (tertiaryField as AppCompatTextView).tag = null
                // Clearing the tag on each mapped view removes the marker tags that mapBindings
                // used to find them, so they are not read again as binding tags.
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                (primaryField as RecyclerView).tag = null
                (secondaryField as RecyclerView).tag = null
                // Attaches this binding to the root view so the root can be resolved back to its
                // binding.
                setRootTag(view)
                // The listener forwards clicks to handleClick with id 1. handleClick ignores that
                // id and picks its branch by layoutId alone.
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            2 -> {
                // Layout 2 maps the description to tertiaryField and the title to quaternaryField.
                // primaryField stays free for the EmptyLoginCard variable.
                tertiaryField = bindings[2] as AppCompatTextView
                quaternaryField = bindings[1] as AppCompatTextView
                dirtyFlags = -1L
                val layout: View = bindings[0] as ConstraintLayout
                secondaryField = layout
                layout.tag = null
                // In layout 2, rootView is the action text view. The layout root goes into
                // secondaryField, where executeBindings() sets its height.
                rootView = bindings[3] as AppCompatTextView
                rootView?.tag = null
                (tertiaryField as AppCompatTextView).tag = null
                (quaternaryField as AppCompatTextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            3 -> {
                // Layout 3 maps the image to primaryField, the tag line to secondaryField and the
                // subject to tertiaryField. quaternaryField is left for the TvCell.
                primaryField = bindings[1] as ImageView
                secondaryField = bindings[3] as TextView
                tertiaryField = bindings[2] as TextView
                dirtyFlags = -1L
                (primaryField as ImageView).tag = null
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                (secondaryField as TextView).tag = null
                (tertiaryField as TextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            4 -> {
                // Layout 4 maps the "more" icon to primaryField, the list to secondaryField and
                // the title to tertiaryField. quaternaryField is left for the TvSection.
                primaryField = bindings[2] as ImageView
                secondaryField = bindings[3] as RecyclerView
                tertiaryField = bindings[1] as TextView
                dirtyFlags = -1L
                (primaryField as ImageView).tag = null
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                (secondaryField as RecyclerView).tag = null
                (tertiaryField as TextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            5 -> {
                // Layout 5 maps the content text to primaryField, the title to secondaryField and
                // the timestamp to tertiaryField. The clickable LinearLayout root goes into
                // rootView.
                primaryField = bindings[2] as TextView
                secondaryField = bindings[1] as TextView
                tertiaryField = bindings[3] as TextView
                dirtyFlags = -1L
                rootView = bindings[0] as LinearLayout
                rootView?.tag = null
                (primaryField as TextView).tag = null
                (secondaryField as TextView).tag = null
                (tertiaryField as TextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            6 -> {
                // Layout 6 maps the logo to primaryField and the name to tertiaryField. The
                // clickable root goes into quaternaryField, and the selected-check image goes into
                // rootView, so secondaryField stays free for the BankItem.
                primaryField = bindings[1] as AppCompatImageView
                tertiaryField = bindings[2] as AppCompatTextView
                dirtyFlags = -1L
                val layout: View = bindings[0] as ConstraintLayout
                quaternaryField = layout
                layout.tag = null
                rootView = bindings[3] as AppCompatImageView
                rootView?.tag = null
                (primaryField as AppCompatImageView).tag = null
                (tertiaryField as AppCompatTextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            7 -> {
                // Layout 7 maps the icon to primaryField, the description to tertiaryField and the
                // title to quaternaryField. secondaryField is left for the OptionItem.
                primaryField = bindings[3] as AppCompatImageView
                tertiaryField = bindings[2] as AppCompatTextView
                quaternaryField = bindings[1] as AppCompatTextView
                dirtyFlags = -1L
                (primaryField as AppCompatImageView).tag = null
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                (tertiaryField as AppCompatTextView).tag = null
                (quaternaryField as AppCompatTextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            8 -> {
                // Layout 8 keeps the switch in primaryField, and setVariable writes the
                // SwitchOptionItem into secondaryField. This layout gets a CheckedChangeListener
                // instead of a click listener.
                primaryField = bindings[3] as SwitchCompat
                tertiaryField = bindings[2] as AppCompatTextView
                quaternaryField = bindings[1] as AppCompatTextView
                dirtyFlags = -1L
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                (primaryField as SwitchCompat).tag = null
                (tertiaryField as AppCompatTextView).tag = null
                (quaternaryField as AppCompatTextView).tag = null
                setRootTag(view)
                listenerBinding = CheckedChangeListener(this, 1)
                invalidateAll()
            }
            9 -> {
                // Layout 9 keeps the clickable LinearLayout root in secondaryField, the two status
                // icons in primaryField and quaternaryField, and the label in rootView.
                // tertiaryField stays free for the StatusItem.
                secondaryField = bindings[0] as LinearLayout
                dirtyFlags = -1L
                (secondaryField as LinearLayout).tag = null
                val firstIcon: View = bindings[1] as AppCompatImageView
                primaryField = firstIcon
                firstIcon.tag = null
                val secondIcon: View = bindings[2] as AppCompatImageView
                quaternaryField = secondIcon
                secondIcon.tag = null
                rootView = bindings[3] as TextView
                rootView?.tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            10 -> {
                // In layout 10 the outer FrameLayout only has its tag cleared and is not kept. The
                // inner LinearLayout in quaternaryField is the click target.
                dirtyFlags = -1L
                (bindings[0] as FrameLayout).tag = null
                val layout: View = bindings[1] as LinearLayout
                quaternaryField = layout
                layout.tag = null
                rootView = bindings[2] as TextView
                rootView?.tag = null
                val icon: View = bindings[3] as AppCompatImageView
                primaryField = icon
                icon.tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            11 -> {
                // In layout 11 the outer ConstraintLayout is only untagged. The MaterialCardView
                // in rootView takes clicks and its background colour is set from the badge style.
                secondaryField = bindings[4] as TextView
                tertiaryField = bindings[2] as TextView
                dirtyFlags = -1L
                (secondaryField as TextView).tag = null
                (tertiaryField as TextView).tag = null
                (bindings[0] as ConstraintLayout).tag = null
                rootView = bindings[1] as MaterialCardView
                rootView?.tag = null
                val icon: View = bindings[3] as AppCompatImageView
                primaryField = icon
                icon.tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            12 -> {
                // Layout 12 maps the image list to primaryField, the date to secondaryField and
                // the hospital name to tertiaryField. quaternaryField is left for the IxviNixCard.
                primaryField = bindings[3] as RecyclerView
                secondaryField = bindings[2] as TextView
                tertiaryField = bindings[1] as TextView
                dirtyFlags = -1L
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                (primaryField as RecyclerView).tag = null
                (secondaryField as TextView).tag = null
                (tertiaryField as TextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            13 -> {
                // Layout 13 maps the category list to primaryField, the ranking list to
                // secondaryField and the refresh container to tertiaryField. quaternaryField is
                // left for the RankingFragmentCard.
                primaryField = bindings[2] as RecyclerView
                secondaryField = bindings[4] as RecyclerView
                tertiaryField = bindings[3] as SwipeRefreshLayout
                dirtyFlags = -1L
                (bindings[0] as CoordinatorLayout).tag = null
                // In layout 13, rootView is the AppBarLayout, which executeBindings() expands or collapses from
                // the scroll position.
                rootView = bindings[1] as AppBarLayout
                rootView?.tag = null
                (primaryField as RecyclerView).tag = null
                (secondaryField as RecyclerView).tag = null
                (tertiaryField as SwipeRefreshLayout).tag = null
                setRootTag(view)
                // The RefreshListener routes pull-to-refresh gestures into onSwipeRefresh.
                listenerBinding = RefreshListener(this, 1)
                invalidateAll()
            }
            14 -> {
                // Layout 14 maps the title to tertiaryField, the description to quaternaryField
                // and the check icon to primaryField. Its other methods take the else branches,
                // with secondaryField left for the ListBottomSheetItem.
                tertiaryField = bindings[1] as AppCompatTextView
                dirtyFlags = -1L
                rootView = bindings[0] as ConstraintLayout
                rootView?.tag = null
                val description: View = bindings[2] as AppCompatTextView
                quaternaryField = description
                description.tag = null
                val icon: View = bindings[3] as AppCompatImageView
                primaryField = icon
                icon.tag = null
                (tertiaryField as AppCompatTextView).tag = null
                setRootTag(view)
                listenerBinding = ClickListener(this, 1)
                invalidateAll()
            }
            else -> {
                // The default mapping places the gauge image, score bar, gauge text and label in
                // the four slots, and the explanation text in rootView. This needs six mapped
                // views, indices 0 to 5.
                primaryField = bindings[3] as AppCompatImageView
                secondaryField = bindings[4] as ScoreSeekBar
                tertiaryField = bindings[2] as AppCompatTextView
                quaternaryField = bindings[1] as AppCompatTextView
                // Any layoutId not matched above, including 0, gets the six-view mapping and is
                // stored as 0. From then on A(), M(), executeBindings(), onClick() and invalidateAll() all take their
                // layout-0 or else branches.
                this.layoutId = 0
                dirtyFlags = -1L
                (primaryField as AppCompatImageView).tag = null
                (bindings[0] as ConstraintLayout).tag = null
                rootView = bindings[5] as AppCompatTextView
                rootView?.tag = null
                (secondaryField as ScoreSeekBar).tag = null
                (tertiaryField as AppCompatTextView).tag = null
                (quaternaryField as AppCompatTextView).tag = null
                setRootTag(view)
                // No listener is created here, because setVariable for layout 0 stores the bound
                // SkinConditionItem in listenerBinding.
                invalidateAll()
            }
        }
    }

    /**
     * Runs when a registered observable emits. localFieldId is the id the field was registered
     * under in executeBindings. It returns true only after setting that field's bit, and the
     * superclass rebinds only on true.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (layoutId) {
            // In layout 0, field 0 is the gauge StateFlow. In layout 7 it is the option's active
            // StateFlow. Both set bit 1, the lowest bit and the one below their variable bit.
            0, 7 -> {
                var changed = false
                if (localFieldId == 0) {
                    // The cast only checks the type: a non-null emitter of any other type throws
                    // ClassCastException before the bit is set.
                    obj as StateFlow<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 1L
                            changed = true
                        }
                    }
                }
                return changed
            }
            // Layout 5 observes the notification's read state as LiveData. A change sets bit 1, so
            // executeBindings recomputes only the text colours, not the content.
            5 -> {
                var changed = false
                if (localFieldId == 0) {
                    obj as V_2<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            dirtyFlags = dirtyFlags or 1L
                            changed = true
                        }
                    }
                }
                return changed
            }
            // Layout 8 has two observed fields: field 0 (checked) sets bit 1 and field 1 (active)
            // sets bit 2. Any other field id, or a property id other than 0, returns false without
            // touching dirtyFlags.
            8 -> {
                if (localFieldId != 0) {
                    if (localFieldId != 1) {
                        return false
                    }
                    obj as StateFlow<*>?
                    if (fieldId != 0) {
                        return false
                    }
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    obj as StateFlow<*>?
                    if (fieldId != 0) {
                        return false
                    }
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                }
                return true
            }
            // Layout 13 observes refresh as field 0 (bit 1) and scrollPosition as field 1 (bit 2).
            // Both are LiveData, and the shape is the same as layout 8.
            13 -> {
                if (localFieldId != 0) {
                    if (localFieldId != 1) {
                        return false
                    }
                    obj as P_2<*>?
                    if (fieldId != 0) {
                        return false
                    }
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                } else {
                    obj as P_2<*>?
                    if (fieldId != 0) {
                        return false
                    }
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * M() stores a variable only when variableId is the one the current layout accepts: 53 or 38,
     * plus 39 for the position in layout 10. Otherwise it returns false and stores nothing. The
     * value is cast to the layout's item type, so a non-null value of the wrong type throws
     * ClassCastException. Each accepted variable ORs its own bit into dirtyFlags under the lock
     * before notifyPropertyChanged and requestRebind() run.
     */
    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Every branch accepts at most one variable id, except layout 10, which accepts two. A
        // rejected id returns false, so the caller can tell the variable does not belong to this
        // layout.
        when (layoutId) {
            0 -> {
                if (38 == variableId) {
                    // Layout 0 keeps its item in listenerBinding, because the four view slots are
                    // all taken by its six-view mapping.
                    listenerBinding = value as SkinConditionItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(38)
                    requestRebind()
                    return true
                }
                return false
            }
            1 -> {
                if (53 == variableId) {
                    quaternaryField = value as CategorySection?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            2 -> {
                if (38 == variableId) {
                    primaryField = value as EmptyLoginCard?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(38)
                    requestRebind()
                    return true
                }
                return false
            }
            3 -> {
                if (53 == variableId) {
                    quaternaryField = value as TvCell?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            4 -> {
                if (53 == variableId) {
                    quaternaryField = value as TvSection?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            5 -> {
                if (38 == variableId) {
                    // In layout 5 the variable takes bit 2 because bit 1 belongs to the observed
                    // read-state LiveData.
                    quaternaryField = value as MyNotificationCard?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(38)
                    requestRebind()
                    return true
                }
                return false
            }
            6 -> {
                if (53 == variableId) {
                    secondaryField = value as BankItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            7 -> {
                if (53 == variableId) {
                    secondaryField = value as OptionItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            8 -> {
                if (53 == variableId) {
                    secondaryField = value as SwitchOptionItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            9 -> {
                if (53 == variableId) {
                    tertiaryField = value as StatusItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            10 -> {
                if (38 == variableId) {
                    secondaryField = value as ReviewCategoryCell?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(38)
                    requestRebind()
                } else {
                    if (39 != variableId) {
                        return false
                    }
                    // The position is carried into onClick() alongside the cell. It sets bit 2,
                    // but executeBindings() checks only bits 1 and 4 for this layout, so changing the position
                    // alone rebinds no view.
                    tertiaryField = value as Int?
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    notifyPropertyChanged(39)
                    requestRebind()
                }
                // Layout 10 returns true for both accepted ids. A storing branch never falls
                // through to return false.
                return true
            }
            11 -> {
                if (53 == variableId) {
                    quaternaryField = value as BadgeCard?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            12 -> {
                if (38 == variableId) {
                    quaternaryField = value as IxviNixCard?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(38)
                    requestRebind()
                    return true
                }
                return false
            }
            13 -> {
                if (53 == variableId) {
                    quaternaryField = value as RankingFragmentCard?
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    notifyPropertyChanged(53)
                    requestRebind()
                    return true
                }
                return false
            }
            else -> {
                // Layout 14, and any unknown id kept by the view-taking constructor, reach this
                // branch and bind a ListBottomSheetItem.
                if (38 == variableId) {
                    secondaryField = value as ListBottomSheetItem?
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    notifyPropertyChanged(38)
                    requestRebind()
                    return true
                }
                return false
            }
        }
    }

    /**
     * Reached from the RefreshListener built for layout 13. A missing card or view model makes the
     * gesture do nothing here, and the spinner is driven only by the card's refresh LiveData in
     * executeBindings.
     */
    override fun onSwipeRefresh() {
        val card = quaternaryField as RankingFragmentCard?
        if (card != null) {
            val viewModel = card.viewModel
            if (viewModel != null) {
                viewModel.loadByExplorerType(ExplorerType.RANKING)
            }
        }
    }

    // Listeners and Handlers
    override fun handleClick(index: Int, view: View?) {
        // index is ignored, because each layout builds its listener with the single id 1. Every
        // branch returns quietly when its item is null, and a missing optional callback is skipped
        // by the safe call.
        when (layoutId) {
            1 -> {
                // onClick is invoked without a null check, so for CategorySection it is a non-null
                // property and passes the section itself.
                val section = (quaternaryField as CategorySection?) ?: return
                section.onClick.invoke(section)
            }
            2 -> {
                val card = (primaryField as EmptyLoginCard?) ?: return
                card.actionOnClick?.invoke()
            }
            3 -> {
                val cell = (quaternaryField as TvCell?) ?: return
                // Passes the cell's template rather than the cell, so the callback receives only
                // the data item.
                cell.onClick?.invoke(cell.template)
            }
            4 -> {
                val section = (quaternaryField as TvSection?) ?: return
                section.onMoreClick?.invoke()
            }
            5 -> {
                val card = (quaternaryField as MyNotificationCard?) ?: return
                card.onClick?.invoke(card)
            }
            6 -> {
                val bankItem = (secondaryField as BankItem?) ?: return
                // Passes the BankModel inside the item, not the item wrapper.
                bankItem.onClick.invoke(bankItem.bank)
            }
            7 -> {
                val option = (secondaryField as OptionItem?) ?: return
                option.onClick?.invoke(option)
            }
            9 -> {
                val status = (tertiaryField as StatusItem?) ?: return
                // This is the only branch that forwards the clicked view, together with the status
                // item.
                status.onClick.invoke(view, status)
            }
            10 -> {
                val cell = secondaryField as ReviewCategoryCell?
                val position = tertiaryField as Int?
                if (cell != null) {
                    val onClick = cell.onClick
                    if (onClick != null) {
                        // A null position is unboxed to 0. For example, a cell clicked before any
                        // position is set reports position 0.
                        onClick.invoke(p_2.safeUnbox(position), cell)
                    }
                }
            }
            11 -> {
                val badge = (quaternaryField as BadgeCard?) ?: return
                badge.onClick.invoke()
            }
            12 -> {
                val logCard = (quaternaryField as IxviNixCard?) ?: return
                logCard.onClick.invoke(logCard.log)
            }
            else -> {
                // Used by layout 14. It reads secondaryField, which holds the ListBottomSheetItem
                // there.
                val sheetItem = (secondaryField as ListBottomSheetItem?) ?: return
                sheetItem.onClick?.invoke(sheetItem)
            }
        }
    }

    /**
     * Only layout 8 builds a CheckedChangeListener, so this always reads the SwitchOptionItem
     * slot. It forwards the switch's new state, not the item's stored checked flow.
     */
    override fun onCheckedChanged(index: Int, button: CompoundButton?, checked: Boolean) {
        val option = (secondaryField as SwitchOptionItem?) ?: return
        option.onCheckedChange?.invoke(option, checked)
    }

    /**
     * executeBindings() rebinds only the views whose bits are set. Each branch reads the item from the slot M()
     * writes to, and falls back to null, 0 or false when it is missing.
     */
    public override fun executeBindings() {
        // dirty bits recorded when a notification has been read
        val readColorFlags = 40L
        // Holds a colour resource id that layout 5 uses for unread content text. The read state
        // replaces it with another id before use.
        var contentColorRes = 2131100684
        // These locals are declared once and shared by the branches, and some are only assigned on
        // one path. Where they stay null, that null is what gets bound.
        var padding: CardPadding? = null
        var iconRes: Int? = null
        var link: HyperLinkItem? = null
        var paddingModel: CardPaddingModel? = null
        var items: List<*>? = null
        var gaugeStyle: GaugeStyle? = null
        var formatResources: FormatResources? = null
        val noValue: Boolean? = null
        var text: String? = null
        var dirty: Long
        // Copying and zeroing dirtyFlags in one locked step means a change arriving during this
        // pass sets fresh bits, so it is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        // In each branch, a bit test decides both which values to read and which views to write. A
        // read and its write use the same mask, so nothing computed is left unbound.
        when (layoutId) {
            0 -> {
                // The bound item for layout 0 comes from listenerBinding, where setVariable stores
                // it.
                val conditionItem = listenerBinding as SkinConditionItem?
                val gaugeDirty = dirty and 7L
                var labelRes: Int
                var score: Int
                var textColorRes: Int
                var imageRes: Int
                var textRes: Int
                if (gaugeDirty != 0L) {
                    // Explanation, score and label change only with a new item (bit 2) or the
                    // initial pass (bit 4). A gauge emission on bit 1 alone resets them to null or
                    // 0 here, but they are not written below.
                    if ((dirty and 6L) != 0L) {
                        val condition: SkinConditionUiModel? = conditionItem?.condition
                        if (condition != null) {
                            labelRes = condition.labelRes
                            text = condition.explanation
                            score = condition.score
                        } else {
                            text = null
                            score = 0
                            labelRes = 0
                        }
                    } else {
                        text = null
                        score = 0
                        labelRes = 0
                    }
                    val gauge = conditionItem?.gauge
                    textColorRes = 0
                    // Registering the gauge as observed field 0 makes its later emissions call
                    // onFieldChange with localFieldId 0, which sets bit 1. Passing null drops any
                    // earlier registration.
                    s_2.updateStateFlowRegistration(this, 0, gauge)
                    if (gauge != null) {
                        // The flow's current value is read once per pass. The cast throws if the
                        // flow carries something other than GaugeStyle.
                        gaugeStyle = gauge.value as GaugeStyle?
                    }
                    // A missing gauge or gauge value leaves gaugeStyle null, so image, text colour
                    // and text all bind resource 0.
                    if (gaugeStyle != null) {
                        imageRes = gaugeStyle.imageRes
                        textColorRes = gaugeStyle.textColorRes
                        textRes = gaugeStyle.textRes
                    } else {
                        imageRes = 0
                        textRes = 0
                    }
                } else {
                    textColorRes = 0
                    imageRes = 0
                    score = 0
                    textRes = 0
                    labelRes = 0
                }
                if (gaugeDirty != 0L) {
                    (primaryField as AppCompatImageView).setImageRes(imageRes)
                    TextBindings.setTextColorRes(tertiaryField as AppCompatTextView, textColorRes)
                    (tertiaryField as AppCompatTextView).setText(textRes)
                }
                // Uses the same 6L mask as the read above, so these views are written only when
                // their values were actually read.
                if ((dirty and 6L) != 0L) {
                    (rootView as AppCompatTextView).bindText(text)
                    val seekBar = secondaryField as ScoreSeekBar
                    val animate = false
                    seekBar.setScore(score, animate != animate)
                    (quaternaryField as AppCompatTextView).setText(labelRes)
                }
            }
            1 -> {
                // Bit 1 is the section variable and bit 2 is the initial pass. Both re-read the
                // section, because layout 1 observes no fields.
                val section = quaternaryField as CategorySection?
                val sectionDirty = dirty and 3L
                var categories: ListState?
                var showItems: Boolean
                var sectionItems: Submittable?
                var showCategories: Boolean
                if (sectionDirty != 0L) {
                    if (section != null) {
                        categories = section.categories
                        text = section.title
                        sectionItems = section.items
                    } else {
                        sectionItems = null
                        categories = null
                        text = null
                    }
                    val categoryList = categories?.items
                    if (sectionItems != null) {
                        items = sectionItems.items()
                    }
                    // The same rule applies to categories: only a non-null empty list hides the
                    // category row.
                    val categoriesEmpty = categoryList?.isEmpty() ?: false
                    // A missing item list counts as not empty, so the list stays visible. For
                    // example, items null gives showItems true, while an empty list gives false.
                    showItems = !(items?.isEmpty() ?: false)
                    showCategories = !categoriesEmpty
                } else {
                    categories = null
                    sectionItems = null
                    showCategories = false
                    showItems = false
                }
                if (sectionDirty != 0L) {
                    (tertiaryField as AppCompatTextView).bindText(text)
                    (primaryField as RecyclerView).setVisible(showCategories)
                    ListBindings.bindState(primaryField as RecyclerView, categories)
                    (secondaryField as RecyclerView).setVisible(showItems)
                    ListBindings.bindSubmittable(secondaryField as RecyclerView, sectionItems)
                }
                // Click wiring and list padding are one-time setup, run only on the initial bit 2
                // from invalidateAll.
                if ((dirty and 2L) != 0L) {
                    (rootView as ConstraintLayout).setOnClickListener(listenerBinding as ClickListener)
                    RecyclerBindings.applyPadding(primaryField as RecyclerView, CardPadding.Padding10, 1, 0, null, null)
                    RecyclerBindings.applyPadding(secondaryField as RecyclerView, CardPadding.Padding6, 0, 0, null, null)
                }
            }
            2 -> {
                val card = primaryField as EmptyLoginCard?
                val cardDirty = dirty and 3L
                var showDescription: Boolean
                var showAction: Boolean
                var title: String?
                var description: String?
                var height: Int
                // For layout 2, any bit in 3L re-reads the whole card. When the card is null, the
                // shared text stays null, so the description view is shown empty.
                if (cardDirty != 0L) {
                    var actionBtnStr: String?
                    if (card != null) {
                        height = card.height
                        title = card.title
                        text = card.description
                        actionBtnStr = card.actionBtnStr
                    } else {
                        actionBtnStr = null
                        title = null
                        height = 0
                    }
                    // As in layout 1, a null string counts as not empty. Only an empty string
                    // hides the view, for example "" hides the action button while null shows it.
                    val descriptionEmpty = text?.isEmpty() ?: false
                    val actionEmpty = actionBtnStr?.isEmpty() ?: false
                    showDescription = !descriptionEmpty
                    showAction = !actionEmpty
                    description = text
                    // text is reused to carry the action label, and the description is kept in its
                    // own local first.
                    text = actionBtnStr
                } else {
                    description = null
                    title = null
                    height = 0
                    showDescription = false
                    showAction = false
                }
                if (cardDirty != 0L) {
                    (secondaryField as ConstraintLayout).setHeight(height)
                    (rootView as AppCompatTextView).setVisible(showAction)
                    (rootView as AppCompatTextView).bindText(text)
                    (tertiaryField as AppCompatTextView).setVisible(showDescription)
                    (tertiaryField as AppCompatTextView).bindText(description)
                    (quaternaryField as AppCompatTextView).bindText(title)
                }
                // The click listener goes on the action text view kept in rootView for this
                // layout, not on the root container.
                if ((dirty and 2L) != 0L) {
                    (rootView as AppCompatTextView).setOnClickListener(listenerBinding as ClickListener)
                }
            }
            3 -> {
                val cell = quaternaryField as TvCell?
                val cellDirty = dirty and 3L
                var tags: String?
                var image: ImageTemplate?
                var subject: String?
                if (cellDirty != 0L) {
                    var template: TvTemplate?
                    if (cell != null) {
                        template = cell.template
                        // Joins the template's display tags with single spaces. The call would
                        // fail if the template has no displayTags, because template is read from
                        // the cell without a null check.
                        tags = CollectionUtils.join(template.displayTags, " ", null, null, null, 62)
                        image = cell.image
                    } else {
                        image = null
                        template = null
                        tags = null
                    }
                    subject = template?.subject
                } else {
                    image = null
                    subject = null
                    tags = null
                }
                if (cellDirty != 0L) {
                    // Loads the cell's image into the image view. A null image is passed through
                    // as is.
                    ImageLoader.load(primaryField as ImageView, image, null, null, false)
                    (secondaryField as TextView).bindText(tags)
                    (tertiaryField as TextView).bindText(subject)
                }
                // Clicks are attached once, on the initial bit, and handleClick then invokes the
                // cell's onClick with its template.
                if ((dirty and 2L) != 0L) {
                    (rootView as ConstraintLayout).setOnClickListener(listenerBinding as ClickListener)
                }
            }
            4 -> {
                val section = quaternaryField as TvSection?
                val sectionDirty = dirty and 3L
                var title: String?
                var sectionItems: Submittable?
                if (sectionDirty != 0L && section != null) {
                    // paddingModel keeps its null initial value when the section is missing or
                    // unchanged, and null is what setPaddingModel receives in that case.
                    paddingModel = section.padding
                    title = section.title
                    sectionItems = section.items
                } else {
                    sectionItems = null
                    title = null
                }
                // The "more" icon listener and the list spacing are added only on the initial
                // pass, so repeated rebinds do not stack decorations.
                if ((dirty and 2L) != 0L) {
                    (primaryField as ImageView).setOnClickListener(listenerBinding as ClickListener)
                    val list = secondaryField as RecyclerView
                    SpacingDecorations.addSpacing(list, 2131165432, list, 0.0f)
                }
                // The root's padding, the list contents and the title all follow the same
                // section-or-initial mask.
                if (sectionDirty != 0L) {
                    (rootView as ConstraintLayout).setPaddingModel(paddingModel)
                    ListBindings.bindSubmittable(secondaryField as RecyclerView, sectionItems)
                    (tertiaryField as TextView).bindText(title)
                }
            }
            5 -> {
                // Layout 5 uses bit 1 for the read state, bit 2 for the card variable and bit 4
                // for the initial pass.
                val card = quaternaryField as MyNotificationCard?
                val cardDirty = dirty and 7L
                var time: OffsetDateTime?
                var title: String?
                var titleColor: Int
                var contentColor: Int
                if (cardDirty != 0L) {
                    val template: NotificationContent? = card?.template
                    // Title, content and timestamp are re-read only for a new card or the initial
                    // pass. A read-state change on bit 1 alone leaves them unwritten.
                    if ((dirty and 6L) != 0L) {
                        val notification: NotificationTemplate? = template?.notification
                        if (notification != null) {
                            text = notification.contents
                            time = notification.createdAtOffsetDateTime()
                            title = notification.title
                        } else {
                            title = null
                            text = null
                            time = null
                        }
                    } else {
                        title = null
                        text = null
                        time = null
                    }
                    val read = template?.isRead
                    // Registers the read-state LiveData as observed field 0, so flipping it later
                    // sets bit 1 through onFieldChange.
                    updateLiveDataRegistration(0, read)
                    // A missing read state unboxes to false, so the notification is styled as
                    // unread. For example, a card without a template gets the unread title and
                    // content colours.
                    val isRead = p_2.safeUnbox(if (read != null) read.value as Boolean? else noValue)
                    if (cardDirty != 0L) {
                        dirty = dirty or (if (!isRead) 80L else readColorFlags)
                    }
                    val titleView = secondaryField as TextView
                    // The title colour comes from one of two colour resources depending on isRead,
                    // resolved against the title view's context.
                    titleColor = if (!isRead) p_2.getColorFromResource(titleView, 2131100687) else p_2.getColorFromResource(titleView, 2131099762)
                    val contentView: TextView
                    // Both paths use the content view. Only the read path swaps contentColorRes
                    // before the colour is resolved.
                    if (!isRead) {
                        contentView = primaryField as TextView
                    } else {
                        contentView = primaryField as TextView
                        contentColorRes = 2131099766
                    }
                    contentColor = p_2.getColorFromResource(contentView, contentColorRes)
                } else {
                    title = null
                    time = null
                    contentColor = 0
                    titleColor = 0
                }
                // Bit 4 is the initial pass in this layout, so the root click listener is attached
                // exactly once.
                if ((dirty and 4L) != 0L) {
                    (rootView as LinearLayout).setOnClickListener(listenerBinding as ClickListener)
                }
                if ((6L and dirty) != 0L) {
                    (primaryField as TextView).bindText(text)
                    (secondaryField as TextView).bindText(title)
                    TextBindings.setDateTime(tertiaryField as TextView, time)
                }
                // The colours are written for any of the three bits, so a read-state change alone
                // recolours both texts.
                if ((dirty and 7L) != 0L) {
                    (primaryField as TextView).setTextColor(contentColor)
                    (secondaryField as TextView).setTextColor(titleColor)
                }
            }
            6 -> {
                val bankItem = secondaryField as BankItem?
                val bankDirty = dirty and 3L
                var logo: ImageTemplate?
                var name: String?
                var selected: Boolean
                var nameColor: Int
                if (bankDirty != 0L) {
                    // The bank's selected flag drives three things: the check icon's visibility,
                    // the name colour and, through BankItem.onClick, the click payload.
                    val bank: BankModel? = bankItem?.bank
                    if (bank != null) {
                        logo = bank.logo
                        name = bank.name
                        selected = bank.selected
                    } else {
                        logo = null
                        name = null
                        selected = false
                    }
                    if (bankDirty != 0L) {
                        if (selected) {
                            dirty = dirty or 8L
                        } else {
                            dirty = dirty or 4L
                        }
                    }
                    val nameView = tertiaryField as AppCompatTextView
                    // A selected bank gets one colour resource and an unselected one gets another.
                    // A missing bank counts as unselected.
                    nameColor = if (selected) p_2.getColorFromResource(nameView, 2131100687) else p_2.getColorFromResource(nameView, 2131100684)
                } else {
                    logo = null
                    name = null
                    selected = false
                    nameColor = 0
                }
                // The click listener goes on the root kept in quaternaryField and is attached
                // once, on the initial bit 2.
                if ((dirty and 2L) != 0L) {
                    (quaternaryField as ConstraintLayout).setOnClick(listenerBinding as ClickListener, null, null)
                }
                // The selected-check image in rootView is shown only when selected is true, and
                // the logo, name and colour are bound together.
                if ((dirty and 3L) != 0L) {
                    (rootView as AppCompatImageView).setVisible(selected)
                    ImageLoader.load(primaryField as AppCompatImageView, logo, null, null, false)
                    (tertiaryField as AppCompatTextView).bindText(name)
                    (tertiaryField as AppCompatTextView).setTextColor(nameColor)
                }
            }
            7 -> {
                val option = secondaryField as OptionItem?
                val optionDirty = dirty and 7L
                var description: String?
                var showDescription: Boolean
                var active: Boolean
                var showIcon: Boolean
                var title: String?
                if (optionDirty != 0L) {
                    // Bits 2 (the option variable) and 4 (the initial pass) re-read the title,
                    // icon flag and description. Bit 1 alone means only the active flow emitted.
                    if ((dirty and 6L) != 0L) {
                        if (option != null) {
                            title = option.title
                            showIcon = option.showIcon
                            description = option.description
                        } else {
                            title = null
                            description = null
                            showIcon = false
                        }
                        // A null description still counts as present here, so only an empty string
                        // hides the description view.
                        showDescription = !(description?.isEmpty() ?: false)
                    } else {
                        title = null
                        description = null
                        showIcon = false
                        showDescription = false
                    }
                    val state = option?.active
                    // Registers the active flow as field 0, so its emissions set bit 1. active is
                    // then re-read on every pass that has any of the three bits.
                    s_2.updateStateFlowRegistration(this, 0, state)
                    // A missing flow or value unboxes to false, which binds the root as inactive.
                    active = p_2.safeUnbox(if (state != null) state.value as Boolean? else null)
                } else {
                    title = null
                    description = null
                    showIcon = false
                    active = false
                    showDescription = false
                }
                if ((6L and dirty) != 0L) {
                    (primaryField as AppCompatImageView).setVisible(showIcon)
                    (tertiaryField as AppCompatTextView).setVisible(showDescription)
                    (tertiaryField as AppCompatTextView).bindText(description)
                    (quaternaryField as AppCompatTextView).bindText(title)
                }
                // The active state is written on any bit, so a flow emission alone updates the
                // root's active look without rebinding the texts.
                if (optionDirty != 0L) {
                    (rootView as ConstraintLayout).setActive(active)
                }
                // Click wiring on bit 4 runs only on the initial pass in layout 7.
                if ((dirty and 4L) != 0L) {
                    (rootView as ConstraintLayout).setOnClick(listenerBinding as ClickListener, null, null)
                }
            }
            8 -> {
                val option = secondaryField as SwitchOptionItem?
                var title: String?
                var showDescription: Boolean
                var checked: Boolean
                var active: Boolean
                // Layout 8 uses bit 1 for checked, bit 2 for active, bit 4 for the item and bit 8
                // for the initial pass. Each mask below pairs one observed bit with the item and
                // initial bits.
                if ((0xfL and dirty) != 0L) {
                    // 0xc covers the item and the initial pass, so the texts are not re-read when
                    // only checked or active emits.
                    if ((dirty and 0xcL) != 0L) {
                        if (option != null) {
                            title = option.title
                            text = option.description
                        } else {
                            title = null
                            text = null
                        }
                        showDescription = !(text?.isEmpty() ?: false)
                    } else {
                        title = null
                        text = null
                        showDescription = false
                    }
                    // 0xd is checked (1) plus item and initial. For example, a checked emission
                    // with dirty 1 re-reads and rebinds only the switch.
                    if ((dirty and 0xdL) != 0L) {
                        val checkedHolder = option?.checked
                        // Registering checked as observed field 0 routes its emissions to bit 1
                        // through onFieldChange.
                        s_2.updateStateFlowRegistration(this, 0, checkedHolder)
                        checked = p_2.safeUnbox(
                            if (checkedHolder != null) checkedHolder.value as Boolean? else null
                        )
                    } else {
                        checked = false
                    }
                    // 0xe is active (2) plus item and initial. The flow is registered as field 1,
                    // whose emissions set bit 2.
                    if ((dirty and 0xeL) != 0L) {
                        val state = option?.active
                        s_2.updateStateFlowRegistration(this, 1, state)
                        active = p_2.safeUnbox(if (state != null) state.value as Boolean? else noValue)
                    } else {
                        active = false
                    }
                } else {
                    title = null
                    active = false
                    showDescription = false
                    checked = false
                }
                if ((0xeL and dirty) != 0L) {
                    (rootView as ConstraintLayout).setActive(active)
                }
                // Writes the switch from the flow value, while user toggles travel back through
                // onCheckedChanged to the item's callback.
                if ((0xdL and dirty) != 0L) {
                    (primaryField as SwitchCompat).setChecked(checked)
                }
                // The checked-change listener is attached once, on the initial bit 8.
                if ((dirty and 8L) != 0L) {
                    (primaryField as SwitchCompat).setOnCheckedChangeListener(listenerBinding as CheckedChangeListener)
                }
                if ((dirty and 0xcL) != 0L) {
                    (tertiaryField as AppCompatTextView).setVisible(showDescription)
                    (tertiaryField as AppCompatTextView).bindText(text)
                    (quaternaryField as AppCompatTextView).bindText(title)
                }
            }
            9 -> {
                val status = tertiaryField as StatusItem?
                val statusDirty = dirty and 3L
                var type: Int
                var labelFlag: Int
                var showFirstIcon: Boolean
                var showSecondIcon: Boolean
                if (statusDirty != 0L) {
                    if (status != null) {
                        text = status.label
                        type = status.type
                    } else {
                        type = 0
                    }
                    // labelFlag is 1 for every type except 10. When set it adds bit 8, which
                    // showLabel checks below.
                    if (type != 10) {
                        labelFlag = 1
                    } else {
                        labelFlag = 0
                    }
                    // Type 11 shows the first icon and type 10 shows the second. A null status
                    // counts as type 0, so neither icon shows.
                    showFirstIcon = type == 11
                    showSecondIcon = type == 10
                    if (statusDirty != 0L) {
                        if (labelFlag != 0) {
                            dirty = dirty or 8L
                        } else {
                            dirty = dirty or 4L
                        }
                    }
                } else {
                    type = 0
                    showSecondIcon = false
                    labelFlag = 0
                    showFirstIcon = false
                }
                // Both the icons and the label use the 3L mask, so all of them are rewritten
                // together.
                val labelDirty = dirty and 3L
                // When the status is re-read, the label shows for any type other than 10 or 11.
                // For example, type 11 shows the first icon and hides the label, while type 3
                // shows only the label.
                val showLabel = if (labelDirty != 0L && labelFlag != 0) (dirty and 8L) != 0L && type != 11 else false
                if ((dirty and 2L) != 0L) {
                    (secondaryField as LinearLayout).setOnClickListener(listenerBinding as ClickListener)
                }
                if (labelDirty != 0L) {
                    (primaryField as AppCompatImageView).setVisible(showFirstIcon)
                    // The delete key's word shows with its placeholder icon.
                    (secondaryField as LinearLayout).findViewById<View>(jalvitro.mobile.R.id.cell_password_delete_word)?.setVisible(showFirstIcon)
                    (quaternaryField as AppCompatImageView).setVisible(showSecondIcon)
                    (rootView as TextView).setVisible(showLabel)
                    (rootView as TextView).bindText(text)
                }
            }
            10 -> {
                // Layout 10 uses bit 1 for the cell, bit 2 for the position and bit 4 for the
                // initial pass. 5L therefore skips a position-only change.
                val cell = secondaryField as ReviewCategoryCell?
                val cellDirty = dirty and 5L
                var checkVisibility: Int
                var select: Boolean
                var styleValue: Int
                if (cellDirty != 0L) {
                    if (cell != null) {
                        text = cell.value
                        styleValue = cell.styleValue
                        select = cell.select
                    } else {
                        select = false
                        styleValue = 0
                    }
                    if (cellDirty != 0L) {
                        if (select) {
                            dirty = dirty or 0x10L
                        } else {
                            dirty = dirty or 8L
                        }
                    }
                    // 0 and 8 are the View visibility values VISIBLE and GONE, so the check icon
                    // shows only for a selected cell.
                    checkVisibility = if (select) 0 else 8
                } else {
                    styleValue = 0
                    select = false
                    // This value is never written, because the write below uses the same 5L test
                    // as the read above.
                    checkVisibility = 0
                }
                // The click target is the inner LinearLayout, and its listener is attached once,
                // on the initial bit.
                if ((dirty and 4L) != 0L) {
                    (quaternaryField as LinearLayout).setOnClickListener(listenerBinding as ClickListener)
                }
                // The label's selected state mirrors cell.select, so a selector drawable or colour
                // on that view can react to it.
                if ((dirty and 5L) != 0L) {
                    (rootView as TextView).bindText(text)
                    TextBindings.setTextStyle(rootView as TextView, styleValue)
                    val label = rootView as TextView
                    label.isSelected = select
                    (primaryField as AppCompatImageView).visibility = checkVisibility
                }
            }
            11 -> {
                val badge = quaternaryField as BadgeCard?
                val badgeDirty = dirty and 3L
                var backgroundColorRes: Int
                var titleRes: Int
                var iconResId: Int
                var linkColorRes: Int
                var titleColorRes: Int
                var showIcon: Boolean
                // All badge styling comes from BadgeStyle. A missing badge or style binds resource
                // 0 for each colour and for the title.
                if (badgeDirty != 0L) {
                    val style: BadgeStyle? = badge?.style
                    if (style != null) {
                        titleColorRes = style.titleColorRes
                        backgroundColorRes = style.backgroundColorRes
                        linkColorRes = style.linkColorRes
                        link = style.link
                        iconRes = style.iconRes
                        titleRes = style.titleRes
                    } else {
                        link = null
                        titleColorRes = 0
                        backgroundColorRes = 0
                        linkColorRes = 0
                        titleRes = 0
                    }
                    // The icon shows only when the style supplies an icon resource. Otherwise it
                    // is hidden, and the icon resource is unboxed to 0.
                    showIcon = iconRes != null
                    iconResId = p_2.safeUnbox(iconRes)
                } else {
                    linkColorRes = 0
                    showIcon = false
                    backgroundColorRes = 0
                    titleRes = 0
                    iconResId = 0
                    titleColorRes = 0
                }
                if (badgeDirty != 0L) {
                    TextBindings.setTextColorRes(secondaryField as TextView, linkColorRes)
                    TextBindings.setHyperLink(secondaryField as TextView, link)
                    TextBindings.setTextColorRes(tertiaryField as TextView, titleColorRes)
                    (tertiaryField as TextView).setText(titleRes)
                    val card = rootView as MaterialCardView
                    // Resolves the background colour resource through the card's own context, then
                    // applies it as the card background.
                    card.setCardBackgroundColor(card.context.getColor(backgroundColorRes))
                    (primaryField as AppCompatImageView).setVisible(showIcon)
                    (primaryField as AppCompatImageView).setIconRes(iconResId)
                }
                // The MaterialCardView in rootView takes the click, and handleClick forwards it to
                // the badge's onClick.
                if ((dirty and 2L) != 0L) {
                    (rootView as MaterialCardView).setOnClickListener(listenerBinding as ClickListener)
                }
            }
            12 -> {
                val logCard = quaternaryField as IxviNixCard?
                val logDirty = dirty and 3L
                var images: Submittable?
                var hospitalName: String?
                var dateText: String?
                if (logDirty != 0L) {
                    var log: IxviNix?
                    if (logCard != null) {
                        log = logCard.log
                        images = logCard.images
                        // padding keeps its outer null when the card is missing, and
                        // setCardPadding then receives null.
                        padding = logCard.padding
                    } else {
                        padding = null
                        log = null
                        images = null
                    }
                    // A missing log leaves text and hospitalName null, so the date is formatted
                    // from a null value and the name view is cleared.
                    if (log != null) {
                        text = log.takeDate
                        hospitalName = log.hospitalName
                    } else {
                        hospitalName = null
                    }
                    val zone: ZoneId = DateFormats.zone
                    // The date text is produced by DateFormats.format from a string resource
                    // fetched through the date view's resources, with takeDate passed as the
                    // second argument.
                    dateText = DateFormats.format((secondaryField as TextView).resources.getString(2132018413), text)
                } else {
                    dateText = null
                    hospitalName = null
                    images = null
                }
                if (logDirty != 0L) {
                    (rootView as ConstraintLayout).setCardPadding(padding)
                    ListBindings.bindSubmittable(primaryField as RecyclerView, images)
                    (secondaryField as TextView).bindText(dateText)
                    (tertiaryField as TextView).bindText(hospitalName)
                }
                // The root click listener and the image list spacing are one-time setup on the
                // initial bit 2.
                if ((dirty and 2L) != 0L) {
                    (rootView as ConstraintLayout).setOnClickListener(listenerBinding as ClickListener)
                    val list = primaryField as RecyclerView
                    SpacingDecorations.addSpacing(list, 2131165441, list, 0.0f)
                }
            }
            13 -> {
                val card = quaternaryField as RankingFragmentCard?
                var rankCategoryState: ListState?
                var refreshing: Boolean
                var submittable: Submittable?
                var onUpdateScroll: ((IntRange) -> Unit)?
                var scrollCallback: RankingCallback?
                var value: Int?
                var expand: Boolean
                // Layout 13 uses bit 1 for refresh, bit 2 for scroll position, bit 4 for the card
                // and bit 8 for the initial pass. 0xc, 0xd and 0xe each add one observed bit to
                // the card and initial bits.
                if ((0xfL and dirty) != 0L) {
                    if ((dirty and 0xcL) != 0L) {
                        var viewModel: RankingViewModel?
                        if (card != null) {
                            onUpdateScroll = card.onUpdateScroll
                            submittable = card.submittable
                            viewModel = card.viewModel
                            rankCategoryState = card.rankCategoryState
                        } else {
                            onUpdateScroll = null
                            submittable = null
                            viewModel = null
                            rankCategoryState = null
                        }
                        // A scroll callback is built only when the card has a view model.
                        // Otherwise null is passed to setScrollCallback.
                        if (viewModel != null) {
                            scrollCallback = RankingCallback(viewModel, 2)
                        } else {
                            scrollCallback = null
                        }
                    } else {
                        scrollCallback = null
                        onUpdateScroll = null
                        submittable = null
                        rankCategoryState = null
                    }
                    if ((dirty and 0xdL) != 0L) {
                        val refresh = card?.refresh
                        // Registers refresh as field 0, so a new value sets bit 1 and rebinds only
                        // the spinner.
                        updateLiveDataRegistration(0, refresh)
                        refreshing = p_2.safeUnbox(if (refresh != null) refresh.value as Boolean? else null)
                    } else {
                        refreshing = false
                    }
                    if ((dirty and 0xeL) != 0L) {
                        val scrollPosition = card?.scrollPosition
                        // Registers scrollPosition as field 1. Its changes set bit 2 and re-run
                        // the app bar and scroll writes below.
                        updateLiveDataRegistration(1, scrollPosition)
                        if (scrollPosition != null) {
                            value = scrollPosition.value as Int?
                        } else {
                            value = null
                        }
                        // A null position unboxes to 0, so the app bar expands. For example, a
                        // position of 0 or none expands it, and 4 collapses it.
                        expand = p_2.safeUnbox(value) == 0
                    } else {
                        expand = false
                        value = null
                    }
                } else {
                    value = null
                    scrollCallback = null
                    onUpdateScroll = null
                    submittable = null
                    rankCategoryState = null
                    expand = false
                    refreshing = false
                }
                // Expanding and scrolling run together, so the app bar state follows the same
                // position the list is scrolled to.
                if ((dirty and 0xeL) != 0L) {
                    (rootView as AppBarLayout).setExpanded(expand)
                    RecyclerBindings.scrollTo(secondaryField as RecyclerView, value, null)
                }
                // Category state, scroll listener, list contents and scroll callback are all
                // replaced together whenever the card changes.
                if ((dirty and 0xcL) != 0L) {
                    ListBindings.bindState(primaryField as RecyclerView, rankCategoryState)
                    RecyclerBindings.setOnUpdateScroll(secondaryField as RecyclerView, onUpdateScroll)
                    ListBindings.bindSubmittable(secondaryField as RecyclerView, submittable)
                    RecyclerBindings.setScrollCallback(secondaryField as RecyclerView, scrollCallback, null)
                }
                // List setup, padding and the refresh listener run once, on the initial bit 8, so
                // repeat rebinds do not add them again.
                if ((dirty and 8L) != 0L) {
                    RecyclerBindings.setup(secondaryField as RecyclerView)
                    RecyclerBindings.applyPadding(secondaryField as RecyclerView, CardPadding.Padding20, 1, 0, null, null)
                    (tertiaryField as SwipeRefreshLayout).setOnRefreshListener(listenerBinding as RefreshListener)
                    (tertiaryField as SwipeRefreshLayout).setupRefresh()
                }
                // The spinner follows the card's refresh LiveData, and a missing value unboxes to
                // false, which stops it.
                if ((0xdL and dirty) != 0L) {
                    (tertiaryField as SwipeRefreshLayout).isRefreshing = refreshing
                }
            }
            else -> {
                // Used by layout 14. It reads the ListBottomSheetItem from secondaryField and
                // writes to the title, description and check views.
                val sheetItem = secondaryField as ListBottomSheetItem?
                val itemDirty = dirty and 3L
                var textColor: Int
                var showDescription: Boolean
                var checkVisibility: Int
                var titleRes: Int
                if (itemDirty != 0L) {
                    var selected: Boolean
                    if (sheetItem != null) {
                        // The description shows only when the item has a description resource.
                        // formatResources is still built from descriptionRes, which may be null.
                        showDescription = sheetItem.descriptionRes != null
                        val descriptionArg = sheetItem.descriptionArg
                        val length = descriptionArg.length
                        val descriptionRes = sheetItem.descriptionRes
                        // An empty argument builds a plain FormatResources. Otherwise the argument
                        // is passed for formatting, for example "" gives FormatResources(res)
                        // while "3" gives FormatResources(res, "3").
                        formatResources = if (length == 0) FormatResources(descriptionRes)
                        else FormatResources(descriptionRes, descriptionArg)
                        titleRes = sheetItem.titleRes
                        selected = sheetItem.selected
                    } else {
                        selected = false
                        titleRes = 0
                        showDescription = false
                    }
                    if (itemDirty != 0L) {
                        if (selected) {
                            dirty = dirty or 0x28L
                        } else {
                            dirty = dirty or 0x14L
                        }
                    }
                    // Selected items show the check icon (VISIBLE) and others hide it (GONE). The
                    // title colour is chosen between two colour resources in the same way.
                    checkVisibility = if (selected) 0 else 8
                    textColor = if (selected) p_2.getColorFromResource(tertiaryField as AppCompatTextView, 2131100687)
                    else p_2.getColorFromResource(tertiaryField as AppCompatTextView, 2131100684)
                } else {
                    showDescription = false
                    checkVisibility = 0
                    textColor = 0
                    titleRes = 0
                }
                // The root click listener is attached once, on the initial bit 2, and handleClick
                // routes it to the item's onClick.
                if ((dirty and 2L) != 0L) {
                    (rootView as ConstraintLayout).setOnClickListener(listenerBinding as ClickListener)
                }
                // The formatted description, check visibility, title resource and title colour are
                // all written under the item-or-initial mask 3L.
                if ((dirty and 3L) != 0L) {
                    TextBindings.setFormatText(quaternaryField as AppCompatTextView, formatResources)
                    (quaternaryField as AppCompatTextView).setVisible(showDescription)
                    (primaryField as AppCompatImageView).visibility = checkVisibility
                    TextBindings.setTextRes(tertiaryField as AppCompatTextView, titleRes)
                    (tertiaryField as AppCompatTextView).setTextColor(textColor)
                }
            }
        }
    }

    /**
     * Reports pending bits under the same lock that A(), M(), invalidateAll() and executeBindings() use.
     */
    public override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    /**
     * invalidateAll() resets dirtyFlags to exactly one bit, the bit just above every variable bit and
     * observed-field bit of the layout. That bit is 4 for layouts 0, 5, 7 and 10, 8 for layouts 8
     * and 13, and 2 for the rest. It assigns rather than ORs, so the -1L written in the
     * constructor never reaches executeBindings(). Each executeBindings() branch attaches listeners and does one-time setup,
     * such as padding and spacing decorations, only when this bit is set.
     */
    public override fun invalidateAll() {
        // Each layout's initial bit is the one executeBindings tests for its listener and one-time
        // setup. The layout groups here must match those tests.
        when (layoutId) {
            0, 5, 7, 10 -> synchronized(this) { dirtyFlags = 4L }
            8, 13 -> synchronized(this) { dirtyFlags = 8L }
            else -> synchronized(this) { dirtyFlags = 2L }
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next frame share one pass.
        requestRebind()
    }

    companion object {
        // number of views mapped from each layout
        private fun bindingCount(layoutId: Int): Int = when (layoutId) {
            // Each of these layouts reads array indices 0 to 3 in the constructor, so four mapped
            // views are enough.
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 14 -> 4
            // Layouts 11 and 13 read index 4. The default mapping reads index 5 and so needs six.
            11, 13 -> 5
            else -> 6
        }

        // number of observed fields for each layout
        private fun localFieldCount(layoutId: Int): Int = when (layoutId) {
            // The order matters: these specific cases are listed before the 1..14 range, so
            // layouts 5, 7, 8 and 13 get their field counts instead of 0.
            5, 7 -> 1
            // Layouts 8 and 13 register observed fields 0 and 1 in executeBindings, so the table
            // needs two entries.
            8, 13 -> 2
            in 1..14 -> 0
            else -> 1
        }
    }
}
