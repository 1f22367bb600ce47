/*
 * One callback whose behavior is set by kind: kind 0 passes each item to the sheet as a
 * NavigationEvent, and any other kind reads the item as a BulkActionsMenuState and redraws the
 * sheet from it. The redraw builds the two-color title, shows or hides the subtitle, and swaps the
 * adapter's rows for the state's list. Nothing is cached between calls, so each state fully
 * replaces what was shown.
 */
package bulkactions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.channels.events.NavigationEvent
import app.navigation.handleNavigationEvent
import com.evrilin.R
import com.evrilin.design.value.TextValue
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet

class BulkMenuBinder(sheet: BulkActionsMenuBottomSheet, kind: Int) : (Any?) -> Unit {

    private val sheet: BulkActionsMenuBottomSheet

    private val kind: Int

    init {
        this.sheet = sheet
        this.kind = kind
    }

    override operator fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException on anything but a NavigationEvent, so kind 0
                // must only be wired to navigation events.
                sheet.handleNavigationEvent(item as NavigationEvent)
                return Unit
            }
            else -> {
                // A null state returns early, leaving the sheet as it was last drawn.
                val state: BulkActionsMenuState? = item as BulkActionsMenuState?
                if (state == null) {
                    return Unit
                }
                val selected: TextValue = state.selectedSubscribers
                val text1: TextValue.Chars = state.allSubscribers
                val subtitle: TextValue? = state.subtitle
                val itemsList: List<Any?> = state.items
                val context = sheet.requireContext()
                val selectedText = selected.getText(context)
                val allText = context.getString(R.string.of_pattern, text1.getText(context))
                val titleView = sheet.titleView
                // Selected count followed by the total, the total drawn in a muted color
                val builder = SpannableStringBuilder()
                builder.append(selectedText)
                val span = ForegroundColorSpan(context.getColor(R.color.neutral_400))
                // start is the length of the selected text, so if that text has 3 characters, the
                // muted span covers index 3 to the end, only the appended total.
                val start = builder.length
                builder.append(allText)
                builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                titleView.setText(SpannedString(builder))
                // Visibility and text use the same null check, so a null subtitle both hides the
                // view and clears its text.
                sheet.subtitleView.setVisibility(if (subtitle != null) View.VISIBLE else View.GONE)
                val textView = sheet.subtitleView
                val text: CharSequence? = if (subtitle != null) subtitle.getText(context) else null
                textView.setText(text)
                val menuAdapter = sheet.menuAdapter
                // Clearing first makes the copy a replacement, not an append; notifyDataSetChanged
                // then redraws every row, since no diff is computed.
                menuAdapter.items.clear()
                itemsList.toCollection(menuAdapter.items)
                menuAdapter.notifyDataSetChanged()
                return Unit
            }
        }
    }
}
