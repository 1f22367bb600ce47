package model

/** The id contract of SubscriberBo.Id: [com.evrilin.domain.entity.EntityId] under this name. */
typealias SubscriberIdentity = com.evrilin.domain.entity.EntityId
