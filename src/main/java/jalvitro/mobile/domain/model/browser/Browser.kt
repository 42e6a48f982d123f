/*
 * Gson-mapped browser response: the JSON "payload" object is read into Payload.
 */
package jalvitro.mobile.domain.model.browser

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.BrowserTemplate

object Browser {

    class RS(

        @SerializedName("payload")
        var payload: Payload

    ) : BaseModel() {

        /**
         * Without a SerializedName, Gson matches the JSON key by the field name "templates" as
         * written.
         */
        class Payload(
            val templates: List<BrowserTemplate>
        )

    }

}
