// Stand-in for the app's backend, for tests and local runs: the booking screens' endpoints the other
// route files leave out — the ticket tab's tickets grouped by hospital (TicketService,
// tickets/views/group-by-hospitals) and the cash refund (SystemCashesService refunds). Answers come from the member's
// tickets, reservations, cash and refund account.
package jalvitro.stub.server

fun bookingRoutes(r: Routes, st: StandInState) {

    // ---- tickets grouped by hospital ----
    // The member's tickets in [status] (a usable ticket booked for a reservation counts as usable), one group per
    // hospital, newest ticket first; each group carries the member's latest open reservation at that hospital.
    r.get("tickets/views/group-by-hospitals", Auth.REQUIRED) { q ->
        val m = q.me()
        val status = q.q("status") ?: throw badRequest("status is required")
        val wanted = if (status == "UNUSED") setOf("UNUSED", "RESERVED") else setOf(status)
        val ts = m.tickets.filter { it.status in wanted }.sortedByDescending { it.id }
        val groups = ts.groupBy { it.hospitalId }.map { (hid, group) ->
            val h = st.hospital(hid)
            val open = st.reservations.values.filter { it.memberId == m.id && it.hospitalId == hid && !it.status.startsWith("CANCEL") }
                .maxByOrNull { it.id }
            obj("hospital" to st.hospitalT(h), "hospitalBadge" to st.hospitalBadgeT(h), "tickets" to group.map { st.ticketT(it) },
                "reservation" to open?.let { st.reservationT(it) }, "totalTicketCount" to group.size,
                "at" to group.first().createdAt, "createdAt" to group.last().createdAt, "updatedAt" to group.first().createdAt)
        }
        val es = ts.map { it.salesEventId }.distinct().map { st.event(it) }
        obj("groups" to groups, "salesEvents" to es.map { st.eventT(it) }, "salesProducts" to es.flatMap { st.productTs(it) })
    }

    // ---- cash refund ----
    // What the member may have refunded: the charged cash (type MONEY) less what earlier refunds took; no fee.
    fun refundable(m: Member) = maxOf(0, m.cashes.filter { it.s("type") == "MONEY" }.sumOf { it.i("selsaDex") } - m.refunds.sumOf { it.i("refundSelsaDex") })
    r.get("system-cashes/refunds", Auth.REQUIRED) { q ->
        val m = q.me()
        val amount = refundable(m)
        obj("selsaDexRefund" to obj("id" to m.id, "selsaDex" to m.cashes.sumOf { it.i("selsaDex") }, "refundableSelsaDex" to amount,
            "refundFee" to 0, "refundExpectSelsaDex" to amount))
    }
    // A refund request waits for the transfer to the member's refund account; without one it is refused.
    r.post("system-cashes/refunds") { q ->
        val m = q.me()
        val account = m.refundAccounts.firstOrNull()
            ?: throw badRequest("no refund account is registered", "SYSTEM_CASH_REFUND_INVALID_BANK_ACCOUNT")
        val now = st.nowText()
        val refund = obj("id" to st.nextId(), "memberId" to m.id, "selsaDexId" to 0, "status" to "WAIT", "reason" to null, "verbose" to "",
            "refundSelsaDex" to refundable(m), "refundFee" to 0, "bank" to st.bankT(st.banks.first { it.l("id") == account.bankId }),
            "accountHolder" to account.holder, "account" to account.account, "completeAt" to null, "createAt" to now, "updateAt" to now)
        m.refunds.add(0, refund)
        obj("selsaDexRefundStatus" to refund)
    }
}
