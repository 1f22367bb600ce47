/*
 * Models the four kinds of story bubble as a sealed hierarchy, so a `when` over StoryBubbleVs can
 * cover every case without an else branch. Each variant carries the ItemVs fields id, payload,
 * decoration and group, and only its own content beyond them.
 */
package com.evrilin.ui.stories.pages.presentation.page.vs

import com.evrilin.common.presentation.chart.ChartItemVs
import com.evrilin.design.base.ItemVs
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.base.randomId
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

sealed class StoryBubbleVs : ItemVs {

    /**
     * Since id defaults to a fresh randomId() call and data-class equality includes id, two
     * Headers built with the same title but no explicit id compare unequal.
     */
    data class Header(
        override val id: String = randomId(),
        override val payload: Any? = null,
        override val decoration: Decoration? = null,
        override val group: Group? = null,
        val title: TextValue,
    ) : StoryBubbleVs()

    /**
     * A null button means the bubble shows no button; Common uses the same rule.
     */
    data class Chart(
        override val id: String = randomId(),
        override val payload: Any? = null,
        override val decoration: Decoration? = null,
        override val group: Group? = null,
        val items: List<ChartItemVs>,
        val button: StoryBubbleButtonVs?,
    ) : StoryBubbleVs()

    data class Common(
        override val id: String = randomId(),
        override val payload: Any? = null,
        override val decoration: Decoration? = null,
        override val group: Group? = null,
        val title: TextValue,
        val description: TextValue?,
        val image: ImageValue?,
        val button: StoryBubbleButtonVs?,
    ) : StoryBubbleVs()

    /**
     * Both value and title are required here, unlike the nullable fields of Common.
     */
    data class Statistics(
        override val id: String = randomId(),
        override val payload: Any? = null,
        override val decoration: Decoration? = null,
        override val group: Group? = null,
        val value: TextValue,
        val title: TextValue,
    ) : StoryBubbleVs()
}
