package com.evrilin.domain.entity

/**
 * A union type of supported payloads in the domain model.
 */
sealed class Payload
