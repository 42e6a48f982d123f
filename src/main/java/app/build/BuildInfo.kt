package app.build

/**
 * Where a build came from, as read from its JSON by parseBuildInfo (app/compat/BuildInfoParser.kt);
 * every field is null when its key is absent. No evidence beyond that caller.
 */
data class BuildInfo(
    val branch: String?,
    val source: String?,
    val version: String?,
    val versionId: String?
)
