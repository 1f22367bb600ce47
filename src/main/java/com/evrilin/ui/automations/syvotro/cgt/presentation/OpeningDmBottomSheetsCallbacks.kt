/*
 * Button-click and close callbacks for the two opening-DM bottom sheets: the rationale sheet and
 * the turn-on sheet.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation

interface OpeningDmBottomSheetsCallbacks {
    fun onOpeningDmRationaleBottomSheetButtonClick()
    fun onOpeningDmRationaleBottomSheetClose()
    fun onTurnOnOpeningDmBottomSheetButtonClick()
    fun onTurnOnOpeningDmBottomSheetClose()
}
