package app.paging

/**
 * Target sizes of the indicator bitmaps: a/b are the width/height of the other pages' dot,
 * c/d the width/height of the current page's dot.
 */
class IndicatorSize {
    var a = 0
    var b = 0
    var c = 0
    var d = 0
}
