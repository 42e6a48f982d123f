/*
 * Holds one selsaDex entry for display: its id, text, type, property list, signed amount,
 * formatted amount, dates, and optional order and refund details. Getters turn the type and
 * properties into display choices: whether the expiry shows, which color resource the amount uses,
 * whether the entry is a crew entry, and whether the order link is enabled. The nested refund
 * model keeps its amounts private and exposes them only as formatted strings. The companion object
 * supplies fixed sample entries of several types.
 */
package jalvitro.mobile.domain.model.ui.selsadex

import jalvitro.mobile.domain.model.enums.SelsaDexPropertyType
import jalvitro.mobile.domain.model.enums.SelsaDexType
import java.text.NumberFormat
import jalvitro.mobile.R

/**
 * formattedSelsaDex defaults to "" and is never derived from selsaDex, so callers must pass
 * it. The samples pair negative amounts with an unsigned string, such as -5000 with "5,000".
 */
data class SelsaDexUiModel(
    val id : Long,
    val title : String,
    val description : String,
    val type : SelsaDexType,
    val properties : List<SelsaDexPropertyType>,
    val selsaDex : Int,
    val formattedSelsaDex : String = "",
    val createAt : String?,
    val expiredAt : String?,
    val orderModel: OrderModel?,
    val refundModel : RefundModel?
)
{
    /**
     * orderCode can still be empty, and enableHyperLink treats an empty code the same as a missing
     * order.
     */
    data class OrderModel(
        val orderId : Long?,
        val orderCode : String
        )

    /**
     * Both amounts are private, so callers can read them only through the two formatted getters
     * below.
     */
    data class RefundModel(
        val bank : String,
        val account : String,
        private val refundSelsaDex : Int,
        private val refundFee : Int,
    )
    {
        /**
         * Formatted again on every read with the default locale's number format, so 1000 becomes
         * "1,000" where commas group digits.
         */
        val convertRefundFee : String get() = refundFee.let { NumberFormat.getNumberInstance().format(it) }
        /**
         * Uses the same formatting as the fee, so the sample value 500 reads as "500".
         */
        val convertRefundSelsaDex : String get() = refundSelsaDex.let { NumberFormat.getNumberInstance().format(it) }
    }

    /**
     * Decided by the type alone; expiredAt is not consulted.
     */
    val visibleExpired : Boolean get() = SelsaDexType.visibleExpiredType(type)
    /**
     * Returns a color resource id, not a resolved color, so the view must resolve it. The accent
     * color is used only when isAccentColorType is true.
     */
    val cashFieldColor : Int get() = if(SelsaDexType.isAccentColorType(type)) (R.color.color_c72328) else (R.color.color_525762)
    /**
     * An empty property list gives false.
     */
    val isCrew : Boolean get() = this.properties.any { it == SelsaDexPropertyType.REWARD_CREW_WELFARE }
    /**
     * Sample 1 (TRANS, no properties, code "ORD1002") gives true. Sample 8 is REWARD, so it gives
     * false. A null orderModel makes the safe call yield null, which isNullOrEmpty reports as
     * empty, so the result is false.
     */
    val enableHyperLink : Boolean get() = type == SelsaDexType.TRANS && !this.isCrew && !orderModel?.orderCode.isNullOrEmpty()

    companion object {
        // The last two entries share id 8 and differ only in that the final one has a very long
        // title. Some samples of types other than REFUND still carry a refundModel.
        val dummyDataList = listOf(
            SelsaDexUiModel(1, "Sample Title - 전환", "Sample Description for TRANS", SelsaDexType.TRANS, listOf(), 2000, "2,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = OrderModel(orderId = 810508, orderCode = "ORD1002"), refundModel = null),
            SelsaDexUiModel(2, "Sample Title - 환급", "Sample Description for REFUND", SelsaDexType.REFUND, listOf(), 3000, "3,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = OrderModel(orderId = 810460, orderCode = "ORD1003"), refundModel = RefundModel("Bank B", "987-654-321", 500, 200)),
            SelsaDexUiModel(3, "Sample Title - 적립", "Sample Description for REWARD", SelsaDexType.REWARD, listOf(SelsaDexPropertyType.REWARD_CREW_WELFARE), 4000, "4,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = OrderModel(orderId = 1004, orderCode = "ORD1004"), refundModel = null),
            SelsaDexUiModel(4, "Sample Title - 사용", "Sample Description for USE", SelsaDexType.USE, listOf(), -5000, "5,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = OrderModel(orderId = 1005, orderCode = "ORD1005"), refundModel = RefundModel("Bank C", "456-123-789", 500, 300)),
            SelsaDexUiModel(5, "Sample Title - 차감", "Sample Description for DEDUCT", SelsaDexType.DEDUCT, listOf(), -6000, "6,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = null, refundModel = RefundModel("Bank D", "321-654-987", 500, 400)),
            SelsaDexUiModel(6, "Sample Title - 캐시환불", "Sample Description for MONEY", SelsaDexType.MONEY, listOf(), 7000, "7,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = null, refundModel = RefundModel("Bank E", "654-321-987", 1000, 500)),
            SelsaDexUiModel(7, "Sample Title - 소멸", "Sample Description for PERISH", SelsaDexType.PERISH, listOf(SelsaDexPropertyType.REWARD_CREW_WELFARE), -8000, "8,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = null, refundModel = RefundModel("Bank F", "789-456-123", 900, 600)),
            SelsaDexUiModel(8, "Sample Title - 임직원", "Sample Description for REWARD_CREW_WELFARE", SelsaDexType.REWARD, listOf(SelsaDexPropertyType.REWARD_CREW_WELFARE), 9000, "9,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = OrderModel(orderId = 1006, orderCode = "ORD1006"), refundModel = null),
            SelsaDexUiModel(8, "타이틀이길어요타이틀이길어요타이틀이길어요타이틀이길어요타이틀이길어요타이틀이길어요타이틀이길어요", "Sample Description for REWARD_CREW_WELFARE", SelsaDexType.REWARD, listOf(SelsaDexPropertyType.REWARD_CREW_WELFARE), 9000, "9,000", "2025-06-13T23:59:59+09:00", "2026-06-13T23:59:59+09:00",
                orderModel = OrderModel(orderId = 1006, orderCode = "ORD1006"), refundModel = null),
        )
    }
}
