package tvcard

/**
 * The home TV carousel section that MultiLayoutBinding's layout 4 (card_home_yeoshin_tv_carousel) binds:
 * the home's [app.home.cards.HomeYeoshinTvCarouselCard] (its title, items, padding and "more" click under
 * the names the binding reads).
 */
typealias TvSection = app.home.cards.HomeYeoshinTvCarouselCard
