package automationflow

/**
 * The R8 name of the flow builder's message context-menu operations (MoveToTop, MoveUp, MoveDown,
 * MoveToBottom, Duplicate, Delete: the same six, in the same order); AutomationFlowItemsMapper uses it.
 */
typealias ContextMenuOperation = com.evrilin.ui.automations.host.base.domain.FlowMessagesOperation
