/*
 * Declares an empty interface, AttributionProperties, with no members to implement.
 */
package jalvitro.mobile.domain.attribution

interface AttributionProperties
