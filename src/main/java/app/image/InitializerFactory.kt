package app.image

import app.diff.DiffListAdapter
import jalvitro.mobile.model.common.HashDiffItemCallback

/**
 * Capture-free lambdas merged into one class; [kind] picks the job of each construction site.
 * As a `() -> Unit` it serves the click and startup sites; the lazy list sources (kinds 0-4) are
 * built by [create].
 */
class InitializerFactory(val kind: Int = 0) : () -> Unit {

    /** The value a lazy site wants: kinds 0-4 are the empty list adapters bound by the sheets. */
    fun create(): Any? = when (kind) {
        // kinds 0-4: InfoBottomSheetViewModel first..fourthLazy and AnalysesCommonBottomCard.lazyEvents,
        // read by their bindings as the list source handed to RecyclerViewUtils.bindItems.
        0, 1, 2, 3, 4 -> DiffListAdapter<Any>(HashDiffItemCallback())
        else -> invoke()
    }

    override fun invoke() {
        when (kind) {
            // kind 6: the my page's developer-mode card (HomeListBuilder adds it only in developer
            // mode; nothing captured): opens the developer menu. No evidence beyond that card.
            6 -> app.deeplink.AppNavigator.openScreenById(jalvitro.mobile.R.id.action_global_developerModeFragment)
            // kind 7: the my-page header's cash count (HomeListBuilder's MyInfoCard cash slot, MyPageBinding's
            // onClickCash): opens the cash list, as the cash deeplinks do.
            7 -> app.compat.TorteNixLauncher.launch()
            // kind 23: the timeline's empty analyses card ("피부 분석하러 가기", BrisaVelViewModel's EmptyContentCard
            // actionOnClick; nothing captured): asks for the face capture as the FACEAI CAPTURE link does, which the
            // activity answers with its face analysis check (collectCaptureEvents).
            23 -> app.dialog.CaptureEvent.post(app.dialog.CaptureEvent)
            // kind 13: no evidence beyond AboutViewModel's version cell onClickListener
            // kind 18: no evidence beyond SearchActionCallback's SearchHeaderCard onHeaderInfoClick
            // kind 20, 21: no evidence beyond StartupChecksCoroutine.launchSafely blocks
            // kind 24: emitted as a splash event object by StartupChecks; not run as a function
            else -> Unit
        }
    }
}
