/*
 * Request body carrying a user ID and the labels to set.
 */
package com.evrilin.ui.livechat.common.data

import com.squareup.moshi.Json

data class SetLabelsRequestDto(
    @Json(name = "user_id") val userId: String,
    @Json(name = "labels") val labels: List<SelectableLabel>
) {
    /**
     * One entry per label; state true marks it selected.
     */
    data class SelectableLabel(
        @Json(name = "label_id") val labelId: Long,
        @Json(name = "state") val selectedState: Boolean
    )
}
