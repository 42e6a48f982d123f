package app.listsheet

import app.receipt.upload.WebViewModel
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration

/*
 * The web screen's view-model names ActionCallback's web events read.
 */

/** The web URLs (webFrontUrl) the screen loads. */
val WebViewModel.urlProvider: WebviewUrlConfiguration get() = getWebviewUrlConfiguration()
