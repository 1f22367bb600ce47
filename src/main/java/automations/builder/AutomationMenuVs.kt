package automations.builder

import app.ui.state.HeaderState
import com.evrilin.ui.automations.common.domain.BuilderType

internal data class AutomationMenuVs(
    val canDuplicate: Boolean,
    val builderType: BuilderType
) : HeaderState {

    // Editing is always allowed, so it is reported as a constant true
    override fun hashCode(): Int =
        (true.hashCode() * 31 + canDuplicate.hashCode()) * 31 + builderType.hashCode()

    /**
     * Reports canEdit as a constant true, like hashCode. The generated equals still compares only
     * canDuplicate and builderType.
     */
    override fun toString(): String =
        "AutomationMenuVs(canEdit=true, canDuplicate=$canDuplicate, builderType=$builderType)"
}
