package app.automations.flow

/**
 * What the automation host screen's loaded data holds: the flow's [Items] to list, or the [FlowSuccessVs]
 * screen shown once the flow is published.
 */
abstract class ListFragmentAction
