/*
 * Defines the navigation destinations of the first-automation flow as a sealed hierarchy, each
 * with a route name and its typed arguments. Each destination's route() gives the pattern with
 * {placeholder} query values to register in the navigation graph, and createRoute builds the
 * concrete, URI-encoded route to navigate to. Both use the same argument-name constants, so they
 * stay in step.
 */
package com.evrilin.ui.automations.firstautomation.navigation

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class FirstAutomationDestination {
    
    /**
     * The bare destination name. It is protected so callers get routes only through route() or
     * createRoute.
     */
    protected abstract val root: String
    open val arguments: List<NamedNavArgument> = emptyList()
    
    /**
     * By default the route is just the root, which is how SelectBusinessType, with no arguments,
     * is registered and reached.
     */
    open fun route(): String = root
    
    object SelectBusinessType : FirstAutomationDestination() {
        override val root = "select_business_type"
    }
    
    object AutomationMessages : FirstAutomationDestination() {
        override val root = "first_automation_messages"
        
        const val businessTypeIdArg = "businessTypeId"
        const val flowNsArg = "flowNs"
        const val flowNameArg = "flowName"
        
        /**
         * flowNs is nullable with a null default, so createRoute can leave it out of the query
         * when none is given.
         */
        override val arguments: List<NamedNavArgument> = listOf(
            navArgument(businessTypeIdArg) { type = NavType.StringType },
            navArgument(flowNsArg) { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument(flowNameArg) { type = NavType.StringType }
        )
        
        override fun route(): String = "$root?$businessTypeIdArg={$businessTypeIdArg}&$flowNameArg={$flowNameArg}&$flowNsArg={$flowNsArg}"
        
        fun createRoute(businessTypeId: String, flowName: String, flowNs: String? = null): String {
            // Uri.encode escapes reserved characters, so a value like "a&b" stays one value
            // instead of starting a new query parameter.
            return "$root?$businessTypeIdArg=${Uri.encode(businessTypeId)}&$flowNameArg=${Uri.encode(flowName)}" + if (flowNs != null) "&$flowNsArg=${Uri.encode(flowNs)}" else ""
        }
    }
    
    object AutomationReady : FirstAutomationDestination() {
        override val root = "first_automation_ready"
        
        const val businessTypeIdArg = "businessTypeId"
        const val flowNsArg = "flowNs"
        const val flowNameArg = "flowName"
        const val refUrlArg = "refUrl"
        
        /**
         * Unlike AutomationMessages, all four arguments here are non-nullable and have no default,
         * so createRoute requires every one.
         */
        override val arguments: List<NamedNavArgument> = listOf(
            navArgument(businessTypeIdArg) { type = NavType.StringType },
            navArgument(flowNsArg) { type = NavType.StringType },
            navArgument(flowNameArg) { type = NavType.StringType },
            navArgument(refUrlArg) { type = NavType.StringType }
        )
        
        override fun route(): String = "$root?$businessTypeIdArg={$businessTypeIdArg}&$flowNsArg={$flowNsArg}&$flowNameArg={$flowNameArg}&$refUrlArg={$refUrlArg}"
        
        fun createRoute(businessTypeId: String, flowNs: String, flowName: String, refUrl: String): String {
            // Encoding matters most for refUrl, whose own ? and & would otherwise be read as part
            // of this route's query.
            return "$root?$businessTypeIdArg=${Uri.encode(businessTypeId)}&$flowNsArg=${Uri.encode(flowNs)}&$flowNameArg=${Uri.encode(flowName)}&$refUrlArg=${Uri.encode(refUrl)}"
        }
    }

}
