package com.mobile.analytics.event

sealed class DradeLix : Event() {

    class ClickedEvent(
        accountIdParam: AccountIdParam,
        indexParam: IndexParam,
        isReadParam: IsReadParam,
        dradeLixIdParam: DradeLixIdParam,
    ) : DradeLix() {
        override val id: EventId = id(10198)
        /**
         * Index and read state travel with the preview id. This event carries DradeLixIdParam,
         * not StoryIdParam.
         */
        override val params: Map<String, Any> = toMap(
            accountIdParam,
            indexParam,
            isReadParam,
            dradeLixIdParam
        )
    }
}
