package app.status

/**
 * One-off event of the interest screens (page navigation, scroll requests, OnUpdateInterest),
 * collected by InterestHomeEventCollector and InterestMyEventCollector.
 */
abstract class InterestEvent
