package annotations

/**
 * On a java.util.Date parameter of an API call (api.client): the value is sent as epoch seconds.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class DateFormat
