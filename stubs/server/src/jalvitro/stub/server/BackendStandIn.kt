// Stand-in for the app's backend REST API, for tests and local runs: a small HTTP server (JDK
// HttpServer + Gson) on 127.0.0.1 that answers the paths of the Retrofit services in
// jalvitro.mobile.data.network.api with the JSON shapes of the app's network models. State (members,
// tokens, scraps, likes, reviews, reservations, ...) lives in memory; sample data comes from
// backend-stand-in.json (class path root, or the file named by -Dstandin.data).
package jalvitro.stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/** An error answered as HTTP [status] with body {"code": code, "message": message}. */
class ApiError(val status: Int, val code: String, override val message: String) : RuntimeException(message)

fun badRequest(message: String, code: String = "VALIDATOR_INVALID_PARAMETER") = ApiError(400, code, message)
fun notFound(what: String, code: String = "NOT_FOUND") = ApiError(404, code, "$what does not exist")

/** One parsed request. [member] is set by the router when a valid access token came with it. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val body: JsonObject?,
    val authorization: String?,
) {
    var member: Member? = null
    val params = HashMap<String, String>()
    /** The request's body bytes and content type, for routes that read an upload. */
    var raw: ByteArray = ByteArray(0)
    var contentType: String? = null
    /** The request's Referer header (the page a share link is asked for). */
    var referer: String? = null
    /** The request's Accept-Language header (the app sends the member's preferred language in it). */
    var acceptLanguage: String? = null

    fun q(name: String): String? = query[name]?.lastOrNull()?.takeIf { it.isNotEmpty() }
    /** Repeated keys (id=1&id=2) and comma lists (id=1,2) both give [1, 2]. */
    fun qList(name: String): List<String> =
        (query[name] ?: emptyList()).flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
    fun qLongs(name: String): List<Long> = qList(name).map { it.toLongOrNull() ?: throw badRequest("$name must be numbers") }
    fun qDouble(name: String): Double? = q(name)?.let { it.toDoubleOrNull() ?: throw badRequest("$name must be a number") }
    fun qInt(name: String): Int? = q(name)?.let { it.toIntOrNull() ?: throw badRequest("$name must be a number") }
    fun qBool(name: String): Boolean? = q(name)?.let { it.equals("true", true) }
    fun p(name: String): String = params.getValue(name)
    fun pLong(name: String): Long = params.getValue(name).toLongOrNull() ?: throw badRequest("$name must be a number")
    fun me(): Member = member ?: throw ApiError(401, "AUTH_TOKEN_VERIFY_ERROR", "login required")

    fun str(name: String): String? = body?.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw badRequest("$name is required")
    fun long(name: String): Long? = str(name)?.let { it.toLongOrNull() ?: throw badRequest("$name must be a number") }
    fun longs(name: String): List<Long> = body?.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asLong } ?: emptyList()
}

enum class Auth { NONE, OPTIONAL, REQUIRED }

class Route(val method: String, val pattern: List<String>, val auth: Auth, val handler: (Req) -> JsonElement?) {
    /** The key the answer goes under in the envelope; a service's model may name it other than "payload". */
    var payloadKey = "payload"
}

/**
 * Routes are matched in the order they were added, except that a route whose literal segments match
 * goes before a {param} route of the same method ("hospitals/search-by-name" before "hospitals/{ids}").
 */
class Routes {
    val list = ArrayList<Route>()
    fun add(method: String, path: String, auth: Auth, handler: (Req) -> JsonElement?) {
        list += Route(method, path.trim('/').split('/').filter { it.isNotEmpty() }, auth, handler)
    }
    fun get(path: String, auth: Auth = Auth.OPTIONAL, h: (Req) -> JsonElement?) = add("GET", path, auth, h)
    fun post(path: String, auth: Auth = Auth.REQUIRED, h: (Req) -> JsonElement?) = add("POST", path, auth, h)
    fun put(path: String, auth: Auth = Auth.REQUIRED, h: (Req) -> JsonElement?) = add("PUT", path, auth, h)
    fun patch(path: String, auth: Auth = Auth.REQUIRED, h: (Req) -> JsonElement?) = add("PATCH", path, auth, h)
    fun delete(path: String, auth: Auth = Auth.REQUIRED, h: (Req) -> JsonElement?) = add("DELETE", path, auth, h)

