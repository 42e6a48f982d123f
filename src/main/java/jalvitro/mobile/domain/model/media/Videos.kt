/*
 * The request sends the file and its category as strings under the JSON keys "file" and
 * "category", and the response adds nothing to BaseModel.
 */
package jalvitro.mobile.domain.model.media

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel

object Videos {

    class RS : BaseModel()

    class RQ(
        @SerializedName("file")
        var file : String,
        @SerializedName("category")
        var category: String
    )
}
