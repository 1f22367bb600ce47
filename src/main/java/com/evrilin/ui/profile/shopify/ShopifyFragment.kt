package com.evrilin.ui.profile.shopify

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.evrilin.di.userScopedInjector
import com.google.android.material.chip.ChipGroup
import com.evrilin.EvriLinApplication
import com.evrilin.R
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.discard.DiscardChangesClickListener
import app.flow.ClickHandler
import fragment.BaseFragment
import com.google.android.material.snackbar.Snackbar as ViewNotice
import app.shopify.ui.ShopifyStateConsumer
import com.evrilin.android.ex.txt as getTextFromResource

class ShopifyFragment : BaseFragment(R.layout.fragment_shopify) {

    /**
     * Read only through the lazy viewModels delegate, so it must be set in onAttach before
     * onViewCreated first touches viewModel; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: UserProfileViewModel by viewModels { viewModelFactory }

    // region Shopify customer info

    lateinit var customerInfoView: View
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

    private val delegates = listOf(
        DiscardChangesClickListener(
            this, ShopifyStateConsumer(this, 1)
        )
    )

    /**
     * Built once per fragment instance and holding this, so each delegate is bound to this
     * fragment for its whole life.
     */
    override fun getDelegates(): List<Any> = delegates

    override fun onAttach(context: Context) {
        super.onAttach(context)
        userScopedInjector.inject(this)
    }

    // The value is copied to the clipboard as soon as the menu is opened
    override fun onCreateContextMenu(
        menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        super.onCreateContextMenu(menu, v, menuInfo)
        when (v.id) {
            R.id.content_account_id -> {
                // The item id reuses the view id, so onContextItemSelected matches the same R.id
                // constants to know which value was copied.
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
        when (item.itemId) {
            R.id.content_account_id -> {
                val notice = ViewNotice.make(
                    accountContentView,
                    accountContentView.getTextFromResource(
                        R.string.title_copied
                    ),
                    0
                )
                // Raising the line limit is best-effort; any failure is printed and the notice is
                // still shown.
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
        // The super result is returned even for handled items, so this method never reports
        // consumption on its own.
        return super.onContextItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id yields null, and the cast to a non-null type throws, so each of these ids
        // must exist in fragment_shopify.
        customerInfoView = this.view?.findViewById<View>(R.id.shopify_customer_info) as View
        accountContentView = this.view?.findViewById<View>(R.id.content_account_id) as View
        accountIdTv = this.view?.findViewById<View>(R.id.tv_account_id) as TextView
        accountLinkIv = this.view?.findViewById<View>(R.id.iv_account_link) as ImageView
        accountStateTv = this.view?.findViewById<View>(R.id.tv_account_state) as TextView
        (this.view?.findViewById<View>(R.id.iv_account_help) as ImageView)
            .setOnClickListener(ClickHandler(this, 27))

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
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
        // registering last means every view above is assigned before the first value is delivered.
        viewModel.shopify.observe(viewLifecycleOwner, Observer(ShopifyStateConsumer(this, 0)))
    }
}
