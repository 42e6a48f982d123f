// Stand-in for the Firebase Realtime Database's path types (not served here): a database path as a
// list of child keys ("/users/42" = [users, 42]) and the child key read from a string.
package app.paths

class FilePath(private val keys: List<PathUtils>) {

    /** This path followed by [child]'s key. */
    fun child(child: PathUtils): FilePath = FilePath(keys + child)

    /** This path followed by all keys of [child]. */
    fun child(child: FilePath): FilePath = FilePath(keys + child.keys)

    fun isEmpty(): Boolean = keys.isEmpty()

    override fun equals(other: Any?): Boolean = other is FilePath && other.keys == keys
    override fun hashCode(): Int = keys.hashCode()
    override fun toString(): String = if (keys.isEmpty()) "/" else keys.joinToString("/", prefix = "/")

    companion object {
        /** Parses "a/b/c" (leading, trailing and doubled slashes ignored). */
        @JvmStatic
        fun fromString(path: String): FilePath =
            FilePath(path.split('/').filter { it.isNotEmpty() }.map { PathUtils.fromString(it) })
    }
}

/** One key of a database path. */
class PathUtils private constructor(val key: String) {
    override fun equals(other: Any?): Boolean = other is PathUtils && other.key == key
    override fun hashCode(): Int = key.hashCode()
    override fun toString(): String = key

    companion object {
        @JvmStatic
        fun fromString(key: String): PathUtils = PathUtils(key)
    }
}
