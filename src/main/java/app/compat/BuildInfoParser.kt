/*
 * Builds a BuildInfo from four optional JSON fields; with a null fallback, optString leaves any
 * missing key as null rather than an empty string.
 */
package app.compat

import app.build.BuildInfo
import org.json.JSONObject as DataModel

fun parseBuildInfo(jsonObject: DataModel): BuildInfo {
    val branch = jsonObject.optString("branch", null)
    val source = jsonObject.optString("source", null)
    val version = jsonObject.optString("version", null)
    val versionId = jsonObject.optString("versionId", null)
    return BuildInfo(branch, source, version, versionId)
}
