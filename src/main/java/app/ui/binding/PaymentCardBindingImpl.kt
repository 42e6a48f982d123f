/*
 * Binds a payment-card layout to a PasswordSetupViewModel. executeBindings reads the view model's
 * card template, verify state, switch state and register state, and writes them into the card
 * views, texts, colors and visibility. Each observable source has a registration slot and a dirty
 * bit. onFieldChange marks only the bit of the source that changed, so the next pass refreshes
 * only the views guarded by that bit. Click listeners built in init call back into handleClick by
 * numeric id, which calls the view model or posts navigation events, and the included app bar
 * binding is carried along through the lifecycle, invalidation, pending-check and execute calls.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.binding.adapters.setOnClick; import app.binding.adapters.setVisible
import callback.ClickHandler
import callback.ClickListener
import app.core.setText
import app.card.ui.AccountVerificationStep
import app.card.ui.CardViewType
import app.card.ui.IssuerColorEnum
import app.card.ui.PasswordSetupViewModel
import app.card.ui.RegisterCardState
import app.card.ui.ResetPaymentStateContinuation
import app.core.BundleFactory
import app.binding.adapters.setChecked
import app.dialog.EventBus
import app.dialog.MoveAction
import app.flow2.ActionLambda
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludeInfo
import app.navigation.DialogHelper as NavigationHelper
import app.ui.binding.AppbarMyBinding as AppBarBinding
import app.coroutines.CoroutineLauncher
import reservation.launch
import app.ui.AppViewModel
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.IssuerTemplate
import jalvitro.mobile.domain.model.template.PaymentCardTemplate
import jalvitro.mobile.model.component.TitleBarModel

/**
 * The base class receives views taken from fixed slots of the bindings array, so these indexes
 * must agree with the slot layout that mapBindings fills for this layout, or the casts throw.
 */
class PaymentCardBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CardItemBinding2(
    component,
    view,
    bindings[7] as MaterialCardView?,
    bindings[13] as MaterialCardView?,
    bindings[6] as ConstraintLayout?,
    bindings[3] as ConstraintLayout?,
    bindings[16] as SwitchCompat?,
    bindings[4] as AppCompatTextView?,
    bindings[5] as AppCompatTextView?,
    bindings[10] as AppCompatTextView?,
    bindings[12] as AppCompatTextView?,
    bindings[11] as AppCompatTextView?,
    bindings[14] as AppCompatTextView?,
    bindings[15] as AppCompatTextView?,
    bindings[8] as View?
), ClickHandler {

    /**
     * Builds a 24-slot bindings array from the view tree, using sIncludes for the app bar and
     * sViewsWithIds for views that have ids only, before the primary constructor reads it.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds)
    )

    /**
     * Dirty bits are 0x1 card template, 0x2 verify state, 0x4 switch state, 0x8 register state,
     * 0x10 the viewModel variable and 0x80 full invalidation. The -1 start value is replaced by
     * invalidateAll at the end of init, and every read and write goes through synchronized(this).
     */
    var dirtyFlags: Long = -1L
    val appBarMy: AppBarBinding
    val cardContentLayout: ConstraintLayout
    val updateLayout: ConstraintLayout
    val deleteLayout: ConstraintLayout
    val containerLayout: ConstraintLayout
    val cardIconView: AppCompatImageView
    /**
     * The source id each listener passes to handleClick is given by its constructor argument, not
     * by the field name: 122 is 1, 121 is 2, 120 is 3, 119 is 4, 118 is 5 and 123 is 6.
     */
    val mCallback119: ClickListener
    val mCallback118: ClickListener
    val mCallback122: ClickListener
    val mCallback121: ClickListener
    val mCallback123: ClickListener
    val mCallback120: ClickListener

    init {
        cardView.setTag(null)
        passwordRegisterView.setTag(null)
        cardInfoLayout.setTag(null)
        registerCardLayout.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        // Slot 20 is where sIncludes places appbar_my, and setContainedBinding ties that child
        // binding to this one.
        appBarMy = bindings[20] as AppBarBinding
        setContainedBinding(appBarMy)
        cardContentLayout = bindings[17] as ConstraintLayout
        cardContentLayout.setTag(null)
        updateLayout = bindings[18] as ConstraintLayout
        updateLayout.setTag(null)
        deleteLayout = bindings[19] as ConstraintLayout
        deleteLayout.setTag(null)
        containerLayout = bindings[2] as ConstraintLayout
        containerLayout.setTag(null)
        cardIconView = bindings[9] as AppCompatImageView
        cardIconView.setTag(null)
        passwordSwitch.setTag(null)
        titleText.setTag(null)
        subTitleText.setTag(null)
        cardNameText.setTag(null)
        cardNumberText.setTag(null)
        cardLabelText.setTag(null)
        notExistTitleText.setTag(null)
        notExistSubTitleText.setTag(null)
        cardDivider.setTag(null)
        setRootTag(view)
        mCallback119 = ClickListener(this, 4)
        mCallback118 = ClickListener(this, 5)
        mCallback122 = ClickListener(this, 1)
        mCallback121 = ClickListener(this, 2)
        mCallback123 = ClickListener(this, 6)
        mCallback120 = ClickListener(this, 3)
        // Comes after every field is assigned, because it requests a rebind that reads them.
        invalidateAll()
    }

    /**
     * Maps each registration slot to its dirty bit: slot 0 is the card template, 1 the verify
     * state, 2 the switch state and 3 the register state. Only a whole-object change (fieldId 0)
     * marks the bit and returns true, while other field ids and unknown slots return false without
     * marking anything.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // field id 0 is BR._all
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                false
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                false
            }

            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                false
            }

            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                false
            }

            else -> false
        }
    }

    /**
     * The app bar binding gets the same owner, so its own LiveData-backed expressions follow the
     * same lifecycle as this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appBarMy.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable 53 stores the view model, sets bit 0x10, notifies and asks for a rebind. Ids 49 and
     * 67 return true with no effect, and any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (53 == variableId) {
            viewModel = variable as PasswordSetupViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (49 != variableId && 67 != variableId) {
            // variables 49 and 67 are accepted but not bound by this layout
            return false
        }
        return true
    }

    /**
     * Dispatches on the source id the ClickListener was built with, and every case does nothing
     * while no view model is set.
     */
    override fun handleClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // Id 1 comes from the register-card layout and navigates with no arguments.
            1 -> {
                if ((viewModel as PasswordSetupViewModel?) != null) {
                    NavigationHelper.navigate(2131361882, null, EventBus)
                }
            }

            // Id 2 comes from the password-register card and requests a password with false and
            // the CREATE step.
            2 -> {
                val paymentCardRegistViewModel3 = viewModel as PasswordSetupViewModel?
                paymentCardRegistViewModel3?.requestPassword(
                    false,
                    AccountVerificationStep.CREATE
                )
            }

            // Id 3 comes from the password switch and reads switchState at click time. True tracks
            // the event and launches ResetPaymentStateContinuation in viewModelScope, false
            // requests a password with true and the VERIFY step, and a null value does nothing.
            3 -> {
                val paymentCardRegistViewModel7 = viewModel as PasswordSetupViewModel?
                if (paymentCardRegistViewModel7 != null) {
                    val value4 = paymentCardRegistViewModel7.switchState.value as Boolean?
                    if (value4 != null) {
                        if (value4) {
                            AppViewModel.trackEvent(
                                paymentCardRegistViewModel7,
                                AttributionKeys.MY_OmitPasswordWhenPaymentClick,
                                null,
                                null,
                                false,
                                false,
                                22
                            )
                            CoroutineLauncher.launch(
                                paymentCardRegistViewModel7.viewModelScope,
                                null,
                                null,
                                ResetPaymentStateContinuation(paymentCardRegistViewModel7, null),
                                3
                            )
                        } else {
                            paymentCardRegistViewModel7.requestPassword(
                                true,
                                AccountVerificationStep.VERIFY
                            )
                        }
                    }
                }
            }

            // Id 4 comes from the card content area and requests a password with true and the
            // UPDATE step.
            4 -> {
                val paymentCardRegistViewModel4 = viewModel as PasswordSetupViewModel?
                paymentCardRegistViewModel4?.requestPassword(
                    true,
                    AccountVerificationStep.UPDATE
                )
            }

            // Id 5 comes from the update layout and uses the same destination number as id 1, but
            // it posts a MoveAction whose bundle carries cardViewType UPDATE.
            5 -> {
                if ((viewModel as PasswordSetupViewModel?) != null) {
                    val hVar = EventBus
                    val pairArr = arrayOf<Pair<String, Any?>>(Pair("cardViewType", CardViewType.UPDATE))
                    val bundle = BundleFactory.create(*pairArr)
                    hVar.post(MoveAction(2131361882, bundle))
                }
            }

            // Id 6 comes from the delete layout. It tracks the event, then shows a dialog whose
            // three texts come from the view model's resourceManager and whose action is
            // ActionLambda with code 6.
            6 -> {
                val paymentCardRegistViewModel = viewModel as PasswordSetupViewModel?
                if (paymentCardRegistViewModel != null) {
                    AppViewModel.trackEvent(
                        paymentCardRegistViewModel,
                        AttributionKeys.MY_DeleteCreditCardClick,
                        null,
                        null,
                        false,
                        false,
                        22
                    )
                    val uVar = paymentCardRegistViewModel.resourceManager
                    AppViewModel.showDialog(
                        paymentCardRegistViewModel,
                        null,
                        null,
                        uVar.getString(2132017792),
                        null,
                        uVar.getString(2132017554),
                        uVar.getString(2132017534),
                        ActionLambda(paymentCardRegistViewModel, 6),
                        null,
                        139
                    )
                }
            }
        }
    }

    override fun executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // while binding sets fresh bits for the next pass instead of being lost.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        // Locals keep their defaults when their branch is skipped, and each is written to views
        // only under the same mask that computed it.
        val model = viewModel as PasswordSetupViewModel?
        var noSecret = false
        var code: String? = null
        var notEtc = false
        var cardNameColor = 0
        var cardNumberColor = 0
        var hasVerifyState = false
        var notExistSubTitle: String? = null
        var notVerified = false
        var cardLabelColor = 0
        var verified: Boolean? = null
        var titleBarModel: TitleBarModel? = null
        var cardName: String? = null
        var maskedCardNumber: String? = null
        var notExistTitle: String? = null
        var subTitle: String? = null
        var title: String? = null
        var switchChecked = false
        // 0x9F covers the four sources, the view model bit and 0x80. For example, when only
        // verifyState changes, dirty is 0x2, so only the 0x92 blocks run.
        if ((dirty and 0x9FL) != 0L) {
            val templateDirty = dirty and 0x91L
            if (templateDirty != 0L) {
                val cardTemplate = if (model != null) model.cardTemplate else null
                // Registers slot 0 on the current cardTemplate, so its later changes reach
                // onFieldChange with local id 0, including after the view model is replaced.
                updateLiveDataRegistration(0, cardTemplate)
                val template = if (cardTemplate != null) cardTemplate.value as PaymentCardTemplate? else null
                val paymentCards = template?.paymentCards
                val card: PaymentCardTemplate.PaymentCard? = if (paymentCards != null) {
                    if (paymentCards.size <= 0) null else paymentCards[0]
                } else {
                    null
                }
                var hasSecret = false
                var issuer: IssuerTemplate? = null
                if (card != null) {
                    hasSecret = card.hasSecret
                    maskedCardNumber = card.maskedCardNumber
                    issuer = card.issuer
                    cardName = card.cardName
                }
                noSecret = !hasSecret
                code = issuer?.code
                // A null issuer or code counts as not "ETC". With code null, notEtc is true, so
                // the icon and divider get true and the colors take the first resource, while the
                // background and icon image blocks below are skipped.
                notEtc = code != "ETC"
                if (templateDirty != 0L) {
                    dirty = dirty or (if (notEtc) 10752L else 5376L)
                }
                // All three text colors come from the same pair of color resources, chosen by
                // notEtc.
                cardNameColor = if (notEtc) {
                    ViewDataBinding.getColorFromResource(cardNameText, 2131100693)
                } else {
                    ViewDataBinding.getColorFromResource(cardNameText, 2131100687)
                }
                cardNumberColor = if (notEtc) {
                    ViewDataBinding.getColorFromResource(cardNumberText, 2131100693)
                } else {
                    ViewDataBinding.getColorFromResource(cardNumberText, 2131100687)
                }
                cardLabelColor = if (notEtc) {
                    ViewDataBinding.getColorFromResource(cardLabelText, 2131100693)
                } else {
                    ViewDataBinding.getColorFromResource(cardLabelText, 2131100687)
                }
            }
            if ((dirty and 0x92L) != 0L) {
                val verifyState = if (model != null) model.verifyState else null
                updateLiveDataRegistration(1, verifyState)
                verified = if (verifyState != null) verifyState.value as Boolean? else null
                // safeUnbox turns a null value into false. A missing verify state therefore still
                // gives notVerified true, while hasVerifyState is false.
                val isVerified = ViewDataBinding.safeUnbox(verified)
                hasVerifyState = verified != null
                notVerified = !isVerified
            }
            if ((dirty and 0x94L) != 0L) {
                val switchState = if (model != null) model.switchState else null
                updateLiveDataRegistration(2, switchState)
                switchChecked = ViewDataBinding.safeUnbox(
                    if (switchState != null) switchState.value as Boolean? else null
                )
            }
            if ((dirty and 0x90L) != 0L && model != null) {
                titleBarModel = model.titleBarModel
            }
            if ((dirty and 0x98L) != 0L) {
                val registerState = if (model != null) model.registerState else null
                // registerState is registered through the StateFlow helper on slot 3, not through
                // updateLiveDataRegistration like the other three sources.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, registerState)
                val state = if (registerState != null) {
                    registerState.value as RegisterCardState?
                } else {
                    null
                }
                if (state != null) {
                    subTitle = state.subTitle
                    title = state.title
                    notExistTitle = state.notExistTitle
                    notExistSubTitle = state.notExistSubTitle
                }
            }
        }
        // For the ETC entry the background is set as a drawable resource. Every other entry sets a
        // card background color resolved from the same backgroundRes field.
        if ((dirty and 0x91L) != 0L) {
            val view = cardView as MaterialCardView
            if (code != null) {
                if (IssuerColorEnum.fromCode(code) == IssuerColorEnum.ETC) {
                    view.setBackgroundResource(IssuerColorEnum.fromCode(code).backgroundRes)
                } else {
                    val colorRes = IssuerColorEnum.fromCode(code).backgroundRes
                    view.setCardBackgroundColor(view.context.getColor(colorRes))
                }
            }
            (passwordRegisterView as MaterialCardView).setVisible(noSecret)
            val iconView = cardIconView
            if (code != null) {
                iconView.setImageResource(IssuerColorEnum.fromCode(code).iconRes)
            }
            cardIconView.setVisible(notEtc)
            cardNameText.setText(cardName)
            cardNameText.setTextColor(cardNameColor)
            cardNumberText.setText(maskedCardNumber)
            cardNumberText.setTextColor(cardNumberColor)
            cardLabelText.setTextColor(cardLabelColor)
            cardDivider.setVisible(notEtc)
        }
        // Bit 0x80 is set only by invalidateAll, so listeners are attached on full rebinds and not
        // on each data change.
        if ((dirty and 0x80L) != 0L) {
            (passwordRegisterView as MaterialCardView).setOnClick(mCallback121, null, null)
            (registerCardLayout as ConstraintLayout).setOnClick(mCallback122, null, null)
            cardContentLayout.setOnClick(mCallback119, null, null)
            updateLayout.setOnClickListener(mCallback118)
            deleteLayout.setOnClickListener(mCallback123)
            (passwordSwitch as SwitchCompat).setOnClick(mCallback120, null, null)
        }
        if ((dirty and 0x92L) != 0L) {
            // Receives the nullable verified value, while registerCardLayout gets its unboxed
            // inverse and containerLayout gets whether any value exists.
            cardInfoLayout.setVisible(verified)
            (registerCardLayout as ConstraintLayout).setVisible(notVerified)
            containerLayout.setVisible(hasVerifyState)
        }
        if ((dirty and 0x90L) != 0L) {
            // titleBarModel stays null when the view model is null, and that null is passed on to
            // the app bar.
            appBarMy.setTitleBarModel(titleBarModel)
        }
        if ((dirty and 0x94L) != 0L) {
            (passwordSwitch as SwitchCompat).setChecked(switchChecked)
        }
        if ((dirty and 0x98L) != 0L) {
            titleText.setText(title)
            subTitleText.setText(subTitle)
            notExistTitleText.setText(notExistTitle)
            notExistSubTitleText.setText(notExistSubTitle)
        }
        // Runs the included app bar's pending bindings in this same pass, so its title bar model
        // is applied at once.
        ViewDataBinding.executeBindingsOn(appBarMy)
    }

    /**
     * Reports pending work when this binding has dirty bits or the included app bar still has
     * bindings to run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (appBarMy.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only 0x80, yet every mask in executeBindings includes 0x80, so all blocks run. For
     * example, 0x80 and 0x91 gives a nonzero result. The app bar is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        appBarMy.invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Include table sized to the same 24 slots that mapBindings receives.
         */
        private val sIncludes = LayoutIncludeInfo(24)

        // views with ids but no binding expressions
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("appbar_my")
            // The view at slot 1 holds the appbar_my include, whose binding goes into slot 20.
            sIncludes.setIncludes(1, layouts, intArrayOf(20), intArrayOf(2131558436))
            // Three view ids are given slots 21 to 23 of the bindings array, and no code here
            // reads those slots.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362808, 21)
            sViewsWithIds.put(2131362145, 22)
            sViewsWithIds.put(2131363734, 23)
        }
    }
}

// The payment-card screen's names for the views of its base (argument order of the constructor above).
private val CardItemBinding2.cardView get() = container
private val CardItemBinding2.passwordRegisterView get() = secondaryView
private val CardItemBinding2.cardInfoLayout get() = rootLayout
private val CardItemBinding2.registerCardLayout get() = captionView
private val CardItemBinding2.passwordSwitch get() = labelView
private val CardItemBinding2.titleText get() = titleView
private val CardItemBinding2.subTitleText get() = subtitleView
private val CardItemBinding2.cardNameText get() = bodyView
private val CardItemBinding2.cardNumberText get() = primaryView
private val CardItemBinding2.cardLabelText get() = actionView
private val CardItemBinding2.notExistTitleText get() = metaView
private val CardItemBinding2.notExistSubTitleText get() = extraView
private val CardItemBinding2.cardDivider get() = divider

/** appbar_my's binding (AppbarMyBinding) takes the title bar model through setTitleBarModel. */

