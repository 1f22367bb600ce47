/*
 * Shows a customer's Shopify profile inside a parent fragment: account id and state, note, order
 * totals, last order, last checkout and tags, all read from the UserProfileViewModel that the
 * parent owns. Injection in onAttach supplies the factory before the view model is first read.
 * onViewCreated binds every view and only then starts observing the shopify state, so
 * renderShopify always finds its lateinit views set. renderShopify shows or hides each card from
 * the Data state and registers the id, note and checkout views for the context menu. Long-pressing
 * one of those views copies its text at once, and choosing the menu item only shows a confirmation
 * notice.
 */
package com.evrilin.ui.profile.shopify

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.evrilin.di.userScopedInjector
import com.google.android.material.chip.ChipGroup
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.navigation.fragment.findNavController
import base.BaseMviFragment as BaseFragment
import com.evrilin.android.ex.gone
import com.evrilin.android.ex.visible
import com.evrilin.common.presentation.delegate.GlobalExceptionDialogResultHandlerDelegate
import com.evrilin.domain.displayTime
import com.evrilin.ex.openLink
import com.evrilin.ui.profile.base.presentation.ShopifyUiState
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar as ViewNotice
import com.evrilin.android.ex.txt as getTextFromResource

class ShopifyFragment : BaseFragment(R.layout.fragment_shopify) {

