package adapter

import app.review.listener.ImageClickCallback

/** Image-tap callback of a review card's image cells: carries the card the images belong to. */
class ReviewCardImageCallback(val card: Any) : ImageClickCallback
