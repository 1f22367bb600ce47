/*
 * Opens the billing settings page for a page id in the browser.
 */
package app.channels.events

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.evrilin.R
import com.evrilin.design.value.toTextValue
import com.evrilin.domain.entity.Page

data class BillingAction(val pageId: Page.Id) : UiAction {

    /**
     * Built once per instance from the billing href resource formatted with the page id string;
     * execute only delegates to it.
     */
    val browser = BrowserAction(R.string.href_evrilin_settings_billing.toTextValue(pageId.asStringId()))

    override fun execute(fragment: Fragment, navController: NavController) {
        browser.execute(fragment, navController)
    }

    override fun toString(): String = "Billing(pageId=$pageId)"
}
