package addresssearch

/** A location the address search can choose (a recent location or a suggestion), shown by its label. */
abstract class AddressSearchItem {
    abstract val label: String
}
