package annotations

/**
 * On a Map parameter of an API call (api.client): the map is sent as one query-encoded string.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class MapFieldAnnotation
