package jalvitro.mobile.domain.model.enums

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.resources.FormatResources

/**
 * Skin type of a member; NONE when not given.
 */
enum class MemberSkinType : LocalizableEnum {
    NONE {
        override val stringResId: Int = R.string.member_skin_type_none
    },
    Kapu {
        override val stringResId: Int = R.string.member_skin_type_kapu
    },
    Vata {
        override val stringResId: Int = R.string.member_skin_type_vata
    },
    Pitta {
        override val stringResId: Int = R.string.member_skin_type_pitta
    },
    Kapha {
        override val stringResId: Int = R.string.member_skin_type_kapha
    };

    companion object {
        /**
         * The choices offered in the filter: every type but NONE.
         */
        fun toFilterStringList() = entries.filter { it != NONE }

        /**
         * Matches each selected item back to a constant by string resource id.
         */
        fun toFilteredStringList(selectItems: List<FormatResources>): List<MemberSkinType> =
            selectItems.map { entries.first { value -> value.stringResId == it.stringResourceId } }
    }
}
