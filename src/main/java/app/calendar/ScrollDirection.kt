package app.calendar

/**
 * Direction of a list scroll, as [ScrollDirectionListener] reports it: [Forward] for positive
 * offsets, [Backward] for negative ones, [Layout] when the list moved without an offset (a layout pass).
 */
enum class ScrollDirection {
    Forward,
    Backward,
    Layout,
}
