package com.evrilin.ui.home.presentation.item.quickautomations

/**
 * Each method handles one tap on the Instagram campaigns item. onIgCampaignsCgtPostClick receives
 * the id of the chosen post.
 */
interface IgCampaignsCallbacks {

    // CGT In IG campaign
    fun onIgCampaignsCgtClick()

    // CGT In IG campaign (old one)
    fun onIgCampaignsOldCgtClick()
    
    // CGT In IG campaign on next post 
    fun onIgCampaignsCgtNextPostClick()

    // CGT In IG campaign on all posts 
    fun onIgCampaignsCgtAllPostsClick()

    // CGT In IG campaign on specific post 
    fun onIgCampaignsCgtPostClick(id: String)

    // Default reply
    fun onIgDefaultReplyClick()

    // Follow to DM 
    fun onIgFollowToDmClick()

    fun onIgCampaignsDirectMessagesClick()

    // Story replies  
    fun onIgCampaignsStoryRepliesClick()

}
