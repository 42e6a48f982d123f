/*
 * An empty subclass of the AndroidX FileProvider, so file content URIs can be served under this
 * class's own name.
 */
package jalvitro.mobile.provider

import androidx.core.content.FileProvider

class CaptureFileProvider : FileProvider()
