package app.deeplink

/**
 * Deep link MoveTab: opens the content its type names (QUESTION/REPLIES/REVIEW) through
 * [AppNavigator.openContentByType]; the link carries the id and its parent id.
 */
fun AppNavigator.openHomeTab(type: String, id: Long, parentId: Long) =
    openContentByType(type, parentId, id)
