package jalvitro.mobile.domain.model.enums

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.resources.FormatResources

/**
 * Sex of a member; NONE when not given.
 */
enum class MemberSexType : LocalizableEnum {
    NONE {
        override val stringResId: Int = R.string.member_sex_type_none
    },
    MALE {
        override val stringResId: Int = R.string.member_sex_type_male
    },
    FEMALE {
        override val stringResId: Int = R.string.member_sex_type_female
    };

    companion object {
        /**
         * The choices offered in the filter.
         */
        fun toFilterList() = listOf(MALE, FEMALE)

        /**
         * Matches each selected item back to a constant by string resource id.
         */
        fun toSelectItemsFilterList(selectItems: List<FormatResources>): List<MemberSexType> =
            selectItems.map { entries.first { value -> value.stringResId == it.stringResourceId } }
    }
}
