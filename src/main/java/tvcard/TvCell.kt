package tvcard

/**
 * The home TV video cell that MultiLayoutBinding's layout 3 (card_home_yeoshin_tv) binds: the home's
 * [app.home.cards.HomeYeoshinTvCard] (its template, image and click under the names the binding reads).
 */
typealias TvCell = app.home.cards.HomeYeoshinTvCard
