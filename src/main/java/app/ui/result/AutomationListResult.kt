package app.ui.result

/**
 * State of a loaded list screen: Data (the value), Error (the empty-state to show instead) or
 * DefaultItemHolder.instance (nothing yet). Holds nothing itself.
 */
abstract class AutomationListResult
