package version

/**
 * Compares the installed app version ([versionName], e.g. "3.9.6", with its [versionCode]) against
 * a version string the server reports as the latest release.
 */
class VersionComparator(private val versionName: String, private val versionCode: Int) {

    /** True when [latestVersion] is a newer release than the installed one (an update exists). */
    fun isNewerVersionThan(latestVersion: String?): Boolean {
        if (latestVersion.isNullOrBlank()) return false
        val installed = parts(versionName)
        val latest = parts(latestVersion)
        for (i in 0 until maxOf(installed.size, latest.size)) {
            val a = installed.getOrElse(i) { 0 }
            val b = latest.getOrElse(i) { 0 }
            if (a != b) return b > a
        }
        return false
    }

    /** True when the installed version is behind [latestVersion]; same test as [isNewerVersionThan]. */
    fun isOlderThan(latestVersion: String?): Boolean = isNewerVersionThan(latestVersion)

    private fun parts(version: String): List<Int> =
        version.trim().split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
