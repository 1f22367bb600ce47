/*
 * Describes one automation by its path, name, namespace, last update time, channels, optional
 * status and post, run statistics and builder type. It also carries a flag for local processing.
 */
package automation.model

import com.evrilin.ui.automations.common.domain.BuilderType

public data class AutomationBo(
    public final val path: String,
    public final val name: String,
    public final val namespace: String,
    public final val lastUpdate: Long,
    public final val channels: List<*>,
    public final val status: AutomationStatus?,
    public final val stats: Statistics,
    public final val builderType: BuilderType,
    public final val post: Post?,
    public final val isProcessingLocally: Boolean
)
