package app.delegate

import app.ui.cell.EventMediumVerticalCellWithBorderCell

/** Theme tap, and the loader of one theme's event cells (theme id, header title for the click log). */
class ThemeCallbacks(
    val onThemeClick: (Any?) -> Unit,
    val getThemeEvents: suspend (Long, String) -> List<EventMediumVerticalCellWithBorderCell>
)
