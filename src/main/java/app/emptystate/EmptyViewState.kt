/*
 * Data for one empty-view screen: a resource icon, an optional small icon, a title, a subtitle,
 * optional button labels, a payload, and a random id by default.
 */
package app.emptystate

import app.ui.result.PayloadItem
import app.util3.AppUtils
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.TextValue

data class EmptyVs(

    val id: String = AppUtils.randomUuid(),

    override val payload: StarterState,

    val icon: ImageValue.Resource,
    val smallIcon: ImageValue? = null,
    val title: TextValue,
    val subtitle: TextValue,

              val buttonText: TextValue? = null,
              val smallButtonText: TextValue? = null

    ) : PayloadItem
