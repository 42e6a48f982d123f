package mypage

/**
 * The scrap screen's pager position holder: MyScrapFragment builds it with the page it opens on
 * (0, the first scrap tab). No evidence beyond MyScrapFragment of more; its pages are set up by
 * setupPagerAdapter.
 */
class ScrapPagerAdapter(val initialPosition: Int)
