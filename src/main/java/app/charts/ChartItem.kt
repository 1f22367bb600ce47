package app.charts

import app.ui.result.DecoratedItem
import app.util.randomUuid
import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

/**
 * One bar of a results chart (ChartItemMapper.fromDto): title, subtitle, an optional image and the
 * percent the row's progress bar shows. Each instance gets a fresh id, like the other rows of the list.
 */
class ChartItem @JvmOverloads constructor(
    @JvmField val title: TextValue,
    @JvmField val subtitle: TextValue,
    @JvmField val image: ImageValue?,
    @JvmField val progress: Int,
    override val id: String = randomUuid(),
) : DecoratedItem {

    override val payload: Any?
        get() = null

    override val decoration: Decoration?
        get() = null

    override val group: Group?
        get() = null

    override fun equals(other: Any?): Boolean =
        this === other || other is ChartItem && id == other.id && title == other.title &&
            subtitle == other.subtitle && image == other.image && progress == other.progress

    override fun hashCode(): Int =
        (((id.hashCode() * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31 + (image?.hashCode() ?: 0)) * 31 + progress

    override fun toString(): String =
        "ChartItem(id=$id, title=$title, subtitle=$subtitle, image=$image, progress=$progress)"
}
