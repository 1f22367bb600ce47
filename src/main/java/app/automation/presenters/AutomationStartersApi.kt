package app.automation.presenters

import com.evrilin.ui.automations.newautomation.data.AutomationStartersDto
import com.evrilin.util.Result

import eg0.f_2
import eg0.s_2
import eg0.t_2

interface AutomationStartersApi {

    /**
     * The pageId value is inserted right after the literal fb; availableOn may be null.
     */
    @f_2("/mobile/fb{pageId}/automationStarter/list")
    suspend fun fetchStarters(
        @s_2("pageId") pageId: String,
        @t_2(encoded = true, value = "available_on[]") availableOn: List<String>?
    ): Result<AutomationStartersDto>
}
