package app.remoteconfig

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Hands each fix the fused location client delivers to [callback]: the latest location of the
 * result, or null when the result carries none.
 */
class LocationCallbackAdapter(
    private val callback: (Location?) -> Unit,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        callback(result.lastLocation)
    }
}
