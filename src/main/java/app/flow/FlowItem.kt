/*
 * Wraps a FlowEntity as a list item, with a short toString label.
 */
package app.flow

import app.bundle.util.LinearBarcodeWriter
import com.evrilin.domain.entity.automation.FlowEntity

internal data class FlowItem(val flow: FlowEntity) : LinearBarcodeWriter() {
    override fun toString() = "Flow(value=$flow)"
}
