/*
 * Defines the age brackets used by search, each with a Gson name and a display string.
 * toFilterStringList gives the reduced set offered as filter choices. toFilteredStringList maps
 * the chosen FormatResources back to constants by string resource id. toRequestList then widens
 * FIFTIES_OVER into the separate decades, from FIFTIES through NINETIES.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.R

enum class SearchAgeRange : LocalizableEnum {
    @SerializedName("TEENAGER")
    TEENAGER {
        override val stringResId = R.string.search_teenage
    },
    @SerializedName("TWENTIES")
    TWENTIES {
        override val stringResId = R.string.search_twenties
    },
    @SerializedName("THIRTIES")
    THIRTIES {
        override val stringResId = R.string.search_thirties
    },

    @SerializedName("FORTIES")
    FORTIES {
        override val stringResId = R.string.search_forties
    },

    @SerializedName("FIFTIES")
    FIFTIES {
        override val stringResId = R.string.search_fifties
    },

    @SerializedName("SIXTIES")
    SIXTIES {
        override val stringResId = R.string.search_sixties
    },

    @SerializedName("SEVENTIES")
    SEVENTIES {
        override val stringResId = R.string.search_seventies
    },

    @SerializedName("EIGHTIES")
    EIGHTIES {
        override val stringResId = R.string.search_eighties
    },

    @SerializedName("NINETIES")
    NINETIES {
        override val stringResId = R.string.search_nineties
    },

    @SerializedName("NONE")
    NONE {
        override val stringResId = R.string.search_no_selection
    },

    @SerializedName("FIFTIES_OVER")
    FIFTIES_OVER {
        override val stringResId = R.string.search_fifties_over
    };

    companion object {

        /**
         * These are the four filter choices. FIFTIES_OVER stands for the whole span that
         * toRequestList later expands.
         */
        fun toFilterStringList() = listOf(SearchAgeRange.TWENTIES, SearchAgeRange.THIRTIES, SearchAgeRange.FORTIES, SearchAgeRange.FIFTIES_OVER)

        /**
         * For each selected item, this picks the first constant whose stringResId equals its
         * stringResourceId. The result keeps the selection order and any duplicates. If no
         * constant matches, first throws NoSuchElementException, so every selected item must come
         * from these constants' resources.
         */
        fun toFilteredStringList(selectItems: List<FormatResources>): List<SearchAgeRange> {
            return selectItems.map {
                values().first { value -> value.stringResId == it.stringResourceId }
            }
        }

        /**
         * A null input gives an empty list, and a list without FIFTIES_OVER comes back as it is.
         * Otherwise every FIFTIES_OVER is removed and the five decades are added at the end. For
         * example, [TWENTIES, FIFTIES_OVER] becomes [TWENTIES, FIFTIES, SIXTIES, SEVENTIES,
         * EIGHTIES, NINETIES]. An input already holding FIFTIES ends up with FIFTIES twice.
         */
        fun toRequestList(ageRanges: List<SearchAgeRange>?): List<SearchAgeRange> =
            when {
                ageRanges != null && ageRanges.contains(FIFTIES_OVER) -> {
                    ageRanges.filterNot { it == FIFTIES_OVER }
                        .plus(
                            listOf(
                                SearchAgeRange.FIFTIES,
                                SearchAgeRange.SIXTIES,
                                SearchAgeRange.SEVENTIES,
                                SearchAgeRange.EIGHTIES,
                                SearchAgeRange.NINETIES
                            )
                        )
                }
                else -> {
                    ageRanges ?: emptyList()
                }

            }
    }
}
