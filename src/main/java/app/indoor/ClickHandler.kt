/*
 * Dispatches view clicks to one of several behaviours, chosen by type, each casting target to the
 * object it expects. Map widgets reset the camera or open an info dialog, view models either
 * launch a coroutine through CoroutineLauncher or first show a blocking one-button dialog, and
 * dialog, toolbar, calendar and navigation targets forward the click. target can come from the
 * secondary constructor or be assigned later, but it must hold the matching type before the first
 * click. Every type above 10 falls into the navigation-menu branch.
 */
package app.indoor

import android.content.Context
import android.graphics.PointF
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.action.Dismisser
import app.common2.CommonUtils
import app.coroutines.CoroutineLauncher
import app.dialog.TextChangeListener
import app.member.edit.EmitCountryCodeCoroutine
import app.member.edit.MemberEditViewModel
import app.member.profile.EmitCountryAction
import app.member.profile.ForeignUserInfoViewModel
import app.menu.MenuItemData
import app.navigation.NavBarMenuView
import app.search.SearchEnabledEmitter
import app.search.SearchHospitalViewModel
import app.signup.EmitStateLambda
import app.signup.SignUpViewModel
import app.ui.AppViewModel
import app.util.DateTimes
import com.google.android.material.datepicker.r_2
import jalvitro.mobile.domain.model.template.MemberTemplate
import java.time.ZoneId
import java.util.Calendar

// type selects which kind of target this click listener acts on.
class ClickHandler(val type: Int) : View.OnClickListener {

    /**
     * Public and mutable so a listener built with the type-only constructor can be given its
     * target afterwards.
     */
    var target: Any? = null

    constructor(t: Any?, type: Int) : this(type) {
        target = t
    }

