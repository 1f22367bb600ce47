/*
 * Success state wrapping a loaded page tag, printed as Success(value=...).
 */
package app.flow.ops

import com.evrilin.data.api.dto.PageTagDto

data class PageTagSuccess(
    val value: PageTagDto,
) : PageShield() {

    override fun toString(): String = "Success(value=$value)"
}
