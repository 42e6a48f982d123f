package app.ui.actions

import app.explore.ExploreViewModel
import app.search2.SearchViewModel
import jalvitro.mobile.ui.component.common.CommonTabCell

/*
 * The names under which ReviewCallbackFunction's kinds reach view-model members that exist under
 * other names.
 */

/** An explore tab cell tapped in the scrolling tab row (kinds 16-18): the tab click for that cell. */
internal fun ExploreViewModel.clickScrollView(cell: CommonTabCell) = onClickTab(cell.id, cell)

/** An auto-complete keyword tapped (kind 14): searches that keyword. */
internal fun SearchViewModel.clickAutoKeyword(keyword: String) = updateKeyword(keyword)
