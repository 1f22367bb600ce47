/*
 * Sends a page's new behaviour value to the settings API's changeLiveChatBehaviour call when
 * invoked and returns whatever executeCall produces.
 */
package app.coroutines

import api.executeCall
import com.evrilin.data.api.dto.ChangeLcBehaviorDto
import com.evrilin.domain.entity.Page

class ChangeLcBehaviorLambda(private val apiService: ButtonItemComponent, private val pageId: String, private val newBehavior: Page.LcBehavior) {

    suspend operator fun invoke(): Any {
        // Only the behaviour's value goes into the request DTO, not the enum itself.
        val options = ChangeLcBehaviorDto(newBehavior.value)
        val result = apiService.settingsApi.changeLiveChatBehaviour(pageId, options)
        return executeCall(result)
    }
}
