/*
 * Groups the request and response shapes for turning a latitude and longitude into an address. RQ
 * carries the query, and RSNaverReverseGeoCode nests each result's code, land parcel and region
 * tiers. displayAddress derives a short label from the region. The types only hold data and share
 * no state.
 */
package jalvitro.mobile.domain.model.network.navermap

object NaverReverseGeocode {
    /**
     * Coordinates are kept as strings, and output defaults to "json" unless a caller passes
     * another value.
     */
    data class RQ(
        val latitude: String,
        val longitude: String,
        val output: String = "json",
    )

    /**
     * Status is nullable while results is not, so code reading a response must handle a missing
     * status.
     */
    data class RSNaverReverseGeoCode(
        val results: List<Result>,
        val status: Status?,
    ) {
        data class Result(
            val code: Code,
            val land: Land,
            val name: String,
            val region: Region,
        ) {
            data class Code(
                val id: String,
                val mappingId: String,
                val type: String,
            )

            /**
             * Land's coords use this type, while AreaItem declares its own Coords with the same
             * fields; the two are distinct types and are not interchangeable.
             */
            data class Coords(
                val center: Center,
            ) {
                data class Center(
                    val crs: String,
                    val x: Double,
                    val y: Double,
                )
            }

            data class Land(
                val addition0: AdditionItem,
                val addition1: AdditionItem,
                val addition2: AdditionItem,
                val addition3: AdditionItem,
                val addition4: AdditionItem,
                val coords: Coords,
                val name: String,
                val number1: String,
                val number2: String,
                val type: String,
            ) {
                data class AdditionItem(
                    val type: String,
                    val value: String,
                )
            }

            data class Region(
                val area0: AreaItem,
                val area1: AreaItem,
                val area2: AreaItem,
                val area3: AreaItem,
                val area4: AreaItem,
            ) {
                data class AreaItem(
                    val coords: Coords,
                    val name: String,
                ) {
                    data class Coords(
                        val center: Center,
                    ) {
                        data class Center(
                            val crs: String,
                            val x: Double,
                            val y: Double,
                        )
                    }
                }
            }

            /**
             * Joins only the area2 and area3 names with one space, so "A" and "B" give "A B"; an
             * empty area3 name leaves a trailing space.
             */
            val displayAddress: String
                get() = region.area2.name + " " + region.area3.name
        }

        data class Status(
            val code: Int,
            val message: String,
            val name: String,
        )
    }
}
