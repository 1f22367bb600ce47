/*
 * Carries a nullable title and an untyped, mutable item list for a chart.
 */
package chart

data class ChartBo(
    val title: String?,
    val items: ArrayList<Any>
)
