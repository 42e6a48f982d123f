package app.core

import android.content.Context

/**
 * The base url of the app's hosted images (the CDN's upfiles/images folder that the invite share
 * image and the web screens' title images live under); HospitalListViewModel fills its image
 * cards' url formats with it.
 */
fun Context.resolveImageBaseUrl(): String = "https://cdn.example/upfiles/images"
