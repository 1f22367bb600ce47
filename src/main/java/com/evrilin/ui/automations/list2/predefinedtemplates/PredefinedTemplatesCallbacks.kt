/*
 * Click handlers for the predefined templates section: four specific templates plus one
 * all-templates action.
 */
package com.evrilin.ui.automations.list2.predefinedtemplates

interface PredefinedTemplatesCallbacks {
    fun onIgLanviNiaClick()
    fun onIgDefaultReplyClick()
    fun onIgGrowYoutubeClick()
    fun onFbInstantlyTalkClick()
    fun onAllTemplatesClick()
}
