/*
 * Holds the automations screen data: optional basic automations, tracked lists of folders and
 * cards, and an optional page content state kept as Unit.
 */
package app.automations.userinput

import app.automation.folder.AutomationFolderVs
import app.messaging.ContentBase
import app.util.TrackedArrayList
import app.automation.card.AutomationCardItem
import automation.channelcard.BasicAutomationsVs

data class Automations(val basicAutomations: BasicAutomationsVs?, val folders: TrackedArrayList<AutomationFolderVs>, val automations: TrackedArrayList<AutomationCardItem>, val newPageState: ContentBase<Unit>?)
