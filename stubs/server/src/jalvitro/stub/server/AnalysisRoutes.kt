// Stand-in for the app's backend, for tests and local runs: the face analysis (FaceAnalysesService
// under /face-analyses/) over pictures uploaded to /media/images/{domainType} (MediaService). The
// skin model behind the real service can't be had: an analysis here takes the data file's
// faceAnalyses.analysisMillis, then scores the uploaded picture itself (its brightness, contrast,
// dark spots and redness, and the member's age) into the report the app shows.
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.io.ByteArrayInputStream
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.math.roundToInt
import kotlin.math.sqrt

/** One face analysis: its picture, the age it was asked with, and the report once it is done. */
class FaceAnalysis(val id: Long, val token: String, val memberId: Long?, val image: String, val memberAge: Int, val doneAt: Long) {
    var report: JsonObject? = null
}

/** What the scores are computed from: the picture's luminance (0..255), its spread, dark share and redness. */
private class PictureStats(val mean: Double, val spread: Double, val dark: Double, val red: Double)

private fun pictureStats(bytes: ByteArray): PictureStats {
    val image = try { ImageIO.read(ByteArrayInputStream(bytes)) } catch (e: Exception) { null }
    val lum = ArrayList<Double>()
    var red = 0.0
    if (image != null) {
        val step = maxOf(1, minOf(image.width, image.height) / 64)
        for (y in 0 until image.height step step) for (x in 0 until image.width step step) {
            val p = image.getRGB(x, y)
            val r = (p shr 16 and 255).toDouble(); val g = (p shr 8 and 255).toDouble(); val b = (p and 255).toDouble()
            lum += 0.299 * r + 0.587 * g + 0.114 * b
            red += r - g
        }
        red /= lum.size
    } else {
        // A picture the JVM can't decode is read as its bytes.
        bytes.forEach { lum += (it.toInt() and 255).toDouble() }
    }
    val mean = lum.average()
    val spread = sqrt(lum.sumOf { (it - mean) * (it - mean) } / lum.size)
    return PictureStats(mean, spread, lum.count { it < mean - 40 }.toDouble() / lum.size, red)
}

/** A measure on 0..100 as a score on the app's scale, 0..10 (ScoreSeekBar, SkinConditionConfig). */
private fun score(v: Double) = (v / 10).roundToInt().coerceIn(0, 10)

