/*
 * Turns one untyped argument into a result for the index it was built with: search-state changes,
 * string quoting, toggling flow triggers, fragment checks, draft marking and building paired
 * callbacks. Each branch casts its argument to the type that index expects, so a wrong argument
 * type throws ClassCastException.
 */
package app.search

import androidx.fragment.app.Fragment
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.main.MainFragment
import t2.u_2
import app.errors.ErrorReporter2
import app.design.icon.IconVs
import app.callbacks.IndexedLambda
import app.items.ItemLambda
import app.compose.PairedLambda

// Runs the lambda body chosen by the index passed at construction.
class SwitchLambda(
    val `$switch_field`: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        when (`$switch_field`) {
            0 -> {
                p1 as SearchState
                // Indices 0 and 1 only check the argument's type and then return a fixed idle
                // state.
                return SearchIdleState.LOADING
            }
            1 -> {
                p1 as SearchState
                return SearchIdleState.EMPTY
            }
            2 -> {
                val `it`: SearchState = p1 as SearchState
                // Only results data is rebuilt, with users and messages kept and usersShowAll set
                // to true; any other state is reported and gives null.
                return when (`it`) {
                    is SearchResultsData -> SearchResultsData(users = `it`.users,
                            usersShowAll = true, messages = `it`.messages)
                    else -> {
                        ErrorReporter2.reportUnexpected(`it`, "Unexpected state ", " for show all users")
                        null
                    }
                }
            }
            3, 4 -> {
                p1 as u_2
                return Unit
            }
            5, 6 -> {
                val it: String = p1 as String
                // Wraps the text in double quotes, so abc becomes "abc".
                return """"$it""""
            }
            7, 11, 18 -> {
                val it: FlowTrigger.DefaultReply = p1 as FlowTrigger.DefaultReply
                // Returns a copy with isEnabled flipped and leaves the argument as it was.
                return it.copy(isEnabled = !it.isEnabled)
            }
            8, 16, 17 -> {
                val it: FlowTrigger.FeedComment = p1 as FlowTrigger.FeedComment
                return it.copy(status = it.status.toggleIfPossible())
            }
            9, 12, 13 -> {
                val it: FlowTrigger.Keyword = p1 as FlowTrigger.Keyword
                return it.copy(status = it.status.toggled())
            }
            10, 14, 15 -> {
                val it: FlowTrigger.StoryReply = p1 as FlowTrigger.StoryReply
                return it.copy(status = it.status.toggleIfPossible())
            }
            19, 20, 21, 22, 23, 24, 26 -> {
                val it: Fragment = p1 as Fragment
                // Seven indices share this check, which is true only for a MainFragment.
                return it is MainFragment
            }
            25 -> {
                p1 as IconVs
                return Unit
            }
            27 -> {
                val it: FlowEntity = p1 as FlowEntity
                return it.copy(isDraft = true)
            }
            28 -> {
                val id: Int = p1 as Int
                val first = IndexedLambda(id, 16)
                val second = ItemLambda(id, 1)
                // Index 28 and the fallback differ only in the numbers passed to IndexedLambda and
                // ItemLambda.
                return PairedLambda(27, first, second)
            }
            else -> {
                // Any index not matched above, negatives included, ends up here and needs an Int
                // argument.
                val id: Int = p1 as Int
                val first = IndexedLambda(id, 18)
                val second = ItemLambda(id, 0)
                return PairedLambda(27, first, second)
            }
        }
    }
}
