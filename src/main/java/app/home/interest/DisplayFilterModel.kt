package app.home.interest

import jalvitro.mobile.domain.model.ui.my.InterestContentModel

/** The chips of a home interest page (skin types or places): the interest view model's selection lists. */
typealias DisplayFilterModel = List<InterestContentModel>
