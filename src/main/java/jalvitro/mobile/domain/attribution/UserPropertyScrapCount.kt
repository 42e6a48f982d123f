package jalvitro.mobile.domain.attribution

/**
 * The user property of the user's scrap (wish) count, as the scrap count fetchers of home and explore
 * report it (FetchSalesScrapCount sends the same count as totalWishItemCount).
 */
fun UserProperty(scrapCount: Int?): UserProperty = UserProperty(totalWishItemCount = scrapCount)
