package app.mypage

/**
 * The title bar's info button on the question list was tapped; the handler shows the info sheet.
 */
class OnInfoClick : BaseAdapterHolder()