    override fun onClick(v: View) {
        when (this.type) {
            0 -> {
                // Nothing happens while the compass has no map attached.
                val naverMap = (target as com.naver.maps.map.widget.CompassView).d
                if (naverMap != null) {
                    val aVar = com.naver.maps.map.g_2()
                    aVar.e = 0.0
                    aVar.f = Double.NaN
                    aVar.g = 0.0
                    aVar.h = Double.NaN
                    val pivot: PointF = com.naver.maps.map.f_2.h
                    val f2: com.naver.maps.map.f_2 = com.naver.maps.map.d_2(aVar, 0)
                    f2.d()
                    f2.e = -2
                    naverMap.o(f2)
                }
            }

            1 -> {
                val locationButtonView = target as com.naver.maps.map.widget.LocationButtonView
                val naverMap2 = locationButtonView.f
                if (naverMap2 != null) {
                    naverMap2.h.javaClass
                }
            }

            2 -> {
                val ctx = target as com.naver.maps.map.widget.LogoView
                val dialogBuilder = TextChangeListener(ctx.context)
                val pickerLayout = PickerLayout(ctx.context)
                val view = pickerLayout

                // The layout is inflated straight into pickerLayout, which is later handed to the
                // dialog builder's params.
                View.inflate(view.context, 2131559557, view)

                view.orientation = 1
                view.findViewById<TextView>(2131363094).setText(
                    view.getContext().getString(
                        2132018352,
                        "3.20.0"
                    )
                )

                view.findViewById<TextView>(2131363077).setText(
                    view.getContext().getString(
                        2132018341,
                        Calendar.getInstance().get(1)
                    )
                )

                view.findViewById<RecyclerView>(2131363089)
                    .setAdapter(LegendAdapter(view.getContext()))
                (dialogBuilder.params as androidx.appcompat.app.d_2).q = view
                dialogBuilder.create().show()
            }

            3 -> {
                val searchHospitalVModel = target as SearchHospitalViewModel
                CoroutineLauncher.launch(
                    androidx.lifecycle.p0_2.i(
                        searchHospitalVModel
                    ), null, null, SearchEnabledEmitter(searchHospitalVModel, null), 3
                )
            }

            4 -> {
                val foreignUserInfoVModel = target as ForeignUserInfoViewModel
                val memberState = foreignUserInfoVModel.mutableMember
                // Only an explicit false blocks the change; a null homeCountryCodeChangeable or a
                // missing member goes straight to the coroutine launch at the end.
                val member = memberState.value as MemberTemplate?
                if (member != null && member.homeCountryCodeChangeable == false) {
                    var hasChangeAt = false
                    val currentMember = memberState.value as MemberTemplate?
                    if (currentMember != null) {
                        val homeCountryCodeChangeAt = currentMember.homeCountryCodeChangeAt
                        if (homeCountryCodeChangeAt != null && homeCountryCodeChangeAt.length > 0) {
                            hasChangeAt = true
                        }
                    }
                    // Example: changeable false with an empty changeAt leaves hasChangeAt false,
                    // so the launch below still runs; with a non-empty changeAt the dialog is
                    // shown and the method returns without launching.
                    if (hasChangeAt) {
                        val zone: ZoneId = DateTimes.zone
                        val latestMember = memberState.value as MemberTemplate?
                        if (latestMember != null) {
                            // The state is read again here, so a member replaced since the checks
                            // above could lack the timestamp; the elvis return then leaves with
                            // neither dialog nor launch.
                            val homeCountryCodeChangeAt = latestMember.homeCountryCodeChangeAt ?: return
                            val time = DateTimes.parseOffsetDateTime(homeCountryCodeChangeAt)
                            val appContext: Context = foreignUserInfoVModel.context
                            // The parsed offset time goes through getSeoulZone and is formatted
                            // with a pattern loaded from a shared string resource, then inserted
                            // into the dialog message.
                            val changeAtText = DateTimes.getSeoulZone(time)
                                .format(DateTimes.formatter(CommonUtils.getSharedString(appContext, 2132018408)))
                            AppViewModel.showOneButtonDialog(
                                foreignUserInfoVModel,
                                null,
                                appContext.getString(2132017906, changeAtText),
                                null,
                                null
                            )
                        }
                        // Returning here, even when latestMember turned null, keeps the
                        // country-code coroutine from starting.
                        return
                    }
                }
                CoroutineLauncher.launch(
                    androidx.lifecycle.p0_2.i(
                        foreignUserInfoVModel
                    ), null, null, EmitCountryAction(foreignUserInfoVModel, null), 3
                )
            }

            5 -> {
                val signUpVModel = target as SignUpViewModel
                CoroutineLauncher.launch(
                    androidx.lifecycle.p0_2.i(
                        signUpVModel
                    ), null, null, EmitStateLambda(signUpVModel, null), 3
                )
            }

            6 -> {
                val memberViewModel = target as MemberEditViewModel
                val memberState = memberViewModel.memberTemplateState
                val member = memberState.value as MemberTemplate?
                if (member != null && member.homeCountryCodeChangeable == false) {
                    var hasChangeAt = false
                    val currentMember = memberState.value as MemberTemplate?
                    if (currentMember != null) {
                        val homeCountryCodeChangeAt = currentMember.homeCountryCodeChangeAt
                        if (homeCountryCodeChangeAt != null && homeCountryCodeChangeAt.length > 0) {
                            hasChangeAt = true
                        }
                    }
                    if (hasChangeAt) {
                        val zone: ZoneId = DateTimes.zone
                        val latestMember = memberState.value as MemberTemplate?
                        if (latestMember != null) {
                            val homeCountryCodeChangeAt = latestMember.homeCountryCodeChangeAt ?: return
                            val time = DateTimes.parseOffsetDateTime(homeCountryCodeChangeAt)
                            val appContext: Context = memberViewModel.appContext
                            val changeAtText = DateTimes.getSeoulZone(time)
                                .format(DateTimes.formatter(CommonUtils.getSharedString(appContext, 2132018408)))
                            AppViewModel.showOneButtonDialog(
                                memberViewModel,
                                null,
                                appContext.getString(2132017906, changeAtText),
                                null,
                                null
                            )
                        }
                        return
                    }
                }
                CoroutineLauncher.launch(
                    androidx.lifecycle.p0_2.i(
                        memberViewModel
                    ), null, null, EmitCountryCodeCoroutine(memberViewModel, null), 3
                )
            }

            7 -> {
                val dVar = target as androidx.appcompat.app.g_2
                // The clicked view is matched by identity against three fields, and a copy of the
                // message paired with the match is obtained if one is set; copying lets the stored
                // message be sent again on later clicks.
                var message = if (v === dVar.i && dVar.k != null) {
                    Message.obtain(dVar.k)
                } else if (v === dVar.l && dVar.n != null) {
                    Message.obtain(dVar.n)
                } else {
                    if (v === dVar.o && dVar.q != null) {
                        Message.obtain(dVar.q)
                    } else {
                        null
                    }
                }
                if (message != null) {
                    message.sendToTarget()
                }
                // This second message is sent on every click, whether or not one of the three
                // views matched.
                dVar.E.obtainMessage(1, dVar.b).sendToTarget()
            }

            8 -> {
                (target as Dismisser).dismiss()
            }

            9 -> {
                val s1 = target as Toolbar
                val ActionMenuView = s1.t1_3
                var menuOption: MenuItemData? = if (ActionMenuView != null) {
                    ActionMenuView.b
                } else {
                    null
                }
                // Nothing happens when the toolbar has no menu view or that view's b is null.
                menuOption?.collapseActionView()
            }

            10 -> {
                val rVar = this.target
                var materialCalendarHeaderView2: r_2<*> = rVar as r_2<*>
                // Values 2 and 1 swap through o; any other value of g leaves the target unchanged.
                if (materialCalendarHeaderView2!!.g == 2) {
                    materialCalendarHeaderView2!!.o(1)
                } else if (materialCalendarHeaderView2!!.g == 1) {
                    materialCalendarHeaderView2.o(2)
                } else {
                }
            }

            else -> {
                // Any other type expects the clicked view to expose getItemData and the target to
                // be a NavBarMenuView.
                val menuItemImpl = (v as com.google.android.material.navigation.e_2).getItemData()
                val menuPresenter: com.google.android.material.navigation.g_2 = target as NavBarMenuView
                // The item is marked checked only when performItemAction returns false.
                if (!menuPresenter.E.performItemAction(menuItemImpl, menuPresenter.D, 0)) {
                    menuItemImpl.setChecked(true)
                }
            }
        }
    }
}
