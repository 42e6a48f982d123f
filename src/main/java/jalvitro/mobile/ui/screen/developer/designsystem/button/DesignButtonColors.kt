package jalvitro.mobile.ui.screen.developer.designsystem.button

import app.button2.LabelSpec
import app.button2.StyleSpec
import jalvitro.mobile.designsystem.button.DesignButton
import jalvitro.mobile.designsystem.button.TextDesignButton

/** Styles a filled design button with [colorSpec] and [style] (DesignButton.applyStyle). */
fun DesignButton.setupColors(colorSpec: LabelSpec, style: StyleSpec) =
    DesignButton.applyStyle(this, colorSpec, style)

/** Styles a text design button with [style] and [colorSpec] (TextDesignButton.applyStyle). */
fun TextDesignButton.setupColors(style: StyleSpec, colorSpec: LabelSpec) =
    TextDesignButton.applyStyle(this, style, colorSpec)
