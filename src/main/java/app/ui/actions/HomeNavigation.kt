package app.ui.actions

import android.os.Bundle
import app.dialog.EventBus
import app.dialog.MoveAction

/**
 * Moves the main host to [navId] with [bundle]: posted on the navigation bus as a [MoveAction], as
 * HomeFragment does for the home's one-shot navigation events (homeui.HomeEventCollector).
 */
fun HomeViewModel.navigate(navId: Int, bundle: Bundle?) = EventBus.post(MoveAction(navId, bundle))