fun analysisRoutes(r: Routes, st: StandInState) {
    val conf = st.data.o("faceAnalyses")

    fun report(a: FaceAnalysis): JsonObject {
        a.report?.let { return it }
        val s = pictureStats(st.uploads.getValue(a.image))
        val texture = 100 - s.spread
        val tone = 100 - kotlin.math.abs(s.mean - 170) - s.red / 4
        val scores = linkedMapOf(
            "wrinkles" to score(115 - a.memberAge - s.spread / 4),
            "elasticity" to score(120 - a.memberAge - s.dark * 50),
            "skinTexture" to score(texture),
            "skinTone" to score(tone),
            "pores" to score((texture + tone) / 2 - s.dark * 20),
            "freckles" to score(100 - s.dark * 200),
        )
        val overall = score(scores.values.average() * 10)
        // The app's bands: 0-3 bad, 4-6 moderate, 7 and up good (SkinConditionConfig).
        fun band(v: Int) = if (v <= 3) 0 else if (v <= 6) 1 else 2
        val conditions = conf.o("conditions")
        val explanations = conf.strings("explanations")
        val weakest = scores.entries.sortedBy { it.value }.take(2).map { it.key }
        val skin = JsonObject()
        scores.forEach { (k, v) -> skin.add(k, obj("score" to v, "explanation" to explanations[band(v)].format(conditions.o(k).s("label")))) }
        skin.add("comprehensiveAnalysis", obj("score" to overall, "explanation" to conf.strings("comprehensive")[band(overall)]))
        val doctor = conf.o("doctor")
        return obj(
            "id" to a.id, "faceImage" to obj("id" to a.id, "image" to a.image, "accessible" to true, "isOriginalQuality" to false),
            "memberAge" to a.memberAge, "reportAt" to st.nowText(),
            "doctor" to obj("id" to doctor.l("id"), "name" to doctor.s("name"), "descriptions" to doctor.a("descriptions"), "icon" to st.image(doctor.s("icon"))),
            "reports" to obj("age" to (a.memberAge + (7 - overall) * 2).coerceAtLeast(1), "skinConditions" to skin),
            "solutionTagIds" to weakest.flatMap { conditions.o(it).longs("solutionTagIds") }.distinct(),
            // The report's header lines: the first two make the doctor's name (the app's "AI %s 원장님의 소견"),
            // then the care the weakest conditions want.
            "titles" to doctor.s("name")!!.split(" ").plus("").take(2) + weakest.map { conditions.o(it).s("label") + " care" },
        ).also { a.report = it }
    }

    fun analysis(q: Req): FaceAnalysis {
        val a = st.analyses[q.pLong("analyzeId")] ?: throw notFound("analysis ${q.p("analyzeId")}", "FACE_ANALYSIS_NOT_EXIST")
        if (q.q("token") != a.token) throw ApiError(403, "FACE_ANALYSIS_INVALID_TOKEN", "token does not match")
        return a
    }
    fun status(a: FaceAnalysis) = obj("id" to a.id, "token" to a.token,
        "status" to if (System.currentTimeMillis() >= a.doneAt) "COMPLETE" else "IN_PROGRESS")

    // ---- media: the picture to analyse is uploaded through MediaRoutes' media/images/{domainType} (st.uploads) ----

    // ---- face analyses ----
    r.post("face-analyses/analyze/dry-run", Auth.OPTIONAL) { result(true) }
    r.post("face-analyses/analyze", Auth.OPTIONAL) { q ->
        val image = q.body?.a("images")?.firstOrNull()?.asString ?: throw badRequest("images is required")
        if (image !in st.uploads) throw ApiError(400, "FACE_ANALYSIS_TAKE_AGAIN", "the picture was not uploaded")
        val age = q.body!!.i("memberAge").takeIf { it > 0 } ?: throw badRequest("memberAge is required")
        val a = FaceAnalysis(st.nextId(), UUID.randomUUID().toString(), q.member?.id, image, age, System.currentTimeMillis() + st.analysisMillis)
        st.analyses[a.id] = a
        status(a)
    }
    r.get("face-analyses/analyze/{analyzeId}/status", Auth.OPTIONAL) { q -> status(analysis(q)) }
    r.get("face-analyses/analyze/{analyzeId}/reports", Auth.OPTIONAL) { q ->
        val a = analysis(q)
        if (System.currentTimeMillis() < a.doneAt) throw ApiError(400, "FACE_ANALYSIS_IN_PROGRESS", "the analysis is not done")
        obj("brisaVelReport" to report(a))
    }
    r.post("face-analyses/analyze/{analyzeId}/reports") { q ->
        val a = analysis(q)
        report(a)
        q.me().savedAnalyses.apply { remove(a.id); add(a.id) }
        result(true)
    }
    fun reportList(q: Req, query: Map<String, List<String>>, offset: Int): JsonObject {
        val m = q.me()
        val ids = if (query["sort"]?.lastOrNull() == "OLDEST") m.savedAnalyses.toList() else m.savedAnalyses.reversed()
        val size = query["size"]?.lastOrNull()?.toIntOrNull() ?: st.pageSize
        val (page, pageable) = st.page(ids, "face-reports", query, offset, size)
        return obj("brisaVelReports" to page.map { report(st.analyses.getValue(it)) }, "pageable" to pageable)
    }
    r.get("face-analyses/reports", Auth.REQUIRED) { q -> reportList(q, q.query, 0) }
    r.get("face-analyses/reports/next", Auth.REQUIRED) { q ->
        val (query, offset) = st.decodeNext(q.q("next"), "face-reports")
        reportList(q, query, offset)
    }
    r.get("face-analyses/reports/{analysisId}", Auth.REQUIRED) { q ->
        val id = q.pLong("analysisId")
        if (id !in q.me().savedAnalyses) throw notFound("report $id", "FACE_ANALYSIS_NOT_EXIST")
        obj("brisaVelReport" to report(st.analyses.getValue(id)))
    }
}
