// Stand-in for the app's backend, for tests and local runs: the hospital map's endpoints
// (HospitalMapService): the hospitals around a point grouped into clusters, and the recommended
// sales events of the hospitals there or of one hospital. Registered by browsingRoutes.
package jalvitro.stub.server

import com.google.gson.JsonObject
import kotlin.math.floor
import kotlin.math.pow

fun hospitalMapRoutes(r: Routes, st: StandInState) {

    // The radius the map's data level covers: 3 km at level 1, doubling each level.
    fun radiusKm(level: Int) = 3.0 * 2.0.pow((level.coerceAtLeast(1) - 1).toDouble())

    // A hospital is on the map for [q] when it is within the level's radius and, with a query, it
    // or one of its events names the query; "order" keeps hospitals with an orderable event.
    fun hospitalsAround(q: Req): List<JsonObject> {
        val lat = q.qDouble("latitude") ?: throw badRequest("latitude is required")
        val lon = q.qDouble("longitude") ?: throw badRequest("longitude is required")
        val level = q.qInt("level") ?: 1
        val query = q.q("query")
        return st.hospitals.values.filter { h -> st.hospitalDistanceKm(h, lat, lon) <= radiusKm(level) }
            .filter { h ->
                query == null || h.s("name")!!.contains(query, true) || st.eventsOf(h.l("id")).any { e ->
                    listOf(e.s("name"), e.s("summary"), st.treatments[e.l("representativeTreatmentId")]?.s("value")).any { it?.contains(query, true) == true }
                }
            }
            .filter { h -> q.qBool("order") != true || st.eventsOf(h.l("id")).any { it.b("order") } }
            .sortedBy { st.hospitalDistanceKm(it, lat, lon) }
    }

    // Level 1 gives one cluster a hospital; higher levels group hospitals in grid cells whose side
    // (0.01 degrees at level 2) doubles each level, placed at their hospitals' mean position.
    fun clusters(q: Req): JsonObject {
        val level = q.qInt("level") ?: 1
        val hs = hospitalsAround(q)
        fun loc(h: JsonObject, k: String) = h.o("location").s(k)!!.toDouble()
        val cell = 0.01 * 2.0.pow((level - 2).coerceAtLeast(0).toDouble())
        val groups = if (level <= 1) hs.map { "h" + it.l("id") to listOf(it) }
            else hs.groupBy { h -> "${floor(loc(h, "latitude") / cell).toLong()}:${floor(loc(h, "longitude") / cell).toLong()}" }.toList()
        return obj("level" to level, "clusters" to groups.mapIndexed { i, (geoCell, members) ->
            obj("id" to i + 1L, "geoCell" to geoCell,
                "location" to obj("latitude" to members.map { loc(it, "latitude") }.average().toString(),
                    "longitude" to members.map { loc(it, "longitude") }.average().toString()),
                "count" to members.size,
                "items" to members.map { h -> obj("id" to h.l("id"), "name" to h.s("name"), "location" to h.o("location"), "manages" to h.b("manages")) })
        })
    }
    r.get("maps/hospitals/clusters") { q -> clusters(q) }
    // The lowest data level at which the point has a hospital to show (12, the widest, when none).
    r.get("maps/hospitals/clusters/searchable") { q ->
        obj("level" to ((1..12).firstOrNull { level -> hospitalsAround(Req(q.method, q.path, q.query + ("level" to listOf("$level")), null, null)).isNotEmpty() } ?: 12))
    }

    // Recommended events: those of the hospitals around the point (preset events first; "order" keeps the
    // orderable ones), or of one hospital.
    r.get("recommends/maps/sales-events") { q ->
        val preset = q.qLongs("preset-sales-event-id")
        val es = hospitalsAround(q).flatMap { st.eventsOf(it.l("id")) }.filter { q.qBool("order") != true || it.b("order") }
            .sortedBy { if (it.l("id") in preset) 0 else 1 }
        st.eventMap(es.take(st.pageSize), q.member, null)
    }
    r.get("recommends/maps/sales-events-by-hospitals") { q ->
        val id = q.qLongs("id").firstOrNull() ?: throw badRequest("id is required")
        st.eventMap(st.eventsOf(id).take(st.pageSize), q.member, null)
    }
}
