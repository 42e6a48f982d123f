package jalvitro.mobile.ui.component.common

import android.os.Parcel
import android.os.Parcelable
import jalvitro.mobile.domain.model.ui.resources.FormatResources

/**
 * Parcel creator of [FilterTagCell]. The cell writes nothing, so nothing is read: an empty cell
 * (ids -1, resource -1) comes back.
 */
object FilterTagCellCreator : Parcelable.Creator<FilterTagCell> {
    override fun createFromParcel(parcel: Parcel): FilterTagCell =
        FilterTagCell(parentId = -1L, id = -1L, resource = FormatResources(-1))

    override fun newArray(size: Int): Array<FilterTagCell?> = arrayOfNulls(size)
}
