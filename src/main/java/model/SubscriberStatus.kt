package model

/** A subscriber's status (visitor, active, no opt-in, ...): [com.evrilin.domain.entity.User.Status]. */
typealias SubscriberStatus = com.evrilin.domain.entity.User.Status
