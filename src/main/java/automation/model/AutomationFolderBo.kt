/*
 * Describes a folder of automations by path, title and item count.
 */
package automation.model

public data class AutomationFolderBo(
    public final val path: String,
    public final val title: String,
    public final val itemsCount: Long
)
