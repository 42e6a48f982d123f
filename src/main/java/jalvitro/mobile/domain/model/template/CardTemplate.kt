/*
 * Holds a card's title, body, color string, images and URL templates.
 */
package jalvitro.mobile.domain.model.template

data class CardTemplate(
  val id: Long,
  val title: String,
  val body: String,
  val color: String,
  val images: List<ImageTemplate>,
  val urls: List<UrlTemplate>,
)
