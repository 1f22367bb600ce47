/*
 * AutomationListResult case that carries an EmptyVs2 value instead of data.
 */
package app.ui.result

import app.emptystate2.EmptyVs2

data class Error(val data: EmptyVs2): AutomationListResult()
