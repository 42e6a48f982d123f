/*
 * Describes an image by id and URL string, with flags for accessibility and original quality, and
 * parcels those four fields in a fixed order. The modifier methods return copies and leave the
 * receiver unchanged. The companion's from picks a usable image: the given template if its URL is
 * non-empty, otherwise a thumbnail URL built from a video id.
 */
package jalvitro.mobile.domain.model.template

import android.os.Parcel
import android.os.Parcelable

data class ImageTemplate(
    val id: Long,
    val image: String,
    val accessible: Boolean = true,
    val isOriginalQuality: Boolean = false,
): Parcelable {
    fun isOriginalQuality(isOriginalQuality: Boolean): ImageTemplate = copy(isOriginalQuality = isOriginalQuality)

    fun isAccessible(isAccessible: Boolean): ImageTemplate = copy(accessible = isAccessible)

    fun isGif(): Boolean = image.endsWith(".gif", ignoreCase = true)

    /**
     * Unlike isGif, this comparison is case-sensitive, so ".WEBP" yields false.
     */
    val isWebpUrl: Boolean get() = image.endsWith(".webp")

    fun useOriginal(): ImageTemplate = copy(isOriginalQuality = true)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(image)
        dest.writeInt(if (accessible) 1 else 0)
        dest.writeInt(if (isOriginalQuality) 1 else 0)
    }

    companion object {
        private const val IMAGE_URL_YOUTUBE = "https://img.youtube.com/vi/%1s/maxresdefault.jpg"

        @JvmField
        val CREATOR: Parcelable.Creator<ImageTemplate> = Creator()

        /**
         * For example, a template with image "" and videoId "abc" falls through to the thumbnail
         * URL with "abc" substituted and id "abc".hashCode(). If both arguments are null, the
         * result is null. A non-empty template keeps its id and URL but is reset to accessible
         * true and original quality false.
         */
        fun from(videoId: String?, imageTemplate: ImageTemplate?): ImageTemplate? {
            return (imageTemplate?.takeIf { it.image.isNotEmpty() }?.copy(
                accessible = true,
                isOriginalQuality = false
            ))
                ?: videoId?.let {
                    ImageTemplate(
                        id = videoId.hashCode().toLong(),
                        image = IMAGE_URL_YOUTUBE.format(videoId),
                        accessible = true,
                        isOriginalQuality = true,
                    )
                }
        }
    }

    class Creator : Parcelable.Creator<ImageTemplate> {
        /**
         * Reads in the order writeToParcel writes, and !! throws if the image string comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): ImageTemplate {
            return ImageTemplate(
                id = parcel.readLong(),
                image = parcel.readString()!!,
                accessible = parcel.readInt() != 0,
                isOriginalQuality = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
