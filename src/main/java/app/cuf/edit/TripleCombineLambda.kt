/*
 * Packs the three inputs into one Triple, unchanged and in argument order.
 */
package app.cuf.edit

import files.sort.SortOption
import b70.ContactDraft

internal class TripleCombineLambda {
    operator fun invoke(list: List<*>, sort: SortOption, draft: ContactDraft): Triple<List<*>, SortOption, ContactDraft> {
        return Triple(list, sort, draft)
    }
}
