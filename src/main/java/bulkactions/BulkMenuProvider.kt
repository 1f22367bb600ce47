/*
 * Supplies a sheet menu part chosen by kind: kind 0 builds a new TextWithIconDelegateAdapter whose
 * clicks go to sheet.handle, and any other kind returns the sheet's own factory.
 */
package bulkactions

import app.menu.TextWithIcon
import app.menu2.TextWithIconDelegateAdapter
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuBottomSheet

class BulkMenuProvider(sheet: BulkActionsMenuBottomSheet, kind: Int) : () -> Any {

    private val sheet: BulkActionsMenuBottomSheet

    private val kind: Int

    init {
        this.sheet = sheet
        this.kind = kind
    }

    override operator fun invoke(): Any {
        when (kind) {
            0 -> return TextWithIconDelegateAdapter(object: (Any?) -> Unit {
                override operator fun invoke(payload: Any?) {
                    // Payloads must be TextWithIcon; anything else fails this cast.
                    sheet.handle(payload as TextWithIcon)
                }
            })
            else -> return sheet.factory
        }
    }
}
