package app.banner

import jalvitro.mobile.domain.model.template.BannerTemplate

/** Click callback handed to each banner card of a carousel. */
class BannerClickCallback(val onBannerClick: (BannerTemplate) -> Unit)
