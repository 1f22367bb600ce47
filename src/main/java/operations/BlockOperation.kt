package operations

/** The flow block operation (create, update, delete) under the name EditFlowTextBlockResult imports. */
typealias BlockOperation = com.evrilin.ui.automations.host.base.domain.FlowBlockOperation
