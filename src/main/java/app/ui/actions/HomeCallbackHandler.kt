/*
 * Groups several one-argument callbacks into one class. The integer kind picks a branch, and the
 * three untyped slots owner, argument and secondary are cast to whatever that branch needs, along
 * with the value passed to invoke. The branches log attribution for an event click, run the in-app
 * review flow, handle a fetched location, refresh a range of rank cards, finish a
 * card-registration result and check the camera permission before an image pick. A slot of the
 * wrong type fails with ClassCastException at the cast, so the constructor arguments must match
 * the kind.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.card.ui.PasswordViewModel
import reservation.UiEventHandler
import app.explore.ExploreViewModel
import app.ui.actions.LoadDistancesContinuation
import app.ui.actions.LocationReverseGeocoder
import app.explore.PermissionModel
import app.explore.RefreshRankCardRange
import app.imagepicker.ImagePickerLauncher
import app.imagepicker.PermissionCallback
import app.remoteconfig.getCurrentLocation
import app.search.SearchActionHandler
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import jalvitro.mobile.domain.model.PayloadQuestResult
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.TextTemplate
import kotlinx.coroutines.launch
import app.core.TaskListenerAdapter as c_2

/**
 * owner, argument and secondary have no fixed meaning, and the casts in each branch show what that
 * branch expects in them.
 */
class HomeCallbackHandler(
    private val owner: Any?,
    private val argument: Any?,
    private val secondary: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Maps a completion callback, a PasswordViewModel and a message onto kind 4, with owner as
     * onComplete, argument as the message and secondary as the view model.
     */
    constructor(onComplete: (() -> Unit)?, viewModel: PasswordViewModel, message: String) : this(
        onComplete,
        message,
        viewModel,
        4
    )

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val homeViewModel = owner as HomeViewModel
                // The attribution view uses the model passed to invoke, while logEventClick below
                // uses the model held in secondary. Both use the string in argument.
                homeViewModel.logEventViewWithAttribution(
                    AttributionKeys.HOME_SurgeryEventClickAtFixedTreatment,
                    arg as EventContentModel,
                    argument as String
                )

                homeViewModel.logEventClick(
                    secondary as EventContentModel,
                    argument
                )
            }

            // Starts the review flow on the Activity in argument with the ReviewInfo passed to
            // invoke. On completion, a listener built from the UiEventHandler in secondary and the
            // value 13 runs.
            1 -> (owner as ReviewManager).launchReviewFlow(argument as Activity, arg as ReviewInfo)
                .addOnCompleteListener(
                    c_2(
                        secondary as UiEventHandler,
                        13
                    ) as com.google.android.gms.tasks.OnCompleteListener<Void>
                )

            2 -> {
                val location = arg as Location?
                val explorer = argument as ExploreViewModel

                // A non-null location is stored, saved and handed to two coroutines, while null
                // starts a new location request instead.
                if (location != null) {
                    val model = LocationModel(location.latitude, location.longitude, true)
                    explorer.currentLocation.value = model
                    explorer.pref.saveLocation(model)

                    // The two launches are independent, so reverse geocoding and distance loading
                    // run at the same time in viewModelScope and may finish in either order.
                    explorer.viewModelScope.launch(
                        block = LocationReverseGeocoder(model, explorer)
                    )

                    explorer.viewModelScope.launch(
                        block = LoadDistancesContinuation(
                            location.latitude,
                            location.longitude,
                            explorer
                        )
                    )
                } else {
                    val fragment = secondary as ExploreRootFragment
                    val context = fragment.requireContext()
                    // Asks for the current location again, using a SearchActionHandler built from
                    // the PermissionModel in owner, the view model and the fragment as the
                    // callback.
                    getCurrentLocation(context, SearchActionHandler(owner as PermissionModel, explorer, fragment))
                }
            }

            3 -> {
                val range = arg as IntRange
                val explorer = owner as ExploreViewModel
                val template = argument as TextTemplate?
                val list = secondary as List<*>?
                val scope = explorer.viewModelScope
                val task = RefreshRankCardRange(explorer, template, range, list)
                // The refresh runs in viewModelScope with themeLoader added to its context, so it
                // is cancelled when the view model's scope is.
                scope.launch(explorer.themeLoader, block = task)
            }

            4 -> {
                // onComplete runs first, and it runs even when the result is null.
                val evt = arg as PayloadQuestResult?
                @Suppress("UNCHECKED_CAST")
                val onComplete = owner as (() -> Unit)?
                onComplete?.invoke()

                if (evt != null) {
                    val target = secondary as PasswordViewModel
                    // Comparing with true treats null like false, so only an explicit true picks
                    // the fixed string. Otherwise the message from the constructor is shown.
                    val message = if (evt.completeCardRegisterQuest() == true) {
                        target.resourceManager.getString(2132018431)
                    } else {
                        argument as String
                    }

                    target.showSnackbarMessage(message)
                    // emitEvents runs after the snackbar, and both are skipped when no result
                    // arrived.
                    target.emitEvents()
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = arg as () -> Unit
                val launcher = owner as ImagePickerLauncher
                // The action is stored before the check, so a later permission result has an
                // action to run if a request is made.
                launcher.activeRequest = PermissionCallback(0, action)

                // 0 is the value Android returns for a granted permission, and in that case the
                // action runs at once without a request.
                if (ContextCompat.checkSelfPermission(
                        argument as Context,
                        "android.permission.CAMERA"
                    ) == 0
                ) {
                    action()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val permissionLauncher = secondary as ActivityResultLauncher<String>
                    // Only asks for the camera permission, and the action is not run here.
                    permissionLauncher.launch("android.permission.CAMERA")
                }
            }
        }
    }
}
