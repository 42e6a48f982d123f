package hospitalmap2

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * The hospital map's current-location lookup, held by HospitalMapViewModel.locationTracker so the
 * screen can release it with the view (HospitalMapFragment.onDestroyView: `stop()`). [start] asks
 * the fused location provider for one fix, as app.remoteconfig.getCurrentLocation does, and hands it
 * (or the failure) to [onLocation]; [stop] cancels a lookup still running, after which nothing is
 * handed on.
 */
class LocationTracker(
    private val context: Context,
    private val onLocation: (Location?, Exception?) -> Unit,
) {
    private var cancellation: CancellationTokenSource? = null

    val isTracking: Boolean get() = cancellation != null

    @SuppressLint("MissingPermission")
    fun start() {
        stop()
        val source = CancellationTokenSource()
        cancellation = source
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, source.token)
            .addOnSuccessListener { location: Location? ->
                if (cancellation === source) {
                    cancellation = null
                    onLocation(location, null)
                }
            }
            .addOnFailureListener { error ->
                if (cancellation === source) {
                    cancellation = null
                    onLocation(null, error)
                }
            }
    }

    fun stop() {
        cancellation?.cancel()
        cancellation = null
    }
}
