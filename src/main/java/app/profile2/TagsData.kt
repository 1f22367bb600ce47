/*
 * The data case of TagsState, holding the user's tags with their states; toString prints
 * Data(tags=…).
 */
package app.profile2

data class TagsData(
    val tags: List<UserTagWithState>,
) : TagsState() {
    override fun toString(): String = "Data(tags=$tags)"
}
