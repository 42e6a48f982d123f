package app.ui.binding

import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.common.LocalizedStringResolver
import app.mypage.MyInfoSnsViewModel
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.model.component.TitleBarModel

// The CardGridBinding views under the names MyInfoBinding (fragment_my_info) reads, in the order
// its constructor passes them (the same order as its setTag/setContainedBinding calls): the
// logout card, the withdrawal text, the additional-info container, the eight info rows
// (birthdate, sex, home country, additional, email, name, profile id, phone), the profile change
// button and the info text.
val CardGridBinding.logout: MaterialCardView get() = cardView
val CardGridBinding.withDrawal: AppCompatTextView get() = titleView
val CardGridBinding.additionalInfoContainer: FrameLayout get() = container
val CardGridBinding.birthdateInfo: LayoutMyInfoBindingImpl get() = item1
val CardGridBinding.sexInfo: LayoutMyInfoBindingImpl get() = item2
val CardGridBinding.homeCountryInfo: LayoutMyInfoBindingImpl get() = item3
val CardGridBinding.additionalInfo: LayoutMyInfoBindingImpl get() = item4
val CardGridBinding.emailInfo: LayoutMyInfoBindingImpl get() = item5
val CardGridBinding.nameInfo: LayoutMyInfoBindingImpl get() = item6
val CardGridBinding.profileIdInfo: LayoutMyInfoBindingImpl get() = item7
val CardGridBinding.phoneNumInfo: LayoutMyInfoBindingImpl get() = item8
val CardGridBinding.profileChangeButton: Button get() = moreButton
val CardGridBinding.infoText: AppCompatTextView get() = footerText

/** The screen's view model, held in the base's [CardGridBinding.section]. */
var CardGridBinding.viewModel: MyInfoSnsViewModel?
    get() = section
    set(value) {
        section = value
    }

/** An info row's value is its second line (layout_my_info's subtitle). */
fun LayoutMyInfoBindingImpl.setValue(value: String?) = setSubtitle(value)

/** appbar_my's binding (AppbarMyBinding, per the mapper) takes the title bar model. */
fun AppbarMyBinding.setTopTitleText(model: TitleBarModel?) = setTitleBarModel(model)

fun LocalizedStringResolver.getString2(id: Int): String = getString(id)
