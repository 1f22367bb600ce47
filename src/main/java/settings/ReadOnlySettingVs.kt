/*
 * Models a read-only setting row made of a resource title and an optional character value.
 */
package settings

import app.ui.result.DecoratedItem
import app.util.AppUtils
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.group.Group
import com.evrilin.design.value.TextValue

/**
 * A new random id is drawn for each instance unless one is given, so rows whose other fields are
 * equal still compare unequal.
 */
data class ReadOnlySettingVs(
    override val id: String = AppUtils.randomUuid(),
    override val payload: String? = null,
    override val decoration: LineDecoration? = null,
    override val group: Group? = null,
    val title: TextValue.Resource,
    val value: TextValue.Chars?
) : DecoratedItem
