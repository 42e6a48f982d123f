package app.handler

/**
 * Six callback slots of a home section, in the order the section reads them. The slot types differ
 * per section, so the section casts each one to the function type it expects.
 */
class SectionCallbacks {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
}
