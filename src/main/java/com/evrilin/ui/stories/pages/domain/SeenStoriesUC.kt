package com.evrilin.ui.stories.pages.domain

/**
 * Holds the in-memory set of seen story ids; the LinkedHashSet default keeps them in insertion
 * order.
 */
class SeenStoriesUC(
    val seenStories: MutableSet<String> = LinkedHashSet()
)
