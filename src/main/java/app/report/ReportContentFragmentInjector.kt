package app.report

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.ui.screen.report.ReportContentFragment

/**
 * Entry point of the fragment component for [ReportContentFragment]: the fragment checks that its generated
 * component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ReportContentFragmentInjector {
    fun injectReportContentFragment(fragment: ReportContentFragment)
}
