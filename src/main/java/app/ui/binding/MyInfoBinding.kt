/*
 * Binds the member information screen: it maps 25 views from the inflated layout and links an app
 * bar include and eight info-row includes. Their titles and values come from the view model set
 * through setVariable. Changes are tracked as bits in mDirtyFlags: setVariable, onFieldChange and
 * invalidateAll set bits, and executeBindings takes and clears them. It then recomputes only the
 * sections whose bits are set and runs the includes' own bindings. Observed LiveData and StateFlow
 * fields are registered under local ids 1, 5, 8 and 10, and four ClickListener callbacks route
 * taps back into handleClick by id.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.MemberSexType
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.model.component.TitleBarModel
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.setVisibleOrGone
import app.core.setText
import callback.ClickHandler
import callback.ClickListener
import app.navigation.DialogHelper
import app.dialog.EventBus
import app.mypage.DEFAULT
import app.explore.MainRootViewModel
import app.main.MainViewModel
import app.mypage.DeleteAccountHandler
import app.mypage.MyInfoSnsViewModel as MyInfoViewModel
import app.ui.binding.AppbarMyBinding as AppBarBinding
import app.mypage.SwitchAction
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Receives the mapped view array and hands the base class its typed views by fixed slot. A slot
 * holding a view of another type fails with a ClassCastException at these casts.
 */
class MyInfoBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    views: Array<Any?>
) : MyInfoBindingBase(
    component,
    root,
    views[7] as MaterialCardView?,
    views[8] as AppCompatTextView?,
    views[5] as FrameLayout?,
    views[11] as IncludedLayout?,
    views[13] as IncludedLayout?,
    views[14] as IncludedLayout?,
    views[17] as IncludedLayout?,
    views[15] as IncludedLayout?,
    views[10] as IncludedLayout?,
    views[16] as IncludedLayout?,
    views[12] as IncludedLayout?,
    views[21] as View?,
    views[24] as RecyclerView?,
    views[4] as Button?,
    views[3] as AppCompatTextView?
), ClickHandler {

    /**
     * Holds -1 only until init calls invalidateAll, which replaces it with 32768. Bits 1 to 2048
     * come from observed fields, 4096 from the view model, and bits from 65536 up are set only
     * inside executeBindings to pick the sex label.
     */
    var mDirtyFlags = -1L
    val mAppbar: AppBarBinding
    val mTitleText: AppCompatTextView
    /**
     * Each callback carries the id handleClick switches on: 1 for profileChangeButton, 2 for the
     * title text, 3 for logout and 4 for withDrawal, as wired in the 32768 block of
     * executeBindings.
     */
    val mCallback2: ClickListener
    val mCallback3: ClickListener
    val mCallback4: ClickListener
    val mCallback1: ClickListener

    /**
     * mapBindings walks root and fills a 25-slot array, using sIncludes for included layouts and
     * sViewsWithIds for views found by id. The primary constructor then casts those slots.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, sIncludes, sViewsWithIds))

    /**
     * Clears the tags mapBindings used for lookup and registers each include as contained by this
     * binding. It ends with invalidateAll so the first pass runs every section.
     */
    init {
        logout.setTag(null)
        withDrawal.setTag(null)
        additionalInfoContainer.setTag(null)
        setContainedBinding(birthdateInfo)
        setContainedBinding(sexInfo)
        setContainedBinding(homeCountryInfo)
        setContainedBinding(additionalInfo)
        setContainedBinding(emailInfo)
        setContainedBinding(nameInfo)
        setContainedBinding(profileIdInfo)
        setContainedBinding(phoneNumInfo)
        (views[0] as LinearLayout).setTag(null)
        (views[1] as FrameLayout).setTag(null)
        mAppbar = views[9] as AppBarBinding
        setContainedBinding(mAppbar)
        (views[2] as ConstraintLayout).setTag(null)
        mTitleText = views[6] as AppCompatTextView
        mTitleText.setTag(null)
        profileChangeButton.setTag(null)
        infoText.setTag(null)
        setRootTag(root)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback4 = ClickListener(this, 4)
        mCallback1 = ClickListener(this, 1)
        // Runs last so the pass it schedules finds the callbacks and included bindings already
        // assigned.
        invalidateAll()
    }

    /**
     * Reports pending work if this binding has any dirty bit or any include still has its own. The
     * own check is read under the same lock the writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        if (mAppbar.hasPendingBindings()) return true
        if (nameInfo.hasPendingBindings()) return true
        if (birthdateInfo.hasPendingBindings()) return true
        if (phoneNumInfo.hasPendingBindings()) return true
        if (sexInfo.hasPendingBindings()) return true
        if (homeCountryInfo.hasPendingBindings()) return true
        if (emailInfo.hasPendingBindings()) return true
        if (profileIdInfo.hasPendingBindings()) return true
        if (additionalInfo.hasPendingBindings()) return true
        return false
    }

    /**
     * Replaces the flags with the single 32768 bit rather than or-ing it in. Every section mask in
     * executeBindings contains that bit, so one pass redoes all sections, including the one-time
     * click and title setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // every binding dirty
            mDirtyFlags = 32768L
        }
        // Each include keeps its own flags, so each is invalidated separately before requestRebind
        // schedules the next pass.
        mAppbar.invalidateAll()
        nameInfo.invalidateAll()
        birthdateInfo.invalidateAll()
        phoneNumInfo.invalidateAll()
        sexInfo.invalidateAll()
        homeCountryInfo.invalidateAll()
        emailInfo.invalidateAll()
        profileIdInfo.invalidateAll()
        additionalInfo.invalidateAll()
        requestRebind()
    }

    /**
     * Passes the owner to every include so their observed data follows the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        mAppbar.lifecycleOwner = owner
        nameInfo.lifecycleOwner = owner
        birthdateInfo.lifecycleOwner = owner
        phoneNumInfo.lifecycleOwner = owner
        sexInfo.lifecycleOwner = owner
        homeCountryInfo.lifecycleOwner = owner
        emailInfo.lifecycleOwner = owner
        profileIdInfo.lifecycleOwner = owner
        additionalInfo.lifecycleOwner = owner
    }

    /**
     * Maps a change of local field n to bit 2^n, for n from 0 to 11, only when fieldId is 0. Other
     * pairs return false, so no rebind is requested. Example: additionalInfoVisible is registered
     * as 5, so its change sets bit 32, which the 36896 mask picks up.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }; true } else false
        1 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }; true } else false
        2 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }; true } else false
        3 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }; true } else false
        4 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }; true } else false
        5 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }; true } else false
        6 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 64L }; true } else false
        7 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 128L }; true } else false
        8 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 256L }; true } else false
        9 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 512L }; true } else false
        10 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 1024L }; true } else false
        11 -> if (fieldId == 0) { synchronized(this) { mDirtyFlags = mDirtyFlags or 2048L }; true } else false
        else -> false
    }

    /**
     * Id 53 stores the view model and sets bit 4096. Every section mask in executeBindings
     * includes that bit, so a new view model recomputes all values and re-registers observers on
     * its fields.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        53 -> {
            viewModel = value as MyInfoViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 4096L }
            notifyPropertyChanged(53)
            requestRebind()
            true
        }
        // Ids 49 and 67 are accepted, and the cast throws for a value of another type, but nothing
        // is stored.
        49 -> { value as MainViewModel?; true }
        67 -> { value as MainRootViewModel?; true }
        else -> false
    }

    /**
     * Every branch does nothing while viewModel is null.
     */
    override fun handleClick(id: Int, view: View?) {
        when (id) {
            1 -> {
                viewModel?.let { vm ->
                    vm.onAttributionClick(AttributionKeys.MY_ProfileChangeButtonClick)
                    // The nullable cast still throws if summaryState holds a non-null value of
                    // another type. A missing payload, member or country code leaves value null
                    // and selects the second dialog.
                    val countryCode = (vm.summaryState.value as Summary.RS.Payload?)?.member?.countryCode
                    val value = countryCode?.uppercase(Locale.ROOT)
                    // Uppercasing with Locale.ROOT lets a lowercase code match Locale.KOREA's
                    // country code too.
                    DialogHelper.show(if (Locale.KOREA.country == value) 2131361930 else 2131361929, null, EventBus.DEFAULT)
                }
            }
            2 -> viewModel?.let {
                DialogHelper.show(2131361934, null, EventBus.DEFAULT)
            }
            3 -> viewModel?.let { vm ->
                with(vm.resourceManager) {
                    // Confirming the dialog runs SwitchAction built from the view model and 0.
                    vm.showTwoButtonDialog(message = getString2(2132017793), negativeBtnTxt = getString2(2132017342), positiveBtnTxt = getString2(2132017534), positiveBtnCall = SwitchAction(vm, 0))
                }
            }
            // The deletion work runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when this view goes away.
            4 -> viewModel?.let { vm ->
                vm.viewModelScope.launch(block = DeleteAccountHandler(vm, null))
            }
        }
    }

    /**
     * Snapshots and clears the flags under the lock, so changes arriving during the pass set fresh
     * bits and cause another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModelVar = viewModel
        var value: String? = null
        var visible: Boolean? = null
        var topTitleText: TitleBarModel? = null
        var formattedInfo: String? = null
        var infoVisible = false
        var homeCountryDisplay: String? = null
        var sex: MemberSexType? = null
        var isMale = false
        var profileId: String? = null
        var birthdate: String? = null
        var email: String? = null
        var phoneNum: String? = null
        var name: String? = null
        // 38178 is the union of every section mask below (32768, 4096, 2, 32, 256 and 1024). Each
        // inner mask is 36864, meaning invalidate-all or a new view model, plus the bit of the one
        // field that section observes.
        if ((38178L and dirtyFlags) != 0L) {
            if ((dirtyFlags and 36866L) != 0L) {
                val additionalInfoText = viewModelVar?.additionalInfoText
                // Registering under local id 1 ties this LiveData's changes to bit 2 through
                // onFieldChange.
                updateLiveDataRegistration(1, additionalInfoText)
                value = additionalInfoText?.value
            }
            if ((dirtyFlags and 36896L) != 0L) {
                val additionalInfoVisible = viewModelVar?.additionalInfoVisible
                updateLiveDataRegistration(5, additionalInfoVisible)
                visible = additionalInfoVisible?.value
            }
            if ((dirtyFlags and 36864L) != 0L && viewModelVar != null) {
                topTitleText = viewModelVar.titleBarModel
            }
            if ((dirtyFlags and 37120L) != 0L) {
                val infoTextValue = viewModelVar?.infoTextValue
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, infoTextValue)
                val text = infoTextValue?.value
                // A null text counts as not empty, so infoVisible is true for a null flow value;
                // only an empty string hides infoText.
                val isEmpty = text?.isEmpty() ?: false
                formattedInfo = String.format(infoText.resources.getString(2132017954), text)
                infoVisible = !isEmpty
            }
            if ((dirtyFlags and 37888L) != 0L) {
                val memberState = viewModelVar?.member
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, memberState)
                // With a null member every row value stays null, and so does sex, which makes
                // isMale false.
                val member: MemberTemplate? = memberState?.value
                if (member != null) {
                    homeCountryDisplay = member.homeCountryDisplay
                    sex = member.sex
                    birthdate = member.birthdate
                    email = member.email
                    phoneNum = member.phoneNum
                    name = member.name
                    profileId = member.profileId
                }
                isMale = sex == MemberSexType.MALE
                // Records the chosen branch as extra bits above the field bits: 131072 for male,
                // 65536 otherwise. The female check below runs only for non-male members.
                dirtyFlags = dirtyFlags or (if (isMale) 131072L else 65536L)
            }
        }
        // sex label: male, else female, else the remaining label
        var sexText: String? = null
        // Example: FEMALE sets 524288 and picks the first label; null or any other value sets
        // 262144 and picks the second.
        if ((dirtyFlags and 65536L) != 0L) {
            val isFemale = sex == MemberSexType.FEMALE
            dirtyFlags = dirtyFlags or (if (isFemale) 524288L else 262144L)
            sexText = root.resources.getString(if (isFemale) 2132017668 else 2132017806)
        }
        // A male member overrides the label chosen above. When the member section did not run,
        // sexText is reset, and the rows that use it are only updated under the same mask below.
        if ((dirtyFlags and 37888L) != 0L) {
            if (isMale) {
                sexText = root.resources.getString(2132017604)
            }
        } else {
            sexText = null
        }
        // Runs only after invalidateAll: it attaches the four callbacks through the login-checking
        // click adapter and sets each include's fixed title.
        if ((dirtyFlags and 32768L) != 0L) {
            logout.bindClickWithLoginCheck(mCallback3, null, null)
            withDrawal.bindClickWithLoginCheck(mCallback4, null, null)
            birthdateInfo.setTitle(root.resources.getString(2132017527))
            sexInfo.setTitle(root.resources.getString(2132017573))
            homeCountryInfo.setTitle(root.resources.getString(2132017593))
            additionalInfo.setTitle(root.resources.getString(2132017595))
            emailInfo.setTitle(root.resources.getString(2132017558))
            nameInfo.setTitle(root.resources.getString(2132017611))
            profileIdInfo.setTitle(root.resources.getString(2132017617))
            phoneNumInfo.setTitle(root.resources.getString(2132017627))
            mTitleText.bindClickWithLoginCheck(mCallback2, null, null)
            profileChangeButton.bindClickWithLoginCheck(mCallback1, null, null)
        }
        if ((36896L and dirtyFlags) != 0L) {
            // The container and the included row's root are toggled together from the same
            // LiveData value.
            additionalInfoContainer.setVisibleOrGone(visible)
            additionalInfo.root.setVisibleOrGone(visible)
        }
        if ((dirtyFlags and 37888L) != 0L) {
            birthdateInfo.setValue(birthdate)
            sexInfo.setValue(sexText)
            homeCountryInfo.setValue(homeCountryDisplay)
            emailInfo.setValue(email)
            nameInfo.setValue(name)
            profileIdInfo.setValue(profileId)
            phoneNumInfo.setValue(phoneNum)
        }
        if ((dirtyFlags and 36866L) != 0L) additionalInfo.setValue(value)
        // topTitleText is read from the view model but not observed, so it changes only with a new
        // view model or invalidateAll.
        if ((36864L and dirtyFlags) != 0L) mAppbar.setTopTitleText(topTitleText)
        if ((dirtyFlags and 37120L) != 0L) {
            infoText.setVisibleOrGone(infoVisible)
            infoText.setText(formattedInfo)
        }
        // Includes run after the setters above, so the titles and values passed in are applied in
        // this same pass.
        executeBindingsOn(mAppbar)
        executeBindingsOn(nameInfo)
        executeBindingsOn(birthdateInfo)
        executeBindingsOn(phoneNumInfo)
        executeBindingsOn(sexInfo)
        executeBindingsOn(homeCountryInfo)
        executeBindingsOn(emailInfo)
        executeBindingsOn(profileIdInfo)
        executeBindingsOn(additionalInfo)
    }

    companion object {
        /**
         * Slot 1 holds the app bar include mapped to binding slot 9. Slot 2 holds eight copies of
         * one info-row layout mapped to slots 10 to 17 in order, and the primary constructor's
         * casts rely on that order.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(25).apply {
            setIncludes(1, arrayOf("appbar_my"), intArrayOf(9), intArrayOf(2131558436))
            setIncludes(
                2,
                arrayOf("layout_my_info", "layout_my_info", "layout_my_info", "layout_my_info", "layout_my_info", "layout_my_info", "layout_my_info", "layout_my_info"),
                intArrayOf(10, 11, 12, 13, 14, 15, 16, 17),
                intArrayOf(2131559479, 2131559479, 2131559479, 2131559479, 2131559479, 2131559479, 2131559479, 2131559479)
            )
        }
        /**
         * Views found by id, placed in slots 18 to 24; only slots 21 and 24 are passed to the base
         * class.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(2131362690, 18)
            put(2131362688, 19)
            put(2131363789, 20)
            put(2131362928, 21)
            put(2131363940, 22)
            put(2131363948, 23)
            put(2131363423, 24)
        }
    }
}
