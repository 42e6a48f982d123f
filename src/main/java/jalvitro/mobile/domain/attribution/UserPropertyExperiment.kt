package jalvitro.mobile.domain.attribution

/**
 * A user property carrying only the variant of the review-tab experiment the member is in, as
 * ClickActionDispatcher kind 14 builds it (`UserProperty(experimentVariant = variant)`) from the
 * remote config's reviewTabDefaultFilter. The variant goes to the property's review test segment,
 * the one experiment segment it has: no evidence beyond ClickActionDispatcher kind 14.
 */
fun UserProperty(experimentVariant: String?): UserProperty =
    UserProperty(testSegmentReviewPhoto = experimentVariant)
