// Stand-in for the app's backend, for tests and local runs: the media service (MediaService, under
// /media/) — the signed access the app appends to private image urls and sets as web cookies
// (signatures: a policy with an expiry, signed with HMAC-SHA256 under a key made at start), the image
// uploads of every screen (images/{domainType}, a multipart "file" part, kept in memory) and an
// uploaded image's endpoints.
package jalvitro.stub.server

import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun mediaRoutes(r: Routes, st: StandInState) {
    val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    val domainTypes = setOf("MEMBER_PROFILE", "HOSPITAL", "TREATMENT_REVIEW", "PRODUCT", "BANNER", "SPLASH", "POPUP", "TREATMENT", "FACE_ANALYSIS")

    fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    r.post("media/signatures", Auth.OPTIONAL) { q ->
        val accessible = q.need("accessible")
        val media = q.need("media")
        val expires = st.now().toEpochSecond() + 3600
        val policy = Base64.getUrlEncoder().withoutPadding().encodeToString(
            obj("accessible" to accessible, "media" to media, "member" to q.member?.id, "expires" to expires).toString().toByteArray())
        val signature = sign(policy)
        obj("signatures" to obj("queryParams" to "Policy=$policy&Signature=$signature&Expires=$expires",
            "cookies" to listOf("Policy=$policy", "Signature=$signature", "Expires=$expires")))
    }

    fun imageT(id: Long) = st.uploadedImages.getValue(id).let { (domain, name, bytes) ->
        val url = st.image("uploads/${domain.lowercase()}/$id-$name")!!.s("image")
        obj("id" to id, "size" to bytes.size, "image" to url, "endpoint" to obj("url" to url))
    }

    r.post("media/images/{domainType}", Auth.OPTIONAL) { q ->
        val domain = q.p("domainType").takeIf { it in domainTypes } ?: throw badRequest("domainType ${q.p("domainType")} is unknown")
        val boundary = q.contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: throw badRequest("a multipart body is required")
        // ISO-8859-1 keeps one char per byte, so the file part's bytes come back unchanged.
        val text = String(q.raw, StandardCharsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("name=\"file\"") } ?: throw badRequest("file is required")
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1)?.takeIf { it.isNotEmpty() } ?: "image"
        val bytes = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(StandardCharsets.ISO_8859_1)
        if (bytes.isEmpty()) throw badRequest("file is empty")
        val id = st.nextId()
        st.uploadedImages[id] = Triple(domain, name, bytes)
        // The face analysis scores the picture it is given by this address.
        imageT(id).also { st.uploads[it.get("image").asString] = bytes }
    }

    r.get("media/images/{mediaId}/endpoints") { q ->
        val id = q.pLong("mediaId")
        if (id !in st.uploadedImages) throw notFound("image $id", "MEDIA_NOT_EXIST")
        imageT(id)
    }
}
