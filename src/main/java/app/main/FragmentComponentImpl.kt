/*
 * Gives each Hilt fragment of the app a component made from its activity's component and the
 * fragment itself. FragmentComponentManager gets a Builder, passes the fragment to fragment() and
 * then calls build(). The fragment casts the result to its own generated injector and calls that
 * inject method, while its view model lookups go through getHiltInternalFactoryFactory to the
 * activity component. The activityComponent reference is the only state a fragment component
 * shares with others, and fragment() must run before build(). Because one class implements all the
 * listed injector interfaces, the same class serves whichever of those fragments it is built for.
 */
package app.main

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * The fragment component, written out (app.di4.ComponentRoot is its shrunk shape: one object
 * serving as every fragment's injector). A fragment's view model factory is the activity's, so
 * view models shared with the activity resolve the same way. Each Hilt fragment base casts this
 * component to its own injector; none of the fragments has @Inject fields (their view models come
 * from the factory), so every inject method has nothing to set.
 */
class FragmentComponentImpl(
    val activityComponent: ActivityComponentImpl,
    val fragment: Fragment
) : FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    app.bottomsheet.InfoBottomSheetFragmentGeneratedInjector,
    app.card.ui.CreateCardFragment_GeneratedInjector,
    app.explore.ExploreRootFragment_GeneratedInjector,
    app.explore.ui.ExploreThemeDetailFragment_GeneratedInjector,
    app.filter.FilterBottomSheetFragmentInjector,
    app.filter2.HiltBaseFragmentInjector,
    app.flow2.BankSheetFragmentInjector,
    app.fragment.BottomSheetFragmentInjector,
    app.login.LoginBottomSheetInjector,
    app.mypage.BlockListFragment_GeneratedInjector,
    app.photoeditor.FragmentInjector,
    app.receipt.upload.WebFragmentInjector,
    app.search2.SearchFragmentInjector,
    app.ui.actions.HomeFragment_GeneratedInjector,
    app.ui.photo.PhotoFragmentComponent,
    app.viewmodel3.HiltCardFragment_GeneratedInjector,
    consultation.ConsultationListFragment_GeneratedInjector,
    countryselect.FragmentInjector,
    hospitalmap2.HospitalMapFragment_GeneratedInjector,
    loading.BottomSheetState,
    facedetector.FaceDetectorFragmentInjector,
    ageinput.AnalysesInputAgeFragmentInjector,
    app.report.ReportContentFragmentInjector,
    reservation.ReservationDetailFragmentInjector,
    reservation.ReservationListByHospitalFragmentInjector,
    reservation.HiltEntryPoint,
    reservation.CashSchemeHandler,
    review.write.support.BottomSheetState,
    ticket.ui.TicketListFragment_GeneratedInjector,
    mypage.RecentlyFragment_GeneratedInjector,
    mypage.MyScrapFragment_GeneratedInjector,
    mypage.MySettingFragment_GeneratedInjector,
    mypage.MyQuestionFragment_GeneratedInjector,
    border.BorderFragmentInjector,
    color.ColorFragmentInjector,
    icon.IconFragmentInjector,
    color.TypographyFragmentInjector,

    reservation.ReservationMobileSucessFragmentInjector,

    // The developer screen's base only checks the component is its marker.
    app.developer.FragmentComponent {

    // Creates nothing itself: it reads the property of the activity component captured at
    // construction on each call. Two fragment components built from one activity component
    // therefore return whatever that single activity component gives.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.hiltInternalFactoryFactory

    // An override has to match its supertype's declared parameter type exactly. Several of these
    // take a fragment from a package other than their injector interface's, such as
    // injectCreateCardFragment taking jalvitro.mobile.ui.screen.card.CreateCardFragment. Moving a
    // fragment to another package means changing both the interface and the type here. The
    // fragment argument is never read.
    override fun injectInfoBottomSheetFragment(fragment: app.bottomsheet.InfoBottomSheetFragment) {}
    override fun injectCreateCardFragment(fragment: jalvitro.mobile.ui.screen.card.CreateCardFragment) {}
    override fun injectExploreRootFragment(fragment: jalvitro.mobile.ui.root.ExploreRootFragment) {}
    override fun injectExploreThemeDetailFragment(fragment: jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment) {}
    override fun injectFilterBottomSheetFragment(fragment: app.filter.FilterBottomSheetFragment) {}
    override fun injectHiltBaseFragment(fragment: app.filter2.HiltBaseFragment) {}
    override fun injectBankSheetFragment(fragment: app.flow2.BankSheetFragment) {}
    override fun injectBottomSheetFragment(fragment: app.fragment.BottomSheetFragment) {}
    override fun injectLoginBottomSheet(fragment: app.login.LoginBottomSheet) {}
    override fun injectBlockListFragment(fragment: jalvitro.mobile.ui.screen.my.BlockListFragment) {}
    override fun injectPhotoEditFragment(fragment: jalvitro.mobile.photoeditor.PhotoEditFragment) {}
    override fun injectWebFragment(fragment: jalvitro.mobile.ui.screen.webview.WebFragment) {}
    override fun injectSearchFragment(fragment: jalvitro.mobile.ui.screen.search.SearchFragment) {}
    override fun injectHomeFragment(fragment: jalvitro.mobile.ui.screen.home.HomeFragment) {}
    override fun injectPhotoViewFragment(fragment: jalvitro.mobile.ui.screen.photo.PhotoViewFragment) {}
    override fun injectHiltCardFragment(fragment: app.viewmodel3.HiltCardFragment) {}
    override fun injectConsultationListFragment(fragment: jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment) {}
    override fun injectCountryBottomSheetFragment(fragment: countryselect.CountryBottomSheetFragment) {}
    override fun injectHospitalMapFragment(fragment: jalvitro.mobile.ui.screen.map.HospitalMapFragment) {}
    override fun injectAnalysesLoadingFragment(fragment: jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment) {}
    override fun injectFaceDetectorFragment(fragment: jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment) {}
    override fun injectAnalysesInputAgeFragment(fragment: jalvitro.mobile.ui.screen.ai.inputage.AnalysesInputAgeFragment) {}
    override fun injectReportContentFragment(fragment: jalvitro.mobile.ui.screen.report.ReportContentFragment) {}
    override fun injectReservationDetailFragment(fragment: jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment) {}
    override fun injectReservationListByHospitalFragment(fragment: jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment) {}
    override fun injectReservationMobileFragment(fragment: jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment) {}
    override fun injectReservationFragment(fragment: jalvitro.mobile.ui.screen.reservation.ReservationFragment) {}
    override fun injectWriteReviewFragment(fragment: jalvitro.mobile.ui.screen.review.write.WriteReviewFragment) {}
    override fun injectTicketListFragment(fragment: jalvitro.mobile.ui.screen.ticket.TicketListFragment) {}
    override fun injectRecentlyFragment(fragment: jalvitro.mobile.ui.screen.my.RecentlyFragment) {}
    override fun injectMyScrapFragment(fragment: jalvitro.mobile.ui.screen.my.MyScrapFragment) {}
    override fun injectMySettingFragment(fragment: jalvitro.mobile.ui.screen.my.MySettingFragment) {}
    override fun injectMyQuestionFragment(fragment: jalvitro.mobile.ui.screen.my.MyQuestionFragment) {}
    // These are the developer screen's four design-system fragments. DeveloperDsTypographyFragment
    // sits in the color package, as does its injector, color.TypographyFragmentInjector, so the
    // four do not follow one package-per-fragment rule.
    override fun injectDeveloperDsBorderFragment(fragment: jalvitro.mobile.ui.screen.developer.designsystem.foundation.border.DeveloperDsBorderFragment) {}
    override fun injectDeveloperDsColorFragment(fragment: jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsColorFragment) {}
    override fun injectDeveloperDsIconFragment(fragment: jalvitro.mobile.ui.screen.developer.designsystem.foundation.icon.DeveloperDsIconFragment) {}
    override fun injectDeveloperDsTypographyFragment(fragment: jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsTypographyFragment) {}

    /** The builder FragmentComponentManager fills with the fragment. */
    class Builder(private val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder {
        /**
         * Stays null until fragment() is called. build() reads it with !!, so building without a
         * fragment throws NullPointerException instead of producing a component with no fragment.
         */
        private var fragment: Fragment? = null

        /**
         * Returns this same builder (via apply) so the calls can be chained. A second call
         * replaces the fragment given earlier; it does not add another.
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        /**
         * Each call makes a new component that shares this builder's activity component. The
         * builder keeps its fragment afterwards, so calling build() again gives a second, separate
         * component for the same fragment.
         */
        override fun build(): FragmentComponent = FragmentComponentImpl(activityComponent, fragment!!)
    }
}
