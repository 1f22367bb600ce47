/*
 * A loaded story, held as the list of its converted pages.
 */
package com.evrilin.ui.stories.pages.domain.bo

data class StoryBo(
    val pages: List<StoryPageBo>
)