    fun match(method: String, segs: List<String>, params: MutableMap<String, String>): Pair<Route?, Boolean> {
        var pathKnown = false
        var best: Route? = null
        var bestFound: Map<String, String> = emptyMap()
        for (r in list) {
            if (r.pattern.size != segs.size) continue
            val found = HashMap<String, String>()
            val ok = r.pattern.indices.all { i ->
                val p = r.pattern[i]
                if (p.startsWith("{")) { found[p.trim('{', '}')] = segs[i]; true } else p == segs[i]
            }
            if (!ok) continue
            pathKnown = true
            if (r.method == method && (best == null || found.size < bestFound.size)) { best = r; bestFound = found }
        }
        if (best != null) { params.putAll(bestFound); return best to true }
        return null to pathKnown
    }
}

class BackendStandIn private constructor(private val server: HttpServer, val state: StandInState) {
    val port: Int get() = server.address.port
    /** Root URL with a trailing slash; services append their base path ("auth/", "scraps/", ...). */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = server.stop(0)

    companion object {
        private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

        /** The JDK server's idle-connection timeout, in seconds. */
        private const val IDLE_INTERVAL = "sun.net.httpserver.idleInterval"

        /**
         * Starts on 127.0.0.1:[port] (0 picks a free port). [tokenTtlSeconds] is the life of an
         * access token; after it the token gets 401 and the refresh token must be used.
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, tokenTtlSeconds: Long = 3600): BackendStandIn {
            val state = StandInState(loadData(), tokenTtlSeconds)
            val routes = Routes()
            authRoutes(routes, state)
            catalogRoutes(routes, state)
            activityRoutes(routes, state)
            accountRoutes(routes, state)
            identifyRoutes(routes, state)

            browsingRoutes(routes, state)

            myPageRoutes(routes, state)

            bookingRoutes(routes, state)
            cardRoutes(routes, state)

            reportRoutes(routes, state)

            analysisRoutes(routes, state)
            skinLogRoutes(routes, state)

            tvRoutes(routes, state)
            mediaRoutes(routes, state)

            shareRoutes(routes, state)
            receiptRoutes(routes, state)

            // The JDK server closes a connection idle for 30 s (read once, when the first server starts), while
            // OkHttp keeps idle connections for 5 minutes and reuses them; the app's client does not retry on a
            // dropped connection. So idle connections stay open longer than the app may keep them.
            if (System.getProperty(IDLE_INTERVAL) == null) System.setProperty(IDLE_INTERVAL, "600")
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.createContext("/") { ex -> handle(ex, routes, state) }
            server.start()
            return BackendStandIn(server, state)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // Arguments: port (default 8080), then optionally the access token life in seconds.
            val s = start(args.firstOrNull()?.toIntOrNull() ?: 8080, args.getOrNull(1)?.toLongOrNull() ?: 3600)
            println(s.baseUrl)
        }

        fun loadData(): JsonObject {
            val text = System.getProperty("standin.data")?.let { File(it).readText() }
                ?: BackendStandIn::class.java.getResourceAsStream("/backend-stand-in.json")?.use { String(it.readBytes(), StandardCharsets.UTF_8) }
                ?: File("stubs/server/resources/backend-stand-in.json").takeIf { it.exists() }?.readText()
                ?: throw IllegalStateException("backend-stand-in.json not found on the class path")
            return JsonParser.parseString(text).asJsonObject
        }

        private fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val m = LinkedHashMap<String, MutableList<String>>()
            for (part in raw.split('&')) {
                if (part.isEmpty()) continue
                val i = part.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) part else part.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(part.substring(i + 1), "UTF-8")
                m.getOrPut(k) { ArrayList() } += v
            }
            return m
        }

        private fun handle(ex: HttpExchange, routes: Routes, state: StandInState) {
            var status = 200
            val out: JsonObject = try {
                val uri = ex.requestURI
                val segs = uri.rawPath.split('/').filter { it.isNotEmpty() && it != "." }
                    .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
                val raw = ex.requestBody.readBytes()
                val bodyText = raw.toString(StandardCharsets.UTF_8)
                // A multipart body (an upload) is kept as raw bytes for its route (Req.raw), not parsed as JSON.
                val contentType = ex.requestHeaders.getFirst("Content-Type")
                val multipart = contentType?.startsWith("multipart/") == true
                val body = if (bodyText.isBlank() || multipart) null else try {
                    JsonParser.parseString(bodyText).let { if (it.isJsonObject) it.asJsonObject else null }
                } catch (e: Exception) { throw badRequest("body is not JSON") }
                val req = Req(ex.requestMethod.uppercase(), uri.rawPath, parseQuery(uri.rawQuery), body, ex.requestHeaders.getFirst("Authorization"))
                req.raw = raw; req.contentType = contentType
                req.referer = ex.requestHeaders.getFirst("Referer")
                req.acceptLanguage = ex.requestHeaders.getFirst("Accept-Language")
                val (route, pathKnown) = routes.match(req.method, segs, req.params)
                if (route == null) {
                    if (pathKnown) throw ApiError(405, "METHOD_NOT_ALLOWED", "${req.method} is not served on ${req.path}")
                    throw ApiError(404, "NOT_FOUND", "no endpoint ${req.method} ${req.path}")
                }
                synchronized(state) {
                    state.askedLanguage = req.acceptLanguage?.substringBefore(',')?.substringBefore('-')?.trim()?.takeIf { it.isNotEmpty() }
                    if (route.auth != Auth.NONE) {
                        req.member = state.memberForToken(req.authorization)
                        if (route.auth == Auth.REQUIRED && req.member == null) throw ApiError(401, "AUTH_TOKEN_VERIFY_ERROR", "login required")
                    }
                    envelope(route.handler(req), route.payloadKey)
                }
            } catch (e: ApiError) {
                status = e.status
                JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) }
            } catch (e: Exception) {
                status = 500
                JsonObject().apply { addProperty("code", "INTERNAL_SERVER_ERROR"); addProperty("message", e.toString()) }
            }
            // -Dstandin.log=FILE appends each request the stand-in answers, with its status.
            System.getProperty("standin.log")?.let { java.io.File(it).appendText("${ex.requestMethod} ${ex.requestURI} -> $status\n") }
            val bytes = gson.toJson(out).toByteArray(StandardCharsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }

        private fun envelope(payload: JsonElement?, key: String = "payload"): JsonObject = JsonObject().apply {
            addProperty("code", "SUCCESS")
            addProperty("message", "success")
            if (payload != null && payload !is JsonNull) add(key, payload)
        }
    }
}

// ---- small JSON builders ----

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Enum<*> -> JsonPrimitive(v.name)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> if (x != null) add(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    else -> throw IllegalArgumentException("not JSON: ${v::class}")
}

/** An object of the given pairs; null values are left out. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) add(k, json(v)) } }

fun arr(items: Iterable<Any?>): JsonArray = JsonArray().apply { items.forEach { add(json(it)) } }

fun result(ok: Boolean = true) = obj("result" to ok)

fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.asString
fun JsonObject.l(k: String): Long = get(k).asLong
fun JsonObject.i(k: String): Int = get(k)?.takeIf { !it.isJsonNull }?.asInt ?: 0
fun JsonObject.b(k: String): Boolean = get(k)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
fun JsonObject.o(k: String): JsonObject = get(k).asJsonObject
fun JsonObject.a(k: String): JsonArray = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
fun JsonObject.longs(k: String): List<Long> = a(k).map { it.asLong }
fun JsonObject.strings(k: String): List<String> = a(k).map { it.asString }
fun JsonArray.objs(): List<JsonObject> = map { it.asJsonObject }
