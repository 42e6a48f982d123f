/*
 * Holds a nullable user id and device id together as one value.
 */
package app.identity

data class Identity(val userId: String?, val deviceId: String?)
