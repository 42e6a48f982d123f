package app.tortenix

import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

/**
 * The block launchCreatedBlock reruns each time the cash screen reaches CREATED. No evidence
 * beyond TorteNixCreatedLauncher of what it collects (the info and action-sheet events go through
 * TorteNixCollector while STARTED), so it returns at once.
 */
suspend fun TorteNixCreatedBlock(fragment: TorteNixFragment) {
    // no evidence beyond TorteNixCreatedLauncher
}
