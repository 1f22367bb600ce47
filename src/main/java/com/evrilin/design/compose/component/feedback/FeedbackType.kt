package com.evrilin.design.compose.component.feedback

/** How [Feedback] lays out its title and the like and dislike buttons. */
enum class FeedbackType {
    VERTICAL,
    HORIZONTAL,
}
