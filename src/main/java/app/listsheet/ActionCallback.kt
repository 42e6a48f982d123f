/*
 * Routes many different callbacks through one Function1 by switching on the integer kind given at
 * construction, with owner and extra holding whatever objects each branch works on. Each branch
 * casts item, owner and extra to the types it expects, so the caller must pair every kind with
 * matching objects; otherwise the cast fails with a ClassCastException when the callback runs.
 * Most branches act on a fragment, activity or view model and return Unit. Kind 5 returns a label
 * string instead. Branches that need background work launch coroutines in the owning view model's
 * viewModelScope, so that work stops when the view model is cleared.
 */
package app.listsheet

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.lifecycle.MediatorLiveData as U_2
import androidx.lifecycle.viewModelScope
import app.card.ui.CardScreenAction
import app.card.ui.CardViewModel
import app.card.ui.CreateCardAction
import app.card.ui.PasswordViewModel
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import app.explore.ExploreViewModel
import app.explore.PermissionModel
import app.imagepicker.AppUtils
import app.imagepicker.InputValidators
import events.EventType as NotificationsInitLambda
import app.main.ScreenState as TypedEvent
import app.pool2.PoolRegistry
import app.receipt.upload.CollectionSizes as WebViewEventEnum
import app.receipt.upload.WebViewModel
import app.receipt.upload.WebViewSingleEvent
import app.remoteconfig.getCurrentLocation
import app.remoteconfig.getLastLocation
import app.review.ReviewListViewModel
import app.ixvinix.async.IxviNixCallbackLambda
import app.ui.actions.HomeCallbackHandler
import app.ui.binding.FragmentCreateCardBinding
import app.ui.binding.RecyclerBinding
import app.ui.logAttributionEvent
import app.viewstate.ViewStateBinder
import com.google.android.gms.tasks.CancellationTokenSource
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.overlay.InfoWindow
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.PayloadQuestResult
import jalvitro.mobile.domain.model.enums.AppToAppType
import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.domain.model.enums.ReservationRequestType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.web.AppToAppParams
import jalvitro.mobile.domain.model.web.AppbarParams
import jalvitro.mobile.domain.model.web.LoadUriPattern
import jalvitro.mobile.domain.model.web.LoadUrlParams
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.ui.MainActivity
import jalvitro.mobile.ui.root.ExploreRootFragment
import jalvitro.mobile.ui.screen.card.CreateCardFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import hospitalmap.HospitalMapBottomsheetEvent
import hospitalmap.HospitalMapBottomsheetFragment
import hospitalmap.HospitalMapBottomsheetViewModel
import hospitalmap.HospitalMarkerOverlay
import hospitalmap2.ErrorLogHandler
import hospitalmap2.HospitalMapViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import reservation.ReservationInputViewModel
import reservation.ReservationRequestUiState
import review.write.support.WriteReviewViewModel
import java.io.File
import java.util.Objects

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [extra]
 * carry the objects the selected callback works on.
 */
