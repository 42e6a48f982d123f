/*
 * Defines one object that takes the place of a long list of screen, view and page injector
 * interfaces, and whose only state is the FlagRegistry it is built with. The class is final and
 * declares no methods. Every method those interfaces declare must therefore already have a default
 * body, and adding an interface with an abstract method here will not compile. It shares the
 * xb.a_2 interface with FlagRegistry and ServiceHolder, so all three components in this package
 * can be handed out under that one type.
 */
package app.di4;

import Fc.OptionSelectorInjector;

import Fd.ActionInjector;
import Fd.ActionPageInjector;
import Fd.ActionViewInjector;

import Ic.IdentityInjector;

import Kd.FindLoginInjector;

import Pd.SignUpInjector;
import Pd.SignUpPageInjector;
import Pd.SignUpStepInjector;
import Pd.SignUpViewInjector;

import Qd.LoginInjector;

import Td.MyPageDetailInjector;
import Td.MyPageDialogInjector;
import Td.MyPageEditInjector;
import Td.MyPageItemInjector;
import Td.MyPageListInjector;
import Td.MyPagePanelInjector;
import Td.MyPageScreenInjector;
import Td.MyPageSectionInjector;
import Td.MyPageSheetInjector;
import Td.MyPageTabInjector;
import Td.MyPageViewInjector;

import refund.account.MemberInjector;

import reservation.ReviewDialogInjector;
import reservation.ReviewInjector;
import reservation.ReviewItemInjector;
import reservation.ReviewListInjector;

import lanlevex.ReviewDetailInjector;

import app.explore.ExploreDetailInjector;
import app.explore.ExploreInjector;

import app.photoeditor.ViewModelInjector;

import app.analysis.AnalysisInjector;

import app.card.ui.PhotoInjector;
import app.card.ui.PhotoViewInjector;

import app.developer.DeveloperInjector;

/**
 * This single instance satisfies every listed injector type, so a ComponentRoot can be assigned to
 * any of them. Interfaces from different packages that share a simple name, such as the many
 * ScreenInjector and ViewInjector types, are told apart only by their package-qualified names in
 * this list.
 */
public final class ComponentRoot implements ub.b_2, xb.a_2, ViewModelInjector, attribution.ScreenInjector, app.flow2.ScreenInjector,
                app.viewmodel3.ScreenInjector, app.calendar2.ScreenInjector, app.filter.ScreenInjector, app.filter2.ScreenInjector, countryselect.ScreenInjector,
                xc.ScreenInjector, regionfilter.ScreenInjector, filtertag.ScreenInjector, Ac.ScreenInjector, Bc.ScreenInjector,
                Cc.ScreenInjector, Dc.ScreenInjector, Ec.ScreenInjector, OptionSelectorInjector, Gc.ScreenInjector,
                Hc.ScreenInjector, IdentityInjector, Kc.ScreenInjector, Tc.ScreenInjector, app.explore.ScreenInjector,
                ExploreInjector, ExploreDetailInjector, app.analyses.loading.ScreenInjector, AnalysisInjector, facedetection.ScreenInjector,
                ai.analysis.inputage.ScreenInjector, app.lorvora.ScreenInjector, app.card.ui.ScreenInjector, app.card.ui.ViewInjector, PhotoInjector,
                PhotoViewInjector, DeveloperInjector, app.developer2.ScreenInjector, app.ui.developer.ScreenInjector, app.ui.developer.ViewInjector,
                wd.ScreenInjector, xd.ScreenInjector, xd.ViewInjector, app.icons.ScreenInjector, Ad.ScreenInjector,
                Bd.ScreenInjector, Cd.ScreenInjector, Ed.ScreenInjector, ActionInjector, ActionViewInjector,
                ActionPageInjector, Gd.ScreenInjector, Hd.ScreenInjector, Hd.ViewInjector, Id.ScreenInjector,
                FindLoginInjector, Ld.ScreenInjector, feature.ScreenInjector, Od.ScreenInjector, Pd.ScreenInjector,
                SignUpInjector, SignUpViewInjector, SignUpPageInjector, SignUpStepInjector, LoginInjector,
                Rd.ScreenInjector, Sd.ScreenInjector, Td.HostInjector, Td.ContainerInjector, MyPageScreenInjector,
                Td.PaneInjector, MyPageViewInjector, MyPagePanelInjector, Td.CardInjector, Td.FormInjector,
                MyPageSectionInjector, MyPageTabInjector, MyPageListInjector, MyPageItemInjector,
                MyPageDetailInjector, MyPageEditInjector, MyPageDialogInjector, MyPageSheetInjector,
                Ud.ScreenInjector, Vd.ScreenInjector, Wd.ScreenInjector, Xd.ScreenInjector, Yd.ScreenInjector,
                Zd.ScreenInjector, refund.account.ScreenInjector, refund.account.ViewInjector, MemberInjector, app.refund.ScreenInjector,
                app.refund.ViewInjector, app.report.ScreenInjector, reservation.ScreenInjector, ReviewInjector, reservation.ViewInjector,
                ReviewListInjector, ReviewItemInjector, ReviewDialogInjector, app.review.detail.ScreenInjector, app.review.ScreenInjector,
                lanlevex.ScreenInjector, ReviewDetailInjector, review.write.support.ScreenInjector, app.search2.ScreenInjector, app.menu.ScreenInjector,
                hospital.ui.ScreenInjector, app.viewmodel2.ScreenInjector, ne.ScreenInjector, app.ixvinix.async.ScreenInjector, app.splash.ScreenInjector,
                app.list2.ScreenInjector, ticket.ui.ScreenInjector, app.tv.ScreenInjector, app.country.ui.ScreenInjector, app.receipt.upload.ScreenInjector,
                app.receipt.upload.ViewInjector {
    // The FlagRegistry handed in at construction. It is public and final, so it stays fixed for
    // the life of this object and anything holding the root can read it.
    public final FlagRegistry module;

    // Stores the registry as given, with no null check, so a null argument leaves module null.
    public ComponentRoot(FlagRegistry module) {
        this.module = module;
    }

}
