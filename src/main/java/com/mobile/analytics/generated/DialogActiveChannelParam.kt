/*
 * Defines a closed set of channel values as singleton objects, each passing a fixed lowercase
 * string to StringParam; because the class is sealed, a when over these values must cover all
 * eight cases.
 */
package com.mobile.analytics.generated

import com.mobile.analytics.event.StringParam

sealed class DialogActiveChannelParam(value: String): StringParam(value) {
    /**
     * className is a fixed literal, so renaming the class does not change it.
     */
    override val className = "DialogActiveChannelParam"
    
    object Fb: DialogActiveChannelParam("fb")
    
    object Ig: DialogActiveChannelParam("ig")
    
    object Wa: DialogActiveChannelParam("wa")
    
    object Tg: DialogActiveChannelParam("tg")
    
    object Sms: DialogActiveChannelParam("sms")
    
    object Tiktok: DialogActiveChannelParam("tiktok")
    
    object Guest: DialogActiveChannelParam("guest")
    
    object Unknown: DialogActiveChannelParam("unknown")
}
