/*
 * Defines two click events under WhatsappProfile, one in each sealed group, PhoneNumber and
 * ShareLink, with consecutive id numbers 10736 and 10737. Each sends only the account id, passed
 * to toMap in a single-element array.
 */
package com.mobile.analytics.event

sealed class WhatsappProfile : Event() {
    sealed class PhoneNumber : WhatsappProfile() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): WhatsappProfile.PhoneNumber() {
            override val id = id(10736)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    sealed class ShareLink : WhatsappProfile() {
        class ClickedEvent(
            accountIdParam: AccountIdParam,
        ): WhatsappProfile.ShareLink() {
            override val id = id(10737)
            override val params =
                    toMap(
                            arrayOf(
                                    accountIdParam,
                            )
                    )
        }
        
    }
    
}
