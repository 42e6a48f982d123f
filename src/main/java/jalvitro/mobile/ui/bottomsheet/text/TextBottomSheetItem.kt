/*
 * Holds the text and button settings for a text bottom sheet, along with the style resources
 * derived from them. Only contents, the right button text and its accent flag come from the
 * constructor. The title, strong flag and left button fields are fixed in init. equals, hashCode
 * and toString all cover the same seven values, and Parcelable creation goes through the shared
 * CREATOR.
 */
package jalvitro.mobile.ui.bottomsheet.text

import app.parcel.MultiParcelCreator

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StyleRes

/**
 * @property isTitleStrong 메세지의 title 이 strong 인지 여부
 * @property contents bottomSheet 의 중앙에 표시 될 contents
 * @property leftButtonText bottomSheet 의 왼쪽 버튼에 표시될 text
 * @property leftButtonAccent bottomSheet 왼쪽 버튼의 accent 여부
 * @property rightButtonText bottomSheet 의 오른쪽 버튼에 표시 될 text
 * @property rightButtonAccent bottomSheet 의 오른쪽 버튼의 accent 여부
 */
class TextBottomSheetItem(
    val contents: String,
    val rightButtonText: String,
    val rightButtonAccent: Boolean = false
) : Parcelable {
    val title: String?
    val isTitleStrong: Boolean?
    val leftButtonText: String?
    val leftButtonAccent: Boolean
    @StyleRes val defaultStyle: Int = 2132083003
    /**
     * Picks the accent style when rightButtonAccent is true and otherwise falls back to the same
     * resource as defaultStyle; it is evaluated once at construction.
     */
    @StyleRes val rightButtonStyle: Int = if (rightButtonAccent) 2132083005 else 2132083003
    /**
     * Every instance gets an empty title and left button text and false flags, because these vals
     * have no other assignment.
     */
    init{
        title = ""
        isTitleStrong = false
        leftButtonText = ""
        leftButtonAccent = false
    }


    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Seven fields are compared. The style ints are left out, but they are constant or derived
     * from rightButtonAccent, so equal items also have equal styles.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBottomSheetItem) return false

        if (title != other.title) return false
        if (isTitleStrong != other.isTitleStrong) return false
        if (contents != other.contents) return false
        if (leftButtonText != other.leftButtonText) return false
        if (leftButtonAccent != other.leftButtonAccent) return false
        if (rightButtonText != other.rightButtonText) return false
        if (rightButtonAccent != other.rightButtonAccent) return false

        return true
    }

    /**
     * Combines the same seven fields in the same order as equals, multiplying by 31 at each step.
     * A null isTitleStrong contributes 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (isTitleStrong?.hashCode() ?: 0)
        result = 31 * result + contents.hashCode()
        result = 31 * result + leftButtonText.hashCode()
        result = 31 * result + leftButtonAccent.hashCode()
        result = 31 * result + rightButtonText.hashCode()
        result = 31 * result + rightButtonAccent.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextBottomSheetItem(title=$title, " +
                "isTitleStrong=$isTitleStrong, " +
                "contents=$contents, " +
                "leftButtonText=$leftButtonText, " +
                "leftButtonAccent=$leftButtonAccent, " +
                "rightButtonText=$rightButtonText, " +
                "rightButtonAccent=$rightButtonAccent" +
                ")"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextBottomSheetItem> = MultiParcelCreator(8) as Parcelable.Creator<TextBottomSheetItem>
    }
}