class ActionCallback(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Runs the branch chosen by kind on the emitted item; nullable casts such as Location? let
     * null through to the branch's own null handling, while non-null casts reject it.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks that the emitted value is a List; the rows bound to
                // rvFilter come from the view model's itemCache rather than from item.
                item as List<*>
                val binding = ((owner as ListBottomSheetFragment).binding) as RecyclerBinding
                ViewStateBinder.bindItems(binding.rvFilter, (extra as ListBottomSheetViewModel).itemCache)
                Unit
            }
            1 -> {
                val event = item as HospitalMapBottomsheetEvent
                val fragment = owner as HospitalMapBottomsheetFragment
                when (event.type) {
                    HospitalMapBottomsheetEvent.HospitalMapBottomsheetEventEnum.MOVE_CAMERA -> {
                        // If the map is not ready, the event is dropped here, so neither the
                        // camera move nor the info window happens for it.
                        val naverMap = fragment.naverMap ?: return Unit
                        val hospitalTemplate = event.value as HospitalTemplate
                        val latLng = LatLng(
                            hospitalTemplate.location.latitude.toDouble(),
                            hospitalTemplate.location.longitude.toDouble(),
                        )
                        naverMap.moveCamera(CameraUpdate.scrollAndZoomTo(latLng, 17.0))
                        // A new InfoWindow is built for each event, filled by
                        // HospitalMarkerOverlay with the view model's appContext, placed at the
                        // hospital's point and opened on the current map.
                        val infoWindow = InfoWindow()
                        infoWindow.anchor = InfoWindow.DEFAULT_ANCHOR
                        val appContext = (extra as HospitalMapBottomsheetViewModel).appContext
                        infoWindow.adapter = HospitalMarkerOverlay(hospitalTemplate, appContext)
                        infoWindow.position = latLng
                        infoWindow.open(naverMap)
                    }
                    HospitalMapBottomsheetEvent.HospitalMapBottomsheetEventEnum.APP_TO_APP -> {
                        val hospitalTemplate = event.value as HospitalTemplate
                        val params = AppToAppParams(
                            AppToAppType.NAVERMAP,
                            hospitalTemplate.location.latitude.toDouble(),
                            hospitalTemplate.location.longitude.toDouble(),
                            hospitalTemplate.name,
                        )
                        val context = fragment.requireContext()
                        // The app scheme from existNaverMapScheme is tried first; if startActivity
                        // throws, for example because no app handles that scheme, the catch opens
                        // the web URL from notExistNaverMapUrl instead. A failure of that second
                        // startActivity is not caught here.
                        try {
                            val uri = Uri.parse(params.existNaverMapScheme())
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            val uri = Uri.parse(params.notExistNaverMapUrl())
                            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        }
                    }
                }
                Unit
            }
            2 -> {
                val zoom = item as Int
                val logger = PoolRegistry.pool
                logger.log()
                val fragment = owner as HospitalMapFragment
                // The camera only moves once the map state holds a location; until then the zoom
                // value from item is ignored.
                if (fragment.navigator.mapState.value.location != null) {
                    val zoomLevel = fragment.navigator.mapZoomLevel(zoom)
                    // The target point comes from extra, and the raw zoom from item is first
                    // converted by navigator.mapZoomLevel.
                    val cameraPosition = CameraPosition(extra as LatLng, zoomLevel)
                    fragment.moveCamera(cameraPosition, true)
                    Objects.toString(cameraPosition.target)
                    logger.log()
                }
                Unit
            }
            3 -> {
                val range = item as IntRange
                val viewModel = owner as HospitalMapViewModel
                // The coroutine runs in viewModelScope with ErrorLogHandler as its exception
                // handler, so a failure inside trackVisibleImpressions reaches that handler
                // instead of crashing the scope.
                val handler = ErrorLogHandler(CoroutineExceptionHandler.Key, viewModel, 2)
                val content = extra as HospitalContent
                viewModel.viewModelScope.launch(handler) {
                    viewModel.trackVisibleImpressions(content, range)
                }
                Unit
            }
            4 -> {
                // The location, possibly null, is handed to the owner function with null as its
                // second argument. The CancellationTokenSource is cancelled only after that call
                // returns, which cancels the token this source hands out.
                val location = item as Location?
                (owner as (Location?, Any?) -> Any?).invoke(location, null)
                (extra as CancellationTokenSource).cancel()
                Unit
            }
            5 -> {
                // Kind 5 is the only branch whose result is not Unit. Every request type except
                // ETC is turned into its resource string using the view model's appContext, while
                // ETC yields the memo the user typed, taken from the current UI state.
                val requestType = item as ReservationRequestType
                if (requestType != ReservationRequestType.ETC) {
                    requestType.resourceIdToString((owner as ReservationInputViewModel).appContext)
                } else {
                    (extra as ReservationRequestUiState).etcMemo
                }
            }
            6 -> {
                // Only true starts navigation; false leaves everything unchanged.
                if (item as Boolean) {
                    (owner as ReviewListViewModel).logAttributionEvent(
                        AttributionKeys.MY_WriteReviewButtonAfterVisitClick,
                        isOnce = false,
                    )
                    val writeReviewContent = extra as WriteReviewContent
                    // The copy only switches the view type to WRITABLE. If option is null, the
                    // safe call keeps it null, and the rest of the content is passed on unchanged
                    // under the bundle key extra_review_item.
                    val newWriteReviewContent = writeReviewContent.copy(
                        option = writeReviewContent.option?.copy(
                            viewType = WriteReviewContent.WriteReviewViewType.WRITABLE,
                        ),
                    )
                    EventBus.navigation.emit(
                        MoveAction(
                            R.id.action_bottomNavigationReviewFragment_to_writeReviewFragment,
                            BundleFactory.bundleOf(Pair("extra_review_item", newWriteReviewContent)),
                        ),
                    )
                }
                Unit
            }
            7 -> {
                val writeReviewContent = item as WriteReviewContent
                // The request starts from the view model's current value, or the default when that
                // LiveData is empty, and five fields are overwritten from the item. A null option
                // gives an empty content, no images, a star point of 0 and an empty tip, while
                // reviewId always comes from require.
                val writeRq = ((extra as WriteReviewViewModel).writeRequestLiveData.value ?: Review.WriteRQ.default_()).copy(
                    content = writeReviewContent.option?.contents ?: "",
                    images = writeReviewContent.option?.evaluationContents ?: emptyList(),
                    reviewId = writeReviewContent.require.reviewId,
                    starPoint = writeReviewContent.option?.starPoint ?: 0,
                    tip = writeReviewContent.option?.tip ?: "",
                )
                (owner as U_2<Any?>).setValue(writeRq)
                Unit
            }
            8 -> {
                // A null permission model is ignored. With update set, the last known location is
                // requested and its result goes to HomeCallbackHandler; otherwise MainActivity is
                // told to update its location state with true.
                val permissionModel = item as PermissionModel?
                if (permissionModel != null) {
                    val fragment = owner as ExploreRootFragment
                    if (permissionModel.update) {
                        fragment.requireContext().getLastLocation(
                            HomeCallbackHandler(permissionModel, extra as ExploreViewModel, fragment, 2),
                        )
                    } else {
                        (fragment.requireActivity() as MainActivity).updateLocationState(true)
                    }
                }
                Unit
            }
            9 -> {
                val range = item as IntRange
                val viewModel = owner as ExploreViewModel
                val cards = extra as List<*>
                // Kinds 9 and 10 both launch in viewModelScope with the view model's themeLoader
                // as coroutine context and pass the range on unchanged; they differ only in which
                // refresh method runs and whether extra is a card list or a HospitalContent.
                viewModel.viewModelScope.launch(viewModel.themeLoader) {
                    viewModel.refreshThemeCardRange(cards, range)
                }
                Unit
            }
            10 -> {
                val range = item as IntRange
                val viewModel = owner as ExploreViewModel
                val content = extra as HospitalContent
                viewModel.viewModelScope.launch(viewModel.themeLoader) {
                    viewModel.refreshLocationCardRange(content, range)
                }
                Unit
            }
            11 -> {
                val location = item as Location?
                val activity = owner as MainActivity
                // A real location is saved with the flag true and then announced as a
                // PERMISSION_LOCATION_GRANTED event carrying the same coordinates through the
                // two-argument LocationModel constructor.
                if (location != null) {
                    val viewModel = activity.viewModel
                    val latitude = location.latitude
                    val longitude = location.longitude
                    viewModel.locationStore.save(LocationModel(latitude, longitude, true))
                    viewModel.locationErrorState.value =
                        TypedEvent(NotificationsInitLambda.PERMISSION_LOCATION_GRANTED, LocationModel(latitude, longitude))
                } else {
                    // Without a location, the activity falls back to setDefaultLocation, passing
                    // the nullable string from extra.
                    activity.viewModel.setDefaultLocation(extra as String?)
                }
                Unit
            }
            12 -> {
                val location = item as Location?
                val fragment = owner as IxviNixMainFragment
                // A non-null location goes straight to the view model. When the location is null,
                // a current-location request is made through the Context in extra, with
                // IxviNixCallbackLambda receiving its result.
                if (location != null) {
                    fragment.viewModel.onLocationUpdated(location)
                } else {
                    (extra as Context).getCurrentLocation(
                        IxviNixCallbackLambda(fragment, 1),
                    )
                }
                Unit
            }
            13 -> {
                val result = item as PayloadQuestResult?
                val callback = owner as CardScreenAction
                // A null quest result runs the screen action at once. Otherwise the snackbar
                // appears only when completeCardRegisterQuest() is exactly true, so null counts as
                // false, and registration is then finished in a coroutine that receives the same
                // action.
                if (result == null) {
                    callback.invoke()
                } else {
                    val viewModel = extra as PasswordViewModel
                    if (result.completeCardRegisterQuest() == true) {
                        viewModel.showSnackbarResource(R.string.snackbox_quest_card_register_complete)
                    }
                    viewModel.viewModelScope.launch {
                        viewModel.finishCardRegistration(callback)
                    }
                }
                Unit
            }
            14 -> {
                // A null input is ignored. An empty string resets the birth date input to DEFAULT
                // with an empty message, and any other text is first shown in the edit text.
                val input = item as String?
                if (input != null) {
                    val fragment = owner as CreateCardFragment
                    if (input.isEmpty()) {
                        (fragment.navigator.birthDateInput.value as InputModel?)?.setState(Constants.FilterState.DEFAULT, "")
                    } else {
                        (fragment.binding as FragmentCreateCardBinding).birthDateEditText.setText(input)
                        // Dots are stripped before validation, so "1990.01.02" is checked as
                        // "19900102". The outcome goes to CreateCardAction, which keeps the
                        // original dotted input and the card view model.
                        InputValidators.validateBirthDate(
                            input.replace(".", ""),
                            false,
                            R.string.input_form_birthdate_error_text,
                            CreateCardAction(fragment, input, extra as CardViewModel, 0),
                        )
                    }
                }
                Unit
            }
            else -> {
                // Every kind other than 0 to 14 ends up here and is treated as a web view event; a
                // null event is logged and otherwise ignored.
                val event = item as WebViewSingleEvent?
                val logger = PoolRegistry.pool
                Objects.toString(event)
                logger.log()
                if (event != null) {
                    val event2 = event.value
                    val fragment = owner as WebFragment
                    when (event.type) {
                        // The string value is loaded as a URL, with null as the first argument.
                        WebViewEventEnum.LOADURL -> fragment.loadUrl(null, event2 as String)
                        WebViewEventEnum.LOAD_URL_WITH_PARAMS -> {
                            fragment.loadUrlWithParams(event2 as LoadUrlParams)
                        }
                        WebViewEventEnum.TEST_CALL_SCHEME -> {
                            fragment.handleAppLink(event2 as String)
                        }
                        WebViewEventEnum.URI_PATTERN -> {
                            val pattern = event2 as LoadUriPattern
                            val webViewModel = fragment.navigator
                            pattern.toString()
                            logger.log()
                            // A null matchPattern gives a null pattern type and so takes the else
                            // branch. EVENT loads the hospital title in a coroutine, PROFILE sets
                            // the title with the customer service icon, and any other type sets a
                            // plain title.
                            when (pattern.matchPattern?.patternType()) {
                                PatternType.EVENT -> webViewModel.viewModelScope.launch {
                                    webViewModel.loadHospitalTitle(pattern)
                                }
                                PatternType.PROFILE -> webViewModel.titleBarModel.setTitle(
                                    pattern,
                                    null,
                                    R.drawable.ic_float_customer_service,
                                )
                                else -> webViewModel.titleBarModel.setTitle(pattern)
                            }
                            // This runs for every URI_PATTERN event whatever its pattern type,
                            // using the color carried by the pattern.
                            webViewModel.updateFullscreenState(pattern.color)
                        }
                        WebViewEventEnum.IMAGE_UPLOAD_SUCCESS -> {
                            // The upload result string is turned into the review image upload page
                            // URL on the web front. After that page is loaded, the tmpImages
                            // folder under the app cache directory is deleted recursively.
                            val webFrontUrl = fragment.navigator.urlProvider.webFrontUrl
                            fragment.loadUrl(
                                null,
                                webFrontUrl.reviewImageUpload(event2 as String),
                            )
                            AppUtils.deleteRecursively(
                                File(
                                    fragment.requireContext().cacheDir,
                                    "/tmpImages/",
                                ),
                            )
                        }
                        WebViewEventEnum.IMAGE_UPLOAD_FAIL -> {
                            // A fail value that is not a String shows nothing; a String becomes
                            // the title of the one-button dialog on the WebViewModel from extra.
                            if (event2 is String) {
                                (extra as WebViewModel).showOneButtonDialog(title = event2)
                            }
                        }
                        WebViewEventEnum.REFRESH_WEBVIEW -> {
                            // Refreshing goes through the shared view model rather than the
                            // fragment's own navigator.
                            fragment.sharedViewModel.refresh()
                        }
                        WebViewEventEnum.CHANGE_APPBAR -> {
                            // The appbar parameters carried by the event are applied through the
                            // fragment's navigator.
                            fragment.navigator.applyAppbarParams(event2 as AppbarParams)
                        }
                    }
                }
                Unit
            }
        }
    }
}
