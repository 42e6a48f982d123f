package base

/** A tab page that can reload its content on request (for example when it is selected again). */
interface InterestMyViewModel {
    fun reload()
}
