package app.calendar

/**
 * Holds the direction of the last scroll of a list; [ScrollDirectionListener] writes it on every
 * scroll step. No evidence beyond that caller.
 */
interface ScrollStateHolder {
    var scrollDirection: ScrollDirection
}
