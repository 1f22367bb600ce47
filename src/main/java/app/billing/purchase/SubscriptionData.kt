/*
 * Holds the offered products, the current product (or null if there is none) and a token; toString
 * prints them under the label "Data".
 */
package app.billing.purchase

internal data class SubscriptionData(
    val products: ArrayList<SubscriptionProductBo>,
    val currentProduct: CurrentProductBo?,
    val token: String,
) : PageResult {

    override fun toString(): String {
        return "Data(products=" +
                products +
                ", currentProduct=" +
                currentProduct +
                ", token=" +
                token +
                ")"
    }

}
