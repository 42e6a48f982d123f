/*
 * Binds one of six cell layouts through a single ViewDataBinding subclass, with layoutKind
 * choosing the views, the bound model type and the meaning of each dirty bit. The mapping
 * constructor takes views from the mapBindings array and stores them in shared slots whose types
 * differ by kind. It then creates a ClickListener and calls invalidateAll() to set that kind's
 * full-rebind bit. setVariable stores the cell model, sets a dirty bit and requests a rebind,
 * while onFieldChange sets a bit and returns true when an observed LiveData or StateFlow changes.
 * executeBindings then takes and clears those bits, reads the model and rewrites only the views
 * whose masks match, while handleClick and onTextChanged pass user events to lambdas on the bound
 * model.
 */
package app.ui.binding

import app.core.setText; import app.core.setTextWatcher
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.databinding.ViewDataBindingKtx as s_2
import androidx.lifecycle.LiveData as P_2
import androidx.lifecycle.MutableLiveData as V_2
import callback.ClickListener
import callback.ClickHandler as OnClickCallback
import callback.TextChangeListener as OnTextChangedCallback
import app.ui.cells.CountryCell
import app.review.listener.EventRowItem
import app.binding.adapters.setIconUnselected
import app.binding.adapters.addDividerDecoration; import app.binding.adapters.removeItemAnimator; import app.binding.adapters.setItemSpacingAndPadding
import app.binding.adapters.applySelected; import app.binding.adapters.bindClick; import app.binding.adapters.setLayoutHeight; import app.binding.adapters.setVisibleOrGone
import ixvinix.epoxy.SkinConditionBarCell as SkinConditionBarCellModel
import kotlinx.coroutines.flow.StateFlow as StateValue
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.MyContentCellType
import jalvitro.mobile.domain.model.ui.codes.ReasonModel
import jalvitro.mobile.domain.model.ui.brisavel.SkinConditionUiModel
import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import jalvitro.mobile.domain.model.ui.my.MyPageModel
import jalvitro.mobile.domain.model.ui.selsadex.SelsaDexUiModel
import jalvitro.mobile.ui.screen.developer.scorebar.ScoreSeekBar
import app.list.DiffListManager
import app.binding.adapters.setItems
import app.my.card.ByeCheckCell
import app.my.card.MyContentCell
import app.analyses.SkinConditionConfig
import app.selsadex.SelsaDexCell
import callback.TextChangeWatcher as TextChangeListener
import app.binding.adapters.setChecked
import app.core.setHighlightedText; import app.core.setTextColorOrDefault; import app.core.setTextStyle; import app.core.setUnderline

/**
 * Shared binding for several cell layouts; [layoutKind] selects the layout:
 * 0 event row, 1 reason check cell, 2 country cell, 3 my content cell,
 * 4 skin condition score cell, 5 system cash cell.
 */
class ItemBindingImpl : p_2, OnClickCallback, OnTextChangedCallback {
    /**
     * Set at construction, and every dispatching method branches on it; when the binding is built
     * through mapBindings, any value outside 1 to 5 is rewritten to 0, so later branches only see
     * 0 to 5.
     */
    @JvmField var layoutKind: Int = 0
    /**
     * Pending-change bits, whose meaning depends on layoutKind. In kinds 0, 2 and 5, 0x1 is the
     * bound model and 0x2 the full rebind. Kind 1 uses 0x1 for inputTextLength, 0x2 for inputText,
     * 0x4 for isCheck, 0x8 for the cell and 0x10 for the full rebind. Kind 3 uses 0x1 for myPage,
     * 0x2 for showBadge, 0x4 for the cell and 0x8 for the full rebind. Kind 4 uses 0x1 for
     * configState, 0x2 for the cell and 0x4 for the full rebind.
     */
    @JvmField var dirtyFlags: Long = 0L
    /**
     * The slots hold different things per kind. rootSlot is the root or content ConstraintLayout,
     * except in kind 5, where it holds the SelsaDexCell. fourthSlot is the ByeCheckCell in kind
     * 1 and a view elsewhere. fifthSlot is the TextChangeListener in kind 1, a view in kind 5 and
     * the bound item in the rest.
     */
    @JvmField var rootSlot: Any? = null
    /**
     * Created in every branch of the mapping constructor with this binding, which implements
     * OnClickCallback, and source id 1. executeBindings attaches it to the kind's clickable view
     * only on the full-rebind pass.
     */
    @JvmField var clickListener: ClickListener? = null
    /**
     * An edit text in kind 1, an image view in kinds 2 to 4, a text view in kind 5 and the
     * sub-item RecyclerView in kind 0.
     */
    @JvmField val firstView: View
    /**
     * The checkbox in kind 1, the score bar in kind 4, the selected-items RecyclerView in kind 0
     * and a text view in kinds 2, 3 and 5.
     */
    @JvmField val secondView: View
    /**
     * Typed as TextView in every kind, so the kind 0 branch uses it without a cast.
     */
    @JvmField val thirdView: TextView
    @JvmField var fourthSlot: Any? = null
    @JvmField var fifthSlot: Any? = null

