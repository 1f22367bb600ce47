/*
 * One metric's total, with an optional difference and avatar stack.
 */
package metrics

import app.avatars.AvatarsStackVs

data class Statistics(
    val total: Long,
    val difference: Long?,
    val avatars: AvatarsStackVs?,
)
