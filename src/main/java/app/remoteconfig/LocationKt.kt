/*
 * Fetches the device location through the fused location provider and hands it to a callback:
 * getLastLocation returns the cached fix and, when there is none, falls back to getCurrentLocation
 * for a fresh high-accuracy fix. Both reassign the shared fusedLocationClient from the calling
 * context.
 */
package app.remoteconfig

import android.Manifest
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient as FusedLocationClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

lateinit var fusedLocationClient: FusedLocationClient

@JvmField
val locationPermissions: Array<String> = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

public fun Context.getCurrentLocation(callback: (Location?, Exception?) -> Unit){
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

    val cancellationTokenSource = CancellationTokenSource()
    // The token is cancelled only after success; a failure passes the exception with a null
    // location.
    fusedLocationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
        .addOnSuccessListener { location: Location? ->
            callback(location, null)
            cancellationTokenSource.cancel()
        }
        .addOnFailureListener { exception -> callback(null, exception) }
}
public fun Context.getLastLocation(callback: (Location?) -> Unit) {
    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    fusedLocationClient.getLastLocation()
        .addOnSuccessListener { location: Location? ->
            // Without a cached location, ask for a fresh one
            if (location != null) {
                callback(location)
            } else {
                // The fallback drops any error, so the callback gets null both when there is no
                // fix and when the request fails.
                getCurrentLocation { current, _ -> callback(current) }
            }
        }
        .addOnFailureListener { callback(null) }
}
