package app.ui.misc

import app.data.Dispatcher
import com.evrilin.domain.entity.Page

// Loads the "seq" data of the given page.
class PageSequenceLoader(private val repository: Dispatcher) {
    suspend operator fun invoke(pageId: Page.Id): Any {
        // Returns the loaded value untyped, so callers must cast it themselves.
        return repository.load(pageId, "seq")
    }
}
