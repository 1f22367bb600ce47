package flowblock

/** The flow block operation (create, update, delete) under the package name FlowBlockContextOperation imports. */
typealias FlowBlockOperation = com.evrilin.ui.automations.host.base.domain.FlowBlockOperation
