package app.automation.flow

/**
 * A flow validation failure that points at one item of the flow (e.g. [DelayIsLast]: a delay step with no
 * message after it), so the host screen can mark that item.
 */
abstract class ActionRequest : ValidationResult()
