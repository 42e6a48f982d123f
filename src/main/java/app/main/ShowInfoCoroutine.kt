/*
 * Shows an InfoDialog bound to this activity, with a default InfoRequest.
 */
package app.main

import app.info.InfoDialog
import app.info.InfoRequest
import jalvitro.mobile.ui.MainActivity

internal suspend fun MainActivity.showInfoCoroutine() {
    InfoDialog(this).show(
        InfoRequest()
    )
}
