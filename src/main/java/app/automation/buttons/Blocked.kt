/*
 * Screen content variant that shows a blocking notice in place of the form.
 */
package app.automation.buttons

import com.evrilin.design.component.emptyview.EmptyVs2

internal data class Blocked(val notice: EmptyVs2) : EditScreenContent
