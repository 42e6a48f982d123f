package jalvitro.mobile.domain.model.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jalvitro.mobile.R

/**
 * 시술 후기 평가 키워드. Each keyword belongs to one [KeywordType] group and takes its icon from
 * that group. Without SerializedName, Gson maps these by their constant names.
 */
enum class TreatmentEvaluationContentType(
    @StringRes override val stringResId: Int,
    val keywordType: KeywordType
) : LocalizableEnum {
    // 다운타임
    NO_DOWNTIME(R.string.evaluation_no_downtime, KeywordType.DownTime),
    SHORT_DOWNTIME(R.string.evaluation_short_downtime, KeywordType.DownTime),
    LONG_DOWNTIME(R.string.evaluation_long_downtime, KeywordType.DownTime),

    // 효과
    IMMEDIATE_EFFECT(R.string.evaluation_immediate_effect, KeywordType.Effect),
    LASTING_EFFECT(R.string.evaluation_lasting_effect, KeywordType.Effect),
    NATURAL_RESULT(R.string.evaluation_natural_result, KeywordType.Effect),
    LITTLE_PAIN(R.string.evaluation_little_pain, KeywordType.Effect),

    // 병원
    KIND_STAFF(R.string.evaluation_kind_staff, KeywordType.Hospital),
    DETAILED_CONSULTATION(R.string.evaluation_detailed_consultation, KeywordType.Hospital),
    CLEAN_FACILITY(R.string.evaluation_clean_facility, KeywordType.Hospital),
    REASONABLE_PRICE(R.string.evaluation_reasonable_price, KeywordType.Hospital),
    SHORT_WAITING(R.string.evaluation_short_waiting, KeywordType.Hospital);

    @get:DrawableRes
    val drawableResource: Int
        get() = keywordType.drawableResource

    /**
     * Groups of keywords, one tag card each on the review writing screen, titled [titleRes].
     */
    enum class KeywordType(@DrawableRes val drawableResource: Int, @StringRes val titleRes: Int) {
        DownTime(R.drawable.ic_timer, R.string.evaluation_group_downtime),
        Effect(R.drawable.ic_sparkle, R.string.evaluation_group_effect),
        Hospital(R.drawable.ic_history, R.string.evaluation_group_hospital)
    }

    companion object {
        /**
         * Keywords of one group, in declaration order.
         */
        fun keywords(type: KeywordType): List<TreatmentEvaluationContentType> =
            entries.filter { it.keywordType == type }

        /**
         * Exact, case-sensitive match on the constant name; null when nothing matches.
         */
        fun findType(name: String?): TreatmentEvaluationContentType? =
            entries.firstOrNull { it.name == name }

        /**
         * Match on the label string resource id; null when nothing matches.
         */
        fun findType(@StringRes stringResId: Int): TreatmentEvaluationContentType? =
            entries.firstOrNull { it.stringResId == stringResId }
    }
}
