/*
 * Holds what the hospital map sheet binds and observes: the template and title set from the
 * fragment's arguments, a map state stream and a throttled event stream. titleText and events are
 * the same objects as title and eventData.
 */
package hospitalmap

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.imagepicker.ThrottledLiveData
import app.ui.AppViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import jalvitro.mobile.domain.model.template.HospitalTemplate

import javax.inject.Inject

@HiltViewModel
class HospitalMapBottomsheetViewModel @Inject constructor(
    @ApplicationContext val appContext: Context
) : AppViewModel() {
    val mapState = MutableLiveData<Any?>()
    val templateData = MutableLiveData<HospitalTemplate?>()
    val title = MutableLiveData<String>()
    val titleText = title
    val eventData = ThrottledLiveData<HospitalMapBottomsheetEvent?>()
    val events = eventData
}
