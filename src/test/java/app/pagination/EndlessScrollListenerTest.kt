// Paging of a list: the next page is asked for once when ten or fewer items remain past the last visible one.
package app.pagination

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndlessScrollListenerTest {

    /**
     * Builds a laid-out RecyclerView of count rows, each 100 pixels tall, in a list 1000 pixels
     * high, so ten rows (positions 0 to 9) are visible before any scroll.
     */
    private fun listOf(count: Int): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // No window hosts the list, so it is measured and laid out by hand; without this, no rows
        // would be laid out and no visible position would exist.
        list.measure(spec(100), spec(1000))
        list.layout(0, 0, 100, 1000)
        return list
    }

    @Test
    fun asksForTheNextPageOnceNearTheEnd() {
        var loads = 0
        val listener = EndlessScrollListener(object : PagingCallback {
            override fun canLoadMore() = true
            override fun loadMore() { loads++ }
        })
        // A downward scroll on 100 items: the last visible row is 9, which leaves 90 items past
        // it, more than ten, so no load is asked for.
        listener.onScrolled(listOf(100), 0, 10)
        assertEquals(0, loads)
        val shortList = listOf(15)
        // With 15 items, 15 - 1 - 9 = 5 remain past the last visible row, so this scroll asks for
        // the next page. The repeat on the same list must not ask again.
        listener.onScrolled(shortList, 0, 10)
        listener.onScrolled(shortList, 0, 10)
        assertEquals(1, loads)
    }
}
