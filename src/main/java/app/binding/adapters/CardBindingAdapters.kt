package app.binding.adapters

import android.os.Parcelable
import android.view.View
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.model.login.BeforeLoginFlow
import app.status.ActionDispatcher
import app.status.FilterChipListener
import com.google.android.material.chip.ChipGroup
import jalvitro.mobile.domain.model.ui.my.InterestContentModel

/**
 * The binding adapters the Java chip/card bindings call as statics (ChipSectionBinding,
 * ChipFilterBinding): each hands on to the extension in this package that does the work.
 */
object CardBindingAdapters {

    @JvmStatic
    fun setVisibleOrGone(view: View, isShow: Boolean?) = view.setVisibleOrGone(isShow)

    @JvmStatic
    fun setInterestChips(group: ChipGroup, items: List<InterestContentModel>?, listener: FilterChipListener?, clickAble: Boolean?) =
        group.setInterestChips(items, listener, clickAble)

    /**
     * Interest chips whose clicks go to the screen's [ActionDispatcher] (the interest view model).
     */
    @JvmStatic
    fun bindChips(group: ChipGroup, items: List<InterestContentModel>?, dispatcher: ActionDispatcher?, clickAble: Boolean?) =
        group.setInterestChips(items, dispatcher?.let { d ->
            object : FilterChipListener {
                override fun onClickChip(item: Parcelable) = d.onInterestClick(item)
            }
        }, clickAble)

    @JvmStatic
    fun bindClickWithLoginCheck(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
        view.bindClickWithLoginCheck(listener, loginState, flow)

    /** Shows the view or removes it from the layout (FragmentLoginResetPwBindingImpl's field icons). */
    @JvmStatic
    fun setVisible(view: View, isShow: Boolean?) = view.setVisibleOrGone(isShow)

    /**
     * The click adapter FragmentLoginResetPwBindingImpl binds to its submit button: the click with the login
     * check, as [bindClickWithLoginCheck].
     */
    @JvmStatic
    fun setPreQualificationItems(view: View, listener: View.OnClickListener?, loginState: LoginRequiredState?, flow: BeforeLoginFlow?) =
        view.bindClickWithLoginCheck(listener, loginState, flow)
}