    /**
     * Builds a binding from views handed in directly rather than from mapBindings. It registers no
     * observed fields and sets no root tag, listener or dirty bits. fourthView goes into
     * fourthSlot, while rootSlot and fifthSlot stay null.
     */
    constructor(component: DataBindingComponent?, root: View, firstView: View, secondView: View, thirdView: TextView, fourthView: View, layoutKind: Int) :
            super( component, root,0) {
        this.layoutKind = layoutKind
        this.firstView = firstView
        this.secondView = secondView
        this.thirdView = thirdView
        this.fourthSlot = fourthView
    }

    /**
     * mapBindings collects the views of root into an array, with six entries for kind 5, which has
     * an extra expiry text, and five for every other kind; the private constructor then indexes
     * into that array.
     */
    constructor(component: DataBindingComponent?, root: View, layoutKind: Int) :
            this(component, root, layoutKind, p_2.mapBindings(component, root, if (layoutKind == 5) 6 else 5, null, null))

    /**
     * Passes localFieldCountOf(layoutKind) to the superclass so each observed index used by the
     * kind has a listener slot. Every branch casts array entries to the kind's view types, so a
     * layout whose views differ in type or position fails here with a ClassCastException.
     */
    private constructor(component: DataBindingComponent?, root: View, layoutKind: Int, bindings: Array<out Any?>) :
            super(component, root, localFieldCountOf(layoutKind)) {
        this.layoutKind = layoutKind
        when (layoutKind) {
            1 -> {
                this.firstView = bindings[3] as AppCompatEditText
                this.secondView = bindings[1] as AppCompatCheckBox
                this.thirdView = bindings[4] as AppCompatTextView
                // invalidateAll() below replaces this -1 with the kind's full-rebind bit.
                dirtyFlags = -1L
                (firstView as AppCompatEditText).setTag(null)
                (bindings[0] as ConstraintLayout).setTag(null)
                // The inner content area, not bindings[0], becomes rootSlot because
                // executeBindings shows it only for a checked reason that takes input.
                val content: View = bindings[2] as ConstraintLayout
                rootSlot = content
                content.setTag(null)
                (secondView as AppCompatCheckBox).setTag(null)
                (thirdView as AppCompatTextView).setTag(null)
                // setRootTag stores this binding on root, so the binding can be looked up from the
                // inflated view.
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                // The text listener goes into fifthSlot, leaving fourthSlot free for the
                // ByeCheckCell that setVariable stores; executeBindings attaches it to the edit
                // text on the full pass.
                fifthSlot = TextChangeListener(this, 2)
                invalidateAll()
            }
            2 -> {
                this.firstView = bindings[4] as AppCompatImageView
                this.secondView = bindings[3] as AppCompatTextView
                this.thirdView = bindings[2] as AppCompatTextView
                this.fourthSlot = bindings[1] as AppCompatTextView
                dirtyFlags = -1L
                (firstView as AppCompatImageView).setTag(null)
                // The outer layout is this kind's click target; executeBindings gives it
                // clickListener through bindClick on the full pass.
                val layout: View = bindings[0] as ConstraintLayout
                rootSlot = layout
                layout.setTag(null)
                (secondView as AppCompatTextView).setTag(null)
                (thirdView as AppCompatTextView).setTag(null)
                (fourthSlot as AppCompatTextView).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            3 -> {
                this.firstView = bindings[4] as AppCompatImageView
                this.secondView = bindings[1] as AppCompatTextView
                this.thirdView = bindings[3] as AppCompatTextView
                this.fourthSlot = bindings[2] as AppCompatTextView
                dirtyFlags = -1L
                (firstView as AppCompatImageView).setTag(null)
                // rootSlot holds the outer layout, which receives clickListener when the full bit
                // 0x8 is set.
                val layout: View = bindings[0] as ConstraintLayout
                rootSlot = layout
                layout.setTag(null)
                (secondView as AppCompatTextView).setTag(null)
                (thirdView as AppCompatTextView).setTag(null)
                (fourthSlot as AppCompatTextView).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            4 -> {
                this.firstView = bindings[3] as AppCompatImageView
                // The score bar is not a TextView, which is why it sits in secondView;
                // executeBindings casts it back before calling setScore.
                this.secondView = bindings[4] as ScoreSeekBar
                this.thirdView = bindings[2] as AppCompatTextView
                this.fourthSlot = bindings[1] as AppCompatTextView
                dirtyFlags = -1L
                (firstView as AppCompatImageView).setTag(null)
                val layout: View = bindings[0] as ConstraintLayout
                rootSlot = layout
                layout.setTag(null)
                (secondView as ScoreSeekBar).setTag(null)
                (thirdView as AppCompatTextView).setTag(null)
                (fourthSlot as AppCompatTextView).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            5 -> {
                // This kind has no layout slot: bindings[0] only has its tag cleared, so rootSlot
                // stays free for the SelsaDexCell that setVariable stores.
                this.firstView = bindings[2] as AppCompatTextView
                this.secondView = bindings[1] as AppCompatTextView
                this.thirdView = bindings[4] as AppCompatTextView
                this.fourthSlot = bindings[3] as AppCompatTextView
                this.fifthSlot = bindings[5] as AppCompatTextView
                dirtyFlags = -1L
                (bindings[0] as ConstraintLayout).setTag(null)
                (firstView as AppCompatTextView).setTag(null)
                (secondView as AppCompatTextView).setTag(null)
                (thirdView as AppCompatTextView).setTag(null)
                (fourthSlot as AppCompatTextView).setTag(null)
                (fifthSlot as AppCompatTextView).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
            else -> {
                // every other kind is bound as the event row layout
                this.layoutKind = 0
                // The reset above matters because A, M, onClick and k send any kind they do not
                // list to their system cash branches, and those branches expect a SelsaDexCell
                // in rootSlot.
                this.firstView = bindings[3] as RecyclerView
                this.secondView = bindings[4] as RecyclerView
                this.thirdView = bindings[1] as TextView
                this.fourthSlot = bindings[2] as View
                dirtyFlags = -1L
                // The outer layout goes into rootSlot so executeBindings can apply the selected
                // state and the item height to it.
                val layout: View = bindings[0] as ConstraintLayout
                rootSlot = layout
                layout.setTag(null)
                (firstView as RecyclerView).setTag(null)
                (secondView as RecyclerView).setTag(null)
                thirdView.setTag(null)
                (fourthSlot as View).setTag(null)
                setRootTag(root)
                clickListener = ClickListener(this, 1)
                invalidateAll()
            }
        }
    }

    /**
     * Stays true from the -1 set in the mapping constructor until executeBindings clears the bits,
     * and becomes true again whenever a change method ORs in a new bit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is the full-rebind bit for each kind. It is the highest bit that kind uses, and
            // it is part of every mask in its executeBindings() branch. The first pass therefore sets every view
            // and also attaches the listeners that are gated on this bit alone.
            this.dirtyFlags = when (layoutKind) {
                // Example: kind 1 uses 0x1 to 0x8 for its three fields and its cell, so 0x10 is
                // the next free bit; kinds 0, 2 and 5 use only 0x1, which leaves 0x2.
                1 -> 0x10L
                3 -> 0x8L
                4 -> 0x4L
                else -> 0x2L
            }
        }
        // The rebind is requested after the lock is released; the new bits are read when
        // executeBindings runs.
        requestRebind()
    }

    /**
     * ViewDataBinding calls this when an observed field registered under localFieldId reports a
     * change; the index matches the one passed to updateLiveDataRegistration or
     * updateStateFlowRegistration in executeBindings. Only fieldId 0 sets a bit, and true asks for
     * a rebind. Kinds 0, 2 and 5 observe nothing and return false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return when (layoutKind) {
            0 -> false
            // Kind 1 maps index 0, inputTextLength, to 0x1, index 1, inputText, to 0x2 and index
            // 2, isCheck, to 0x4; any other index returns false before a bit is set.
            1 -> {
                if (localFieldId != 0) {
                    if (localFieldId != 1) {
                        if (localFieldId != 2) return false
                        value as V_2<*>?
                        if (fieldId != 0) return false
                        synchronized(this) {
                            this.dirtyFlags = this.dirtyFlags or 0x4L
                        }
                    } else {
                        value as V_2<*>?
                        if (fieldId != 0) return false
                        synchronized(this) {
                            this.dirtyFlags = this.dirtyFlags or 0x2L
                        }
                    }
                } else {
                    value as V_2<*>?
                    if (fieldId != 0) return false
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                    }
                }
                true
            }
            2 -> false
            // Kind 3 maps index 0, the myPage LiveData, to 0x1 and index 1, the showBadge
            // StateFlow, to 0x2, matching the registrations in its executeBindings branch.
            3 -> {
                if (localFieldId != 0) {
                    if (localFieldId != 1) return false
                    value as StateValue<*>?
                    if (fieldId != 0) return false
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x2L
                    }
                } else {
                    value as P_2<*>?
                    if (fieldId != 0) return false
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                    }
                }
                true
            }
            // Kind 4 observes only configState at index 0; changed stays false for any other index
            // or fieldId.
            4 -> {
                var changed = false
                if (localFieldId == 0) {
                    value as StateValue<*>?
                    if (fieldId == 0) {
                        synchronized(this) {
                            this.dirtyFlags = this.dirtyFlags or 0x1L
                            changed = true
                        }
                    }
                }
                changed
            }
            else -> false
        }
    }

    /**
     * Stores the model in the slot its kind reads it from, ORs in the kind's model bit, notifies
     * observers of the variable id and requests a rebind. Kinds 0 and 5 accept id 38 and kinds 1
     * to 4 accept id 53; any other id returns false and changes nothing. A null model is accepted,
     * and executeBindings then falls back to null, false or 0 values.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (layoutKind) {
            0 -> {
                if (38 == variableId) {
                    fifthSlot = variable as EventRowItem?
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(38)
                    requestRebind()
                    true
                } else false
            }
            1 -> {
                if (53 == variableId) {
                    // The cell goes in fourthSlot because fifthSlot already holds the text
                    // listener, and its bit is 0x8 because 0x1 to 0x4 belong to the observed
                    // fields.
                    fourthSlot = variable as ByeCheckCell?
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x8L
                    }
                    notifyPropertyChanged(53)
                    requestRebind()
                    true
                } else false
            }
            2 -> {
                if (53 == variableId) {
                    fifthSlot = variable as CountryCell?
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(53)
                    requestRebind()
                    true
                } else false
            }
            3 -> {
                if (53 == variableId) {
                    fifthSlot = variable as MyContentCell?
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x4L
                    }
                    notifyPropertyChanged(53)
                    requestRebind()
                    true
                } else false
            }
            4 -> {
                if (53 == variableId) {
                    // The cell bit is 0x2 because 0x1 belongs to the observed configState flow.
                    fifthSlot = variable as SkinConditionBarCellModel?
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x2L
                    }
                    notifyPropertyChanged(53)
                    requestRebind()
                    true
                } else false
            }
            else -> {
                if (38 == variableId) {
                    // The cell goes in rootSlot, the only slot not taken by one of this kind's
                    // five text views.
                    rootSlot = variable as SelsaDexCell?
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                    }
                    notifyPropertyChanged(38)
                    requestRebind()
                    true
                } else false
            }
        }
    }

    /**
     * Ignores sourceId and passes the cell and the new text to the ByeCheckCell's textWatcher;
     * with no cell bound, the change is dropped. Only kind 1 attaches a text watcher, and only in
     * kind 1 does fourthSlot hold that cell.
     */
    override fun onTextChanged(sourceId: Int, start: Int, text: CharSequence?, before: Int, count: Int) {
        val cell = fourthSlot as ByeCheckCell?
        if (cell != null) {
            cell.textWatcher.invoke(cell, text)
        }
    }

    /**
     * Ignores sourceId and, depending on the kind, calls the click lambda on the bound model; with
     * no model bound, nothing happens. Kinds 0, 2 and 3 have nullable callbacks that are skipped
     * when unset, while kinds 1, 4 and 5 call theirs directly.
     */
    override fun handleClick(sourceId: Int, callbackArg: View?) {
        when (layoutKind) {
            0 -> {
                val item = fifthSlot as EventRowItem?
                if (item != null) {
                    // The callback receives the item's id, not the item.
                    item.onClick?.invoke(item.id)
                }
            }
            1 -> {
                val cell = fourthSlot as ByeCheckCell?
                if (cell != null) {
                    cell.onCheckItem.invoke(cell)
                }
            }
            2 -> {
                val cell = fifthSlot as CountryCell?
                if (cell != null) {
                    // The callback receives the wrapped CountryBottomsheetUiModel, not the cell.
                    cell.onClickItem?.invoke(cell.item)
                }
            }
            3 -> {
                val cell = fifthSlot as MyContentCell?
                if (cell != null) {
                    cell.onClick?.invoke()
                }
            }
            4 -> {
                val cell = fifthSlot as SkinConditionBarCellModel?
                if (cell != null) {
                    cell.onClickAnalysesDetail.invoke()
                }
            }
            else -> {
                val cell = rootSlot as SelsaDexCell?
                if (cell != null) {
                    cell.onClickHyperLink.invoke(cell.data)
                }
            }
        }
    }

    /**
     * Every branch takes and clears dirtyFlags inside the lock, so a change that arrives while
     * views are being written adds bits for the next pass instead of being lost. Each value is
     * read only when its mask matches, and each view is written only when its own mask does.
     */
    override fun executeBindings() {
        when (layoutKind) {
            0 -> {
                val flags: Long = synchronized(this) {
                    val pending = this.dirtyFlags
                    this.dirtyFlags = 0L
                    pending
                }
                val item = fifthSlot as EventRowItem?
                val changed = 3L and flags
                var subItems: DiffListManager? = null
                var selected = false
                val description: String?
                val selectedSubItems: DiffListManager?
                val showSubItems: Boolean
                val height: Int
                if (changed != 0L) {
                    // Resources come from the root's context and are looked up only when the item
                    // or full bit is set.
                    val resources: Resources? = root.context.resources
                    val heightRes: Int
                    if (item != null) {
                        showSubItems = item.isSubListVisible()
                        description = item.description
                        selectedSubItems = item.selectedSubItems()
                        subItems = item.subItems()
                        heightRes = item.heightRes()
                        selected = item.selected
                    } else {
                        description = null
                        selectedSubItems = null
                        subItems = null
                        selected = false
                        showSubItems = false
                        heightRes = 0
                    }
                    // A heightRes of 0 means no dimension and gives a height of 0; otherwise the
                    // resource is converted to pixels, so a 56dp dimension at density 3 gives 168.
                    height = if (resources != null && heightRes != 0) resources.getDimensionPixelSize(heightRes) else 0
                } else {
                    description = null
                    selectedSubItems = null
                    height = 0
                    showSubItems = false
                }
                // selected drives the row, the selected-items list, the marker in fourthSlot and
                // the description in the same pass, so they switch together.
                if (changed != 0L) {
                    (rootSlot as ConstraintLayout).applySelected(selected)
                    (rootSlot as ConstraintLayout).setLayoutHeight(height)
                    (firstView as RecyclerView).setVisibleOrGone(showSubItems)
                    (firstView as RecyclerView).setItems(subItems)
                    (secondView as RecyclerView).setVisibleOrGone(selected)
                    (secondView as RecyclerView).setItems(selectedSubItems)
                    thirdView.setText(description)
                    thirdView.applySelected(selected)
                    (fourthSlot as View).setVisibleOrGone(selected)
                }
                // This runs only on the full rebind from invalidateAll(), so binding a new item does not
                // repeat the list setup or the click listener.
                if ((flags and 0x2L) != 0L) {
                    (firstView as RecyclerView).removeItemAnimator()
                    (firstView as RecyclerView).setItemSpacingAndPadding(CardPadding.Padding4, 0, 0, CardPadding.Padding16, CardPadding.Padding16)
                    (secondView as RecyclerView).addDividerDecoration()
                    (secondView as RecyclerView).removeItemAnimator()
                    thirdView.setOnClickListener(clickListener)
                }
            }
            1 -> {
                var flags: Long = synchronized(this) {
                    val pending = this.dirtyFlags
                    this.dirtyFlags = 0L
                    pending
                }
                val cell = fourthSlot as ByeCheckCell?
                val inputLength: String?
                val inputText: String?
                var isInput: Boolean
                val checked: Boolean
                val displayText: String?
                if ((0x1fL and flags) != 0L) {
                    val reason: ReasonModel? = if (cell != null) cell.reason else null
                    // 0x19 is the inputTextLength bit plus the cell and full bits. A new cell or
                    // the first pass must move index 0 to the new reason's LiveData, while a
                    // change in that LiveData alone only needs its value read again.
                    if ((flags and 0x19L) != 0L) {
                        val inputTextLengthData: P_2<*>? = if (reason != null) reason.inputTextLength else null
                        // Registers the reason's length LiveData at index 0, so its later changes
                        // arrive through onFieldChange as bit 0x1.
                        updateLiveDataRegistration(0, inputTextLengthData)
                        inputLength = if (inputTextLengthData != null) inputTextLengthData.value as String? else null
                    } else {
                        inputLength = null
                    }
                    // 0x1a pairs the inputText bit 0x2 with the cell and full bits in the same
                    // way, and registers index 1.
                    if ((flags and 0x1aL) != 0L) {
                        val inputTextData: P_2<*>? = if (reason != null) reason.inputText else null
                        updateLiveDataRegistration(1, inputTextData)
                        inputText = if (inputTextData != null) inputTextData.value as String? else null
                    } else {
                        inputText = null
                    }
                    // 0x1c pairs the isCheck bit 0x4 with the cell and full bits. isInput is a
                    // plain property of the reason, so it is read only on this path.
                    val checkChanged = flags and 0x1cL
                    if (checkChanged != 0L) {
                        val checkData: P_2<*>?
                        if (reason != null) {
                            isInput = reason.isInput
                            checkData = reason.isCheck
                        } else {
                            checkData = null
                            isInput = false
                        }
                        updateLiveDataRegistration(2, checkData)
                        if (checkChanged != 0L) {
                            flags = flags or (if (isInput) 64L else 32L)
                        }
                        // safeUnbox turns a null Boolean into false, so a missing reason or an
                        // unset check counts as unchecked.
                        checked = p_2.safeUnbox(if (checkData != null) checkData.value as Boolean? else null)
                    } else {
                        checked = false
                        isInput = false
                    }
                    // The display text has no LiveData of its own, so it is read only for a new
                    // cell or on the full pass (0x18).
                    displayText = if ((flags and 0x18L) != 0L && reason != null) reason.displayText else null
                } else {
                    displayText = null
                    inputLength = null
                    inputText = null
                    checked = false
                    isInput = false
                }
                // Example: for a reason with isInput true, a change of isCheck to true sets 0x4,
                // so checkChanged is non-zero and contentVisible becomes true; with isInput false,
                // the content stays hidden whatever the check state.
                val checkChanged = 0x1cL and flags
                // the content area is shown only for checked reasons that take text input
                val contentVisible = if (checkChanged != 0L && isInput) checked else false
                // A change to inputTextLength alone (0x1) leaves the edit text untouched; only
                // inputText, the cell or the full pass rewrites it.
                if ((flags and 0x1aL) != 0L) {
                    setText(firstView as AppCompatEditText, inputText)
                }
                // The watcher and the checkbox click are attached only on the full pass, so
                // binding another cell reuses them; in this kind, handleClick calls the cell's
                // onCheckItem.
                if ((0x10L and flags) != 0L) {
                    (firstView as AppCompatEditText).setTextWatcher(fifthSlot as TextChangeListener?, null)
                    (secondView as AppCompatCheckBox).setOnClickListener(clickListener)
                }
                if (checkChanged != 0L) {
                    (rootSlot as ConstraintLayout).setVisibleOrGone(contentVisible)
                    (secondView as AppCompatCheckBox).setChecked(checked)
                }
                if ((0x18L and flags) != 0L) {
                    (secondView as AppCompatCheckBox).setText(displayText)
                }
                // The length label follows 0x19, so it updates whenever the observed
                // inputTextLength value changes.
                if ((flags and 0x19L) != 0L) {
                    (thirdView as AppCompatTextView).setText(inputLength)
                }
            }
            2 -> {
                val flags: Long = synchronized(this) {
                    val pending = this.dirtyFlags
                    this.dirtyFlags = 0L
                    pending
                }
                val cell = fifthSlot as CountryCell?
                val changed = 3L and flags
                var selected = false
                val query: String?
                val displayName: String?
                val countryCode: String?
                val callingCode: String?
                if (changed != 0L) {
                    val item: CountryBottomsheetUiModel?
                    if (cell != null) {
                        // Example: a calling code of 1 and a country code of US are shown as "+1"
                        // and "(US)".
                        callingCode = "+" + cell.item.countryCallingCode
                        item = cell.item
                        countryCode = "(" + cell.item.countryCode + ")"
                    } else {
                        item = null
                        callingCode = null
                        countryCode = null
                    }
                    if (item != null) {
                        displayName = item.displayName
                        selected = item.isSelect
                        query = item.query
                    } else {
                        query = null
                        displayName = null
                    }
                } else {
                    query = null
                    displayName = null
                    callingCode = null
                    countryCode = null
                }
                // The selected state switches the check image and the styling of all three text
                // views together.
                if (changed != 0L) {
                    (firstView as AppCompatImageView).setVisibleOrGone(selected)
                    (secondView as AppCompatTextView).setText(callingCode)
                    (secondView as AppCompatTextView).applySelected(selected)
                    (thirdView as AppCompatTextView).setText(countryCode)
                    (thirdView as AppCompatTextView).applySelected(selected)
                    (fourthSlot as AppCompatTextView).applySelected(selected)
                    // show the country name with the search query highlighted
                    val nameView: TextView = fourthSlot as AppCompatTextView
                    val name = displayName
                    val highlight = query
                    // A missing name or an empty or missing query shows the name as plain text;
                    // any other query goes to the highlight helper.
                    if (name == null || highlight == null || highlight.length == 0) {
                        nameView.setText(name)
                    } else {
                        nameView.setHighlightedText(name, highlight)
                    }
                }
                // bindClick attaches clickListener to the outer layout only on the full pass;
                // handleClick then passes the cell's item to onClickItem.
                if ((flags and 0x2L) != 0L) {
                    (rootSlot as ConstraintLayout).bindClick(clickListener, null, null)
                }
            }
            3 -> {
                var flags: Long = synchronized(this) {
                    val pending = this.dirtyFlags
                    this.dirtyFlags = 0L
                    pending
                }
                val cell = fifthSlot as MyContentCell?
                val changed = flags and 0xfL
                val title: String?
                val type: MyContentCellType?
                val isReview: Boolean
                val isFRay: Boolean
                if (changed != 0L) {
                    // The title has no observed field, so it is read only for a new cell or on the
                    // full pass (0xc).
                    title = if ((flags and 0xcL) != 0L && cell != null) cell.title else null
                    type = if (cell != null) cell.type else null
                    isReview = type == MyContentCellType.REVIEW
                    if (changed != 0L) {
                        // 0x80 marks a review cell and, through mask 0x280, causes the myPage data
                        // to be read.
                        flags = flags or (if (isReview) 128L else 64L)
                    }
                    // 0xd leaves out the showBadge bit: a badge change alone picks neither the
                    // review path nor the question path, so 0x100 and 0x200 stay clear and the
                    // icon is not rewritten.
                    if ((flags and 0xdL) != 0L) {
                        if (isReview) {
                            flags = flags or 0x200L
                        } else {
                            flags = flags or 0x100L
                        }
                    }
                    isFRay = (flags and 0xcL) != 0L && type == MyContentCellType.F_RAY
                } else {
                    title = null
                    type = null
                    isFRay = false
                    isReview = false
                }
                var myPageData: P_2<*>?
                var myPage: MyPageModel?
                val existReview: Boolean
                // 0x280 is reached only by review cells, through 0x80 or 0x200; myPage is then
                // registered at index 0 and existReview is read.
                if ((flags and 0x280L) != 0L) {
                    myPageData = if (cell != null) cell.myPage else null
                    updateLiveDataRegistration(0, myPageData)
                    myPage = if (myPageData != null) myPageData.value as MyPageModel? else null
                    existReview = if (myPage != null) myPage.existReview else false
                } else {
                    myPageData = null
                    myPage = null
                    existReview = false
                }
                // 0x100 marks a non-review cell on any change other than a badge-only change; only
                // then is the cell checked for the ASK type.
                val askChanged = flags and 0x100L
                val isAsk: Boolean
                if (askChanged != 0L) {
                    isAsk = type == MyContentCellType.ASK
                    if (askChanged != 0L) {
                        if (isAsk) {
                            // 0x800 marks an ASK cell, whose answered state also comes from
                            // myPage.
                            flags = flags or 0x800L
                        } else {
                            flags = flags or 0x400L
                        }
                    }
                } else {
                    isAsk = false
                }
                val reviewChanged = flags and 0xfL
                val hasReview: Boolean
                if (reviewChanged != 0L) {
                    // hasReview is true only for a review cell whose myPage reports an existing
                    // review; it sets 0x20 so the badge flow is read, and otherwise sets 0x10.
                    hasReview = if (isReview) existReview else false
                    if (reviewChanged != 0L) {
                        if (hasReview) {
                            flags = flags or 0x20L
                        } else {
                            flags = flags or 0x10L
                        }
                    }
                } else {
                    hasReview = false
                }
                var lastQuestionReply: Boolean
                var badgeVisible: Boolean
                // 0x820 joins the ASK path (0x800) and the has-review path (0x20); a cell takes at
                // most one of them, because ASK needs a non-review type.
                if ((flags and 0x820L) != 0L) {
                    if ((flags and 0x800L) != 0L) {
                        if (cell != null) {
                            myPageData = cell.myPage
                        }
                        // The ASK path registers the same index 0 as the review path, so myPage
                        // changes reach onFieldChange as bit 0x1 either way.
                        updateLiveDataRegistration(0, myPageData)
                        if (myPageData != null) {
                            myPage = myPageData.value as MyPageModel?
                        }
                        lastQuestionReply = if (myPage != null) myPage.lastQuestionReply else false
                    } else {
                        lastQuestionReply = false
                    }
                    if ((flags and 0x20L) != 0L) {
                        val badge = if (cell != null) cell.showBadge else null
                        // The showBadge flow is observed at index 1, matching the StateValue case
                        // in onFieldChange that sets 0x2.
                        s_2.updateStateFlowRegistration(this, 1, badge)
                        badgeVisible = p_2.safeUnbox(if (badge != null) badge.value as Boolean? else null)
                    } else {
                        badgeVisible = false
                    }
                } else {
                    badgeVisible = false
                    lastQuestionReply = false
                }
                val allChanged = flags and 0xfL
                // The badge is shown only for a review cell with an existing review and a true
                // showBadge value; every other case forces false.
                if (allChanged == 0L || !hasReview) {
                    badgeVisible = false
                }
                // lastQuestionReply counts only for ASK cells on the non-review path; every other
                // case clears it.
                if ((flags and 0x100L) != 0L) {
                    if (!isAsk) {
                        lastQuestionReply = false
                    }
                } else {
                    lastQuestionReply = false
                }
                // Example: an ASK cell whose myPage has lastQuestionReply true, freshly bound with
                // 0x4, gains 0x100 and 0x800, reads true and shows the icon; the same cell with
                // only 0x2 set leaves the icon as it was.
                val iconChanged = 0xdL and flags
                // reviews show the icon when one exists, questions when they were answered
                val iconVisible = if (iconChanged != 0L) (if (isReview) existReview else lastQuestionReply) else false
                if (iconChanged != 0L) {
                    (firstView as AppCompatImageView).setVisibleOrGone(iconVisible)
                }
                // The click is attached only on the full pass; in this kind, handleClick calls the
                // cell's optional onClick.
                if ((0x8L and flags) != 0L) {
                    (rootSlot as ConstraintLayout).setOnClickListener(clickListener)
                }
                // thirdView carries no text in this kind; it is only shown or hidden, appearing
                // for F_RAY cells.
                if ((flags and 0xcL) != 0L) {
                    (secondView as AppCompatTextView).setText(title)
                    (thirdView as AppCompatTextView).setVisibleOrGone(isFRay)
                }
                // The badge view is written on any of the four base bits, so a showBadge change
                // alone updates it.
                if (allChanged != 0L) {
                    (fourthSlot as AppCompatTextView).setVisibleOrGone(badgeVisible)
                }
            }
            4 -> {
                val flags: Long = synchronized(this) {
                    val pending = this.dirtyFlags
                    this.dirtyFlags = 0L
                    pending
                }
                val cell = fifthSlot as SkinConditionBarCellModel?
                val changed = 7L and flags
                var iconRes = 0
                val titleRes: Int
                val textColor: Int
                val score: Int
                val labelRes: Int
                if (changed != 0L) {
                    var condition: SkinConditionUiModel? = null
                    val configState = if (cell != null) cell.configState else null
                    // The config flow is registered at index 0, so new config values arrive as bit
                    // 0x1 through onFieldChange.
                    s_2.updateStateFlowRegistration(this, 0, configState)
                    val config: SkinConditionConfig? = if (configState != null) configState.value as SkinConditionConfig? else null
                    // A null config, caused by a missing cell or a null flow value, gives 0 for
                    // the title, icon and colour, and these are passed on to the helpers below as
                    // they are.
                    if (config != null) {
                        titleRes = config.titleRes
                        iconRes = config.iconRes
                        textColor = config.textColor
                    } else {
                        textColor = 0
                        titleRes = 0
                        iconRes = 0
                    }
                    if ((flags and 0x6L) != 0L) {
                        if (cell != null) {
                            condition = cell.condition
                        }
                        if (condition != null) {
                            labelRes = condition.labelRes
                            score = condition.score
                        } else {
                            score = 0
                            labelRes = 0
                        }
                    } else {
                        score = 0
                        labelRes = 0
                    }
                } else {
                    score = 0
                    labelRes = 0
                    textColor = 0
                    titleRes = 0
                }
                if (changed != 0L) {
                    (firstView as AppCompatImageView).setIconUnselected(iconRes)
                    (thirdView as AppCompatTextView).setTextColorOrDefault(textColor)
                    (thirdView as AppCompatTextView).setText(titleRes)
                }
                // The click is attached only on the full pass; in this kind, handleClick calls the
                // cell's onClickAnalysesDetail.
                if ((0x4L and flags) != 0L) {
                    (rootSlot as ConstraintLayout).setOnClickListener(clickListener)
                }
                // A config change alone (0x1) leaves the score bar and label untouched; only a new
                // cell or the full pass resets them.
                if ((flags and 0x6L) != 0L) {
                    val seekBar = secondView as ScoreSeekBar
                    seekBar.setScore(score, false)
                    (fourthSlot as AppCompatTextView).setText(labelRes)
                }
            }
            else -> {
                val flags: Long = synchronized(this) {
                    val pending = this.dirtyFlags
                    this.dirtyFlags = 0L
                    pending
                }
                val cell = rootSlot as SelsaDexCell?
                val changed = 3L and flags
                var styleRes = 0
                val title: String?
                val formattedSelsaDex: String?
                val description: String?
                val cashFieldColor: Int
                val expiredAt: String?
                val enableHyperLink: Boolean
                val visibleExpired: Boolean
                val createAt: String?
                val hasDescription: Boolean
                if (changed != 0L) {
                    val data: SelsaDexUiModel?
                    val cellStyleRes: Int
                    if (cell != null) {
                        data = cell.data
                        cellStyleRes = cell.styleRes
                    } else {
                        cellStyleRes = 0
                        data = null
                    }
                    if (data != null) {
                        title = data.title
                        formattedSelsaDex = data.formattedSelsaDex
                        description = data.description
                        cashFieldColor = data.cashFieldColor
                        expiredAt = data.expiredAt
                        enableHyperLink = data.enableHyperLink
                        visibleExpired = data.visibleExpired
                        createAt = data.createAt
                    } else {
                        cashFieldColor = 0
                        enableHyperLink = false
                        visibleExpired = false
                        createAt = null
                        title = null
                        formattedSelsaDex = null
                        description = null
                        expiredAt = null
                    }
                    // Only an empty description hides the text: a null one leaves empty false, so
                    // hasDescription is true and the view stays visible.
                    var empty = false
                    if (description != null) {
                        empty = description.isEmpty()
                    }
                    hasDescription = !empty
                    styleRes = cellStyleRes
                } else {
                    hasDescription = false
                    cashFieldColor = 0
                    enableHyperLink = false
                    visibleExpired = false
                    createAt = null
                    title = null
                    formattedSelsaDex = null
                    description = null
                    expiredAt = null
                }
                // The description view also serves as the link, so enableHyperLink switches its
                // enabled state and its underline together.
                if (changed != 0L) {
                    (firstView as AppCompatTextView).setTextStyle(styleRes)
                    (firstView as AppCompatTextView).setVisibleOrGone(hasDescription)
                    (firstView as AppCompatTextView).setText(description)
                    (firstView as AppCompatTextView).isEnabled = enableHyperLink
                    (firstView as AppCompatTextView).setUnderline(enableHyperLink)
                    (secondView as AppCompatTextView).setText(title)
                    (thirdView as AppCompatTextView).setTextColorOrDefault(cashFieldColor)
                    (thirdView as AppCompatTextView).setText(formattedSelsaDex)
                    (fourthSlot as AppCompatTextView).setText(createAt)
                    (fifthSlot as AppCompatTextView).setVisibleOrGone(visibleExpired)
                    (fifthSlot as AppCompatTextView).setText(expiredAt)
                }
                // The link click is bound once, on the full pass; in this kind, handleClick passes
                // cell.data to onClickHyperLink.
                if ((flags and 0x2L) != 0L) {
                    (firstView as AppCompatTextView).bindClick(clickListener, null, null)
                }
            }
        }
    }

    /**
     * Each count must cover every localFieldId its kind registers: kind 1 uses indices 0 to 2,
     * kind 3 uses 0 and 1, and kind 4 uses 0. The superclass sizes its observer table from this
     * count.
     */
    private companion object {
        // number of observed fields for each layout kind
        fun localFieldCountOf(layoutKind: Int): Int = when (layoutKind) {
            1 -> 3
            3 -> 2
            4 -> 1
            else -> 0
        }
    }
}
