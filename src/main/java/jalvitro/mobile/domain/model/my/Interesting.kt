/*
 * Holds the Gson-mapped request and response types for interest data. RS, MyRS and ResultRS each
 * extend BaseModel and read a different payload type from the JSON key "payload". RQ carries three
 * optional string lists and can report whether any of them has an entry.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadInterestingMap
import jalvitro.mobile.domain.model.PayloadMyInterestingMap
import jalvitro.mobile.domain.model.PayloadResult

object Interesting {
    class RS(
        @SerializedName("payload")
        var payload: PayloadInterestingMap
    ) : BaseModel()

    class MyRS(
        @SerializedName("payload")
        var payload: PayloadMyInterestingMap
    ) : BaseModel()

    data class RQ(
        @SerializedName("places") var places: MutableList<String>?,
        @SerializedName("skins") var skins: MutableList<String>?,
        @SerializedName("troubles") var troubles: MutableList<String>?
    ) {
        fun isNotEmpty(): Boolean {
            // Places, skins and troubles are nullable lists, so each is taken as empty when null
            // and their contents are joined.
            val collection = places.orEmpty() + skins.orEmpty() + troubles.orEmpty()
            // True when at least one list has an item, so places=null, skins=["a"], troubles=[]
            // gives true and all three null gives false.
            return !collection.isNullOrEmpty()
        }
    }

    class ResultRS(
        @SerializedName("payload")
        var payload: PayloadResult
    ) : BaseModel()

}
