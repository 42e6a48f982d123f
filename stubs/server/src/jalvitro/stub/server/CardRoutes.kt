// Stand-in for the app's backend, for tests and local runs: the card payment endpoints (PaymentService
// easy-checkout: the member's registered card, its payment password and the skip-password flag) and the
// quest summary (EtcService quests/summary) the payment methods screen reads. No card company is asked:
// the stand-in keeps each member's card as registered, checks what the app sends against the card rules,
// names the issuer from the data file's cardIssuers by the number's prefix, and keeps the password hashed.
// The data file's orders (an event's product and its price) are paid here once (MyService checkout-system-easy
// with the member's card, checkout-system-cash from the member's cash), as the passcode screen asks after its password.
package jalvitro.stub.server

import com.google.gson.JsonObject
import java.time.YearMonth

/** One member's registered card. */
class CardRow(var number: String, var expiredAt: String, var type: String, var issuer: JsonObject) {
    var secretHash: String? = null
    var skipSecret = false
}

fun cardRoutes(r: Routes, st: StandInState) {
    val cards = HashMap<Long, CardRow>()                 // member id -> card
    val quests = HashMap<Long, LinkedHashMap<String, Int>>() // member id -> completed quest -> count
    val issuers = st.data.a("cardIssuers").objs()
    val salt = "card-secret"

    fun issuerFor(number: String): JsonObject =
        issuers.firstOrNull { i -> i.strings("prefixes").any { number.startsWith(it) } }
            ?: issuers.firstOrNull { it.s("code") == "ETC" } ?: obj("id" to 0, "code" to "ETC", "value" to "ETC")

    fun cardT(memberId: Long, c: CardRow) = obj(
        "id" to memberId, "issuer" to obj("id" to c.issuer.l("id"), "code" to c.issuer.s("code"), "value" to c.issuer.s("value")),
        "maskedCardNumber" to c.number.take(4) + "-****-****-" + c.number.takeLast(4),
        "cardName" to c.issuer.s("value"), "hasSecret" to (c.secretHash != null), "skipSecret" to c.skipSecret)

    fun templateT(memberId: Long, c: CardRow) = obj("paymentCards" to listOf(cardT(memberId, c)))

    fun card(q: Req): CardRow = cards[q.me().id] ?: throw ApiError(404, "PAYMENT_CARD_NOT_FOUND", "등록된 카드가 없습니다.")

    /** The card of a create or update (Card.RQ), checked as a card company would: number, expiry, holder and the password's first two digits. */
    fun cardOf(q: Req): CardRow {
        val info = q.body?.get("card")?.takeIf { it.isJsonObject }?.asJsonObject ?: throw badRequest("card is required")
        val type = q.need("type")
        val number = info.s("cardNumber").orEmpty()
        if (!number.matches(Regex("\\d{15,16}"))) throw badRequest("카드번호를 확인해 주세요.", "PAYMENT_INVALID_CARD_NUMBER")
        val expiredAt = info.s("expiredAt").orEmpty()
        val expiry = Regex("(\\d{4})(\\d{2})").matchEntire(expiredAt)?.let { m ->
            m.groupValues[2].toInt().takeIf { it in 1..12 }?.let { YearMonth.of(m.groupValues[1].toInt(), it) }
        } ?: throw badRequest("유효기간을 확인해 주세요.", "PAYMENT_INVALID_EXPIRY")
        if (expiry < YearMonth.from(st.now())) throw badRequest("유효기간이 지난 카드입니다.", "PAYMENT_INVALID_EXPIRY")
        when (type) {
            "PERSONAL" -> if (!info.s("birthdate").orEmpty().matches(Regex("\\d{6}|\\d{8}"))) throw badRequest("생년월일을 확인해 주세요.", "PAYMENT_INVALID_BIRTHDATE")
            "CORPORATION" -> if (!info.s("businessNumber").orEmpty().matches(Regex("\\d{10}"))) throw badRequest("사업자등록번호를 확인해 주세요.", "PAYMENT_INVALID_BUSINESS_NUMBER")
            else -> throw badRequest("type must be PERSONAL or CORPORATION")
        }
        if (!info.s("twoDigitPassword").orEmpty().matches(Regex("\\d{2}"))) throw badRequest("비밀번호 앞 2자리를 확인해 주세요.", "PAYMENT_INVALID_PASSWORD")
        return CardRow(number, expiredAt, type, issuerFor(number))
    }

    r.get("payments/easy-checkout/cards", Auth.REQUIRED) { q -> templateT(q.me().id, card(q)) }
    // A member registers one card; another replaces it through the update.
    r.post("payments/easy-checkout/cards") { q ->
        val m = q.me()
        if (cards.containsKey(m.id)) throw badRequest("이미 등록된 카드가 있습니다.", "PAYMENT_CARD_ALREADY_REGISTERED")
        val c = cardOf(q)
        cards[m.id] = c
        templateT(m.id, c)
    }
    // The update keeps the payment password and the skip flag of the card it replaces.
    r.put("payments/easy-checkout/cards") { q ->
        val old = card(q)
        val c = cardOf(q)
        c.secretHash = old.secretHash; c.skipSecret = old.skipSecret
        cards[q.me().id] = c
        templateT(q.me().id, c)
    }
    r.delete("payments/easy-checkout/cards") { q ->
        card(q)
        cards.remove(q.me().id)
        result()
    }
    // Sets the card's 6-digit payment password and whether payments skip it; the first one completes the card quest.
    r.put("payments/easy-checkout/secret") { q ->
        val c = card(q)
        val secret = q.need("secret")
        if (!secret.matches(Regex("\\d{6}"))) throw badRequest("비밀번호는 숫자 6자리입니다.", "PAYMENT_INVALID_SECRET")
        c.secretHash = st.hash(salt, secret)
        c.skipSecret = q.str("skipSecret") == "true"
        val done = quests.getOrPut(q.me().id) { LinkedHashMap() }
        val first = "QUEST_PAYMENT_SYSTEM_EASY_CARD" !in done
        done["QUEST_PAYMENT_SYSTEM_EASY_CARD"] = (done["QUEST_PAYMENT_SYSTEM_EASY_CARD"] ?: 0) + 1
        obj("result" to true, "issues" to if (first) listOf("QUEST_PAYMENT_SYSTEM_EASY_CARD") else emptyList<String>())
    }
    r.delete("payments/easy-checkout/skip-secret") { q ->
        card(q).skipSecret = false
        obj("result" to true, "issues" to emptyList<String>())
    }
    r.post("payments/easy-checkout/verify-secret") { q ->
        val c = card(q)
        if (c.secretHash == null || c.secretHash != st.hash(salt, q.need("secret")))
            throw badRequest("비밀번호가 일치하지 않습니다.", "PAYMENT_INVALID_SECRET")
        result()
    }
    // An order paid once: by the member's registered card, or from the member's cash, which must cover its price.
    fun checkout(q: Req, method: String): JsonObject {
        val m = q.me()
        val id = q.pLong("orderId")
        val order = st.data.a("orders").objs().firstOrNull { it.l("id") == id } ?: throw notFound("order $id", "ORDER_NOT_EXIST")
        if (id in st.orderPayments) throw badRequest("이미 결제된 주문입니다.", "ORDER_ALREADY_PAID")
        val price = order.i("price")
        if (method == "SYSTEM_EASY") card(q)
        else {
            if (m.cashes.sumOf { it.i("selsaDex") } < price) throw badRequest("캐시가 부족합니다.", "ORDER_NOT_ENOUGH_SELSA_DEX")
            m.cashes.add(0, obj("id" to st.nextId(), "title" to st.event(order.l("salesEventId")).s("name"), "selsaDex" to -price, "type" to "USE",
                "properties" to emptyList<Any>(), "refType" to "ORDER", "refId" to id, "createdAt" to st.nowText(), "updatedAt" to st.nowText()))
        }
        val paid = obj("memberId" to m.id, "method" to method, "price" to price, "status" to "PAID", "merchantUid" to "order_${id}_${st.nextId()}")
        st.orderPayments[id] = paid
        return obj("status" to paid.s("status"), "merchantUid" to paid.s("merchantUid"))
    }
    r.post("orders/{orderId}/checkout-system-easy") { q -> checkout(q, "SYSTEM_EASY") }
    r.post("orders/{orderId}/checkout-system-cash") { q -> checkout(q, "SYSTEM_CASH") }

    // The quests the member completed, with how often.
    r.get("quests/summary", Auth.REQUIRED) { q ->
        val done = quests[q.me().id] ?: LinkedHashMap()
        obj("quests" to done.entries.mapIndexed { i, (quest, count) -> obj("id" to i + 1, "quest" to quest, "completeCount" to count) })
    }
}
