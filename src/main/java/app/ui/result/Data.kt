/*
 * AutomationListResult case wrapping one nullable value of any type.
 */
package app.ui.result

data class Data(val value:Any?): AutomationListResult()
