/*
 * One callback type for two-argument results, where the branch is fixed by kind at construction.
 * Kind 0 writes a picked hospital into SearchHospitalViewModel. Kind 1 either runs the birthdate
 * validation on the stored InputModel or shows an error on the birthdate input. Any other kind
 * forwards a location to ExploreViewModel or falls back when there is none. The two arguments are
 * untyped, and each branch casts them, along with viewModel and target, to the types it expects. A
 * mismatched cast throws at call time.
 */
package app.search

import android.location.Location
import app.explore.ExploreViewModel
import app.explore.PermissionModel
import app.imagepicker.InputValidators
import app.member.profile.ForeignUserInfoViewModel
import app.ui.AppViewModel
import app.ui.LocationFallback
import jalvitro.mobile.domain.model.network.validate.ValidateType
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.model.component.InputModel
import jalvitro.mobile.ui.root.ExploreRootFragment

/**
 * kind selects the branch: 0 means a hospital was picked, 1 takes the birthdate check result, and any
 * other value handles a location result.
 */
class SearchActionHandler : (Any?, Any?) -> Unit {
    private val kind: Int
    private val viewModel: AppViewModel
    private val target: Any?

    constructor(permissionModel: PermissionModel, viewModel: ExploreViewModel, fragment: ExploreRootFragment?) {
        // This constructor always produces kind 2, so invoke takes the location branch. The
        // fragment becomes target.
        this.kind = 2
        this.viewModel = viewModel
        this.target = fragment
    }

    constructor(viewModel: AppViewModel, target: Any?, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.target = target
    }

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Here first is the display name, second is the id, and target is the hospital
            // template this handler was built with.
            0 -> {
                // A hospital was picked from the search results
                val name = first as String?
                val id = second as Long?
                val searchViewModel = viewModel as SearchHospitalViewModel
                searchViewModel.keyword.value = name
                searchViewModel.selectedHospitalId.value = id
                searchViewModel.selectedHospital.value = target as HospitalTemplate?
                searchViewModel.selectionEvent.value = HospitalTemplateType.SELECT
                searchViewModel.selectionEvent.value = null
            }
            1 -> {
                // A non-null cast is used, so a null first argument throws here.
                val checked = first as Boolean
                val index = second as Int?
                val userInfoViewModel = viewModel as ForeignUserInfoViewModel
                if (checked) {
                    val model = target as InputModel?
                    userInfoViewModel.validateInput(model!!, 9, ValidateType.BIRTHDATE)
                } else {
                    val value = userInfoViewModel.birthdateInput.value
                    if (value != null) {
                        // The birthdate check failed: its error message id (none: empty text) is shown on the input.
                        val text = if (index != null) {
                            // The second argument is used as a string resource id. For example, an
                            // index of R.string.x shows that string's text.
                            userInfoViewModel.resourceManager.getString(index)
                        } else {
                            ""
                        }
                        InputValidators.showError(value, text)
                    }
                }
            }
            else -> {
                val location = first as Location?
                if (location != null) {
                    (viewModel as ExploreViewModel).onLocationReceived(location)
                } else {
                    // target is type-checked here, but the result is not used.
                    target as ExploreRootFragment?
                    LocationFallback.onLocationUnavailable()
                }
            }
        }
    }
}
