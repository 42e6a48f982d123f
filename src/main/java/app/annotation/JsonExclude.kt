package app.annotation

/**
 * Marks a field that JSON serialization and deserialization skip (see AnnotationExclusionStrategy).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonExclude
