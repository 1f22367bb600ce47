package app.shopify.ui

import com.evrilin.ui.profile.shopify.ShopifyFragment

class ShopifyFragmentProvider(val fragment: ShopifyFragment, val variant: Int) : () -> Any {

    // Variant 0 supplies the parent fragment, any other variant the view model factory.
    override fun invoke(): Any {
        when (variant) {
            // requireParentFragment throws IllegalStateException when this fragment is not nested
            // in another.
            0 -> return fragment.requireParentFragment()
            else -> return fragment.factory
        }
    }
}