    /**
     * Set by userScopedInjector in onAttach; it must be set before viewModel is first read,
     * because the lazy viewModels delegate calls factoryProducer only at that point.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the parent fragment, so this fragment shares one UserProfileViewModel instance
     * with the parent and with any sibling that uses the same owner.
     */
    private val viewModel: UserProfileViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { viewModelFactory })

    // region Shopify customer info

    lateinit var customerInfoView: View
    /**
     * The views below are bound in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountContentView: View
    lateinit var accountIdTv: TextView
    lateinit var accountLinkIv: ImageView
    lateinit var accountStateTv: TextView

    // endregion

    // region Customer note

    lateinit var customerNoteView: View
    lateinit var noteTv: TextView

    // endregion

    // region Customer orders

    lateinit var ordersView: View
    lateinit var ordersTotalTv: TextView
    lateinit var ordersCountTv: TextView
    lateinit var ordersAvgCheckTv: TextView
    lateinit var lastOrderContent: View
    lateinit var lastOrderDateTv: TextView

    // endregion

    // region Last checkout

    lateinit var lastCheckoutView: View
    lateinit var lastCheckoutIdContent: View
    lateinit var lastCheckoutIdTv: TextView
    lateinit var lastCheckoutLinkIv: ImageView
    lateinit var lastCheckoutDateTv: TextView
    lateinit var lastCheckoutPriceTv: TextView

    // endregion

    // region Customer tags

    lateinit var tagsView: View
    lateinit var tagsGroup: ChipGroup

    // endregion

    /**
     * Built once per fragment instance and holding this, so each delegate is bound to this
     * fragment for its whole life. A global exception dialog's action goes back to the view model.
     */
    override val delegates = listOf(
        GlobalExceptionDialogResultHandlerDelegate { viewModel.onGlobalActionPerform(it) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onViewCreated, so viewModelFactory is ready by the time the observer first
        // reads viewModel.
        userScopedInjector.inject(this)
    }

    // The value is copied to the clipboard as soon as the menu is opened
    override fun onCreateContextMenu(
        menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // Each branch adds one copy item whose itemId is the view's own id, which
        // onContextItemSelected later matches on.
        when (v.id) {
            R.id.content_account_id -> {
                menu.add(0, v.id, 0, R.string.menu_title_copy)
                val clipData = ClipData.newPlainText("Shopify account id", accountIdTv.text)
                requireActivity()
                    .getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(clipData)
            }
            R.id.content_last_checkout_card_id -> {
                menu.add(0, v.id, 0, R.string.menu_title_copy)
                val clipData = ClipData.newPlainText(
                    "Shopfy last checkout id",
                    lastCheckoutIdTv.text
                )
                requireActivity()
                    .getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(clipData)
            }
            R.id.tv_customer_note -> {
                menu.add(0, v.id, 0, R.string.menu_title_copy)
                val clipData = ClipData.newPlainText(
                    "Shopify customer note",
                    noteTv.text
                )
                requireActivity()
                    .getSystemService(ClipboardManager::class.java)
                    .setPrimaryClip(clipData)
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // The itemId equals the id of the long-pressed view because onCreateContextMenu used v.id
        // as the item id; any other id falls through to the base class.
        when (item.itemId) {
            R.id.content_account_id -> {
                // The notice is anchored on the view whose text was copied, and its message comes
                // from the title_copied resource.
                val notice = ViewNotice.make(
                    accountContentView,
                    accountContentView.getTextFromResource(
                        R.string.title_copied
                    ),
                    0
                )
                // Lets the message wrap to at most five lines; if the text view cannot be found or
                // cast, the error is only printed and the notice is still shown.
                try {
                    (notice.view.findViewById<View>(R.id.snackbar_text) as TextView?)?.setMaxLines(5)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                notice.show()
                notice.show()
            }
            R.id.content_last_checkout_card_id -> {
                val notice = ViewNotice.make(
                    lastCheckoutIdContent,
                    lastCheckoutIdContent.getTextFromResource(R.string.title_copied),
                    0
                )
                try {
                    (notice.view.findViewById<View>(R.id.snackbar_text) as TextView?)?.setMaxLines(5)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                notice.show()
                notice.show()
            }
            R.id.tv_customer_note -> {
                val notice = ViewNotice.make(
                    noteTv,
                    noteTv.getTextFromResource(R.string.title_copied),
                    0
                )
                try {
                    (notice.view.findViewById<View>(R.id.snackbar_text) as TextView?)?.setMaxLines(5)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                notice.show()
                notice.show()
            }
        }
        // The result is whatever the base class returns, rather than reporting the item as handled
        // here.
        return super.onContextItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All views are bound before the observer is attached at the end, because renderShopify
        // writes to them as soon as LiveData delivers a value.
        customerInfoView = this.view?.findViewById<View>(R.id.shopify_customer_info) as View
        accountContentView = this.view?.findViewById<View>(R.id.content_account_id) as View
        accountIdTv = this.view?.findViewById<View>(R.id.tv_account_id) as TextView
        accountLinkIv = this.view?.findViewById<View>(R.id.iv_account_link) as ImageView
        accountStateTv = this.view?.findViewById<View>(R.id.tv_account_state) as TextView
        (this.view?.findViewById<View>(R.id.iv_account_help) as ImageView)
            .setOnClickListener {
                // Navigates only when the current destination offers the action.
                val controller = findNavController()
                if (controller.currentDestination?.getAction(R.id.navigate_to_shopify_account_state_info) != null) {
                    controller.navigate(R.id.navigate_to_shopify_account_state_info, Bundle(), null)
                }
            }

        customerNoteView = this.view?.findViewById<View>(R.id.shopify_customer_note) as View
        noteTv = this.view?.findViewById<View>(R.id.tv_customer_note) as TextView

        ordersView = this.view?.findViewById<View>(R.id.shopify_customer_orders) as View
        ordersTotalTv = this.view?.findViewById<View>(R.id.tv_orders_total) as TextView
        ordersCountTv = this.view?.findViewById<View>(R.id.tv_orders_count) as TextView
        ordersAvgCheckTv = this.view?.findViewById<View>(R.id.tv_orders_avg_check) as TextView
        lastOrderContent = this.view?.findViewById<View>(R.id.content_last_order) as View
        lastOrderDateTv = this.view?.findViewById<View>(R.id.tv_last_order_date) as TextView

        lastCheckoutView = this.view?.findViewById<View>(R.id.shopify_customer_last_checkout) as View
        lastCheckoutIdContent = this.view?.findViewById<View>(R.id.content_last_checkout_card_id) as View
        lastCheckoutIdTv = this.view?.findViewById<View>(R.id.tv_last_checkout_id) as TextView
        lastCheckoutLinkIv = this.view?.findViewById<View>(R.id.iv_last_checkout_link) as ImageView
        lastCheckoutDateTv = this.view?.findViewById<View>(R.id.tv_last_checkout_date) as TextView
        lastCheckoutPriceTv = this.view?.findViewById<View>(R.id.tv_last_checkout_price) as TextView

        tagsView = this.view?.findViewById<View>(R.id.shopify_customer_tags) as View
        tagsGroup = this.view?.findViewById<View>(R.id.group_tags) as ChipGroup
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; a recreated
        // view receives the latest value again and is redrawn.
        viewModel.shopify.observe(viewLifecycleOwner) { renderShopify(it) }
    }

    /** Idle leaves the views as they are; Data fills every card and hides the ones without content. */
    private fun renderShopify(state: ShopifyUiState?) {
        // Any state other than Data, including null, returns before any view is touched.
        if (state !is ShopifyUiState.Data) return
        val shopifyData = state.data
        val customer = shopifyData.customer
        // Long-press on the account, note and checkout id views opens the context menu (copy).
        registerForContextMenu(accountContentView)
        // The numeric id is shown as plain digits, so 42 becomes "42"; this text is what the copy
        // menu later puts on the clipboard.
        accountIdTv.text = customer.id.toString()
        // Each render replaces the click listener, so the link that opens always comes from the
        // latest state.
        accountLinkIv.setOnClickListener { requireContext().openLink(customer.link, null) }
        accountStateTv.text = customer.state
        val note = customer.note
        // A null or blank note hides the card instead of showing an empty note.
        if (note != null && note.isNotBlank()) {
            customerNoteView.visible()
            noteTv.text = note
            registerForContextMenu(noteTv)
        } else {
            customerNoteView.gone()
        }
        // The shopify_price format receives the currency symbol first and the amount second; the
        // total and the average check use the same format.
        ordersTotalTv.text = getString(R.string.shopify_price, customer.currency.symbol, customer.totalSpent)
        ordersCountTv.text = customer.orderCount.toString()
        ordersAvgCheckTv.text = getString(R.string.shopify_price, customer.currency.symbol, customer.avgCheck)
        val lastOrder = shopifyData.lastOrder
        // With no last order, only the last-order row is hidden; the totals above stay visible.
        if (lastOrder != null) {
            lastOrderContent.visible()
            lastOrderDateTv.text = lastOrder.createdAt.displayTime("D MMM YYYY")
        } else {
            lastOrderContent.gone()
        }
        val lastCheckout = shopifyData.lastCheckout
        // The whole checkout card is hidden when there is no last checkout, and its id view is
        // registered for the menu only in this branch, when the card has content.
        if (lastCheckout != null) {
            lastCheckoutView.visible()
            registerForContextMenu(lastCheckoutIdContent)
            lastCheckoutIdTv.text = lastCheckout.id.toString()
            lastCheckoutDateTv.text = lastCheckout.createdAt.displayTime("D MMM YYYY")
            lastCheckoutLinkIv.setOnClickListener { requireContext().openLink(lastCheckout.url, null) }
            // The checkout price is shown with the customer's currency symbol.
            lastCheckoutPriceTv.text = getString(R.string.shopify_price, customer.currency.symbol, lastCheckout.price)
        } else {
            lastCheckoutView.gone()
        }
        val tags = shopifyData.tags
        // A null or empty list hides the card; otherwise the chips are rebuilt from scratch.
        if (tags.isNullOrEmpty()) {
            tagsView.gone()
        } else {
            tagsView.visible()
            // Clearing first keeps repeated renders from piling up chips, so a list of two tags
            // always leaves exactly two chips.
            tagsGroup.removeAllViews()
            for (tag in tags) {
                val chip = Chip(requireContext())
                // Tags are only displayed, so no close icon is shown on the chips.
                chip.closeIcon = null
                chip.text = tag
                tagsGroup.addView(chip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }
}
