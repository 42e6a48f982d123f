package app.dialog

/** Posted on the event bus when a face analysis has not finished within its time limit. */
class AnalysesTimeOutEvent
