/*
 * View-state record carrying an optional type and a flow name for a success result.
 */
package app.automations.flow

import com.evrilin.design.value.TextValue

data class FlowSuccessVs(
    val type: TextValue?,
    val flowName: TextValue.Chars
) : ListFragmentAction() {

    override fun toString(): String = "Success(type=$type, flowName=$flowName)"
}
