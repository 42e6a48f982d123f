package jalvitro.mobile.domain.model

import android.os.Parcelable

/**
 * Base of the share contexts sent in a share request body; each kind writes itself to a Parcel.
 */
abstract class RequestBodyShareContextsTemplate : Parcelable
