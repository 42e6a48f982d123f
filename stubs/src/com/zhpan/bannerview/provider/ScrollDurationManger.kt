// Stand-in for zhpan BannerViewPager (not served here): holds the page-scroll duration in ms
// (field b) that the app's smooth scroller reads.
package com.zhpan.bannerview.provider

class ScrollDurationManger(@JvmField var b: Int = 800)
