package app.binding.adapters

import jalvitro.mobile.domain.model.enums.CardPadding

/**
 * RecyclerView의 아이템 간격, 패딩, 스크롤 방향 정보를 캡슐화하는 클래스입니다.
 * setItemSpacing()에서 사용됩니다.
 *
 * @property itemSpacing 아이템 간 간격
 * @property topPadding 상단 패딩
 * @property bottomPadding 하단 패딩
 * @property startSpacingPosition 간격을 적용 시작할 아이템 위치
 * @property orientation 스크롤 방향
 */
class RecyclerViewItemSpacing(
    val itemSpacing: CardPadding,
    val topPadding: CardPadding,
    val bottomPadding: CardPadding,
    val startSpacingPosition: Int,
    val orientation: Int,
) {
    /**
     * Value equality over all five fields, so two separately built instances with the same
     * settings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RecyclerViewItemSpacing) {
            if (itemSpacing != other.itemSpacing) return false
            if (topPadding != other.topPadding) return false
            if (bottomPadding != other.bottomPadding) return false
            if (startSpacingPosition != other.startSpacingPosition) return false
            if (orientation != other.orientation) return false
            return true
        }
        return false
    }

    /**
     * This mixes the same five fields with factor 31 so equal instances hash equally. Int overflow
     * simply wraps.
     */
    override fun hashCode(): Int =
        (((((itemSpacing.hashCode() * 31 + topPadding.hashCode()) * 31 + bottomPadding.hashCode()) * 31 + startSpacingPosition.hashCode()) * 31) + orientation.hashCode())

    override fun toString(): String =
        "RecyclerViewItemSpacing(itemSpacing=$itemSpacing, topPadding=$topPadding, bottomPadding=$bottomPadding, startSpacingPosition=$startSpacingPosition, orientation=$orientation)"
}
