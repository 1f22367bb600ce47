/*
 * Pairs page and campaign ids; toString labels them as Params.
 */
package ixtavo

import com.evrilin.domain.entity.Page

data class IxtaVoParams(
    val pageId: Page.Id,
    val campaignId: Long
) {
    override fun toString(): String = "Params(pageId=$pageId, campaignId=$campaignId)"
}
