package com.evrilin.ui.signin.connect.pages.instagram.base.presentation

import com.evrilin.ui.signin.connect.pages.base.domain.PageConnectionStatusBo
import com.evrilin.ui.signin.connect.pages.instagram.base.domain.IgPageConnectionBo

/**
 * Any other PageConnectionStatusBo value, including one added later, makes this return false.
 */
fun IgPageConnectionBo.shouldBeShown(): Boolean {
    return status == PageConnectionStatusBo.NOT_CONNECTED ||
        status == PageConnectionStatusBo.CONNECTED ||
        status == PageConnectionStatusBo.CAN_BE_JOINED
}

const val RESULT_IG_PAGE_CONNECTION = "ig_page_connection"
const val KEY_ALERT_DIALOG_IG_SUPPORTED_LINKS = "ig_supported_links"
