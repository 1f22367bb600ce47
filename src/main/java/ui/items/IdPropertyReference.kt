/*
 * Exposes AutomationCardItem's id as a reflective property reference.
 */
package ui.items

import app.automation.card.AutomationCardItem
import kotlin.reflect.KProperty1

val IdPropertyReference: KProperty1<AutomationCardItem, Any?> = AutomationCardItem::id
