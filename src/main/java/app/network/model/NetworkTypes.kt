package app.network.model

// The image loader's network types these models carry (coil3 network core).
typealias Headers = coil3.network.NetworkHeaders
typealias RequestBody = coil3.network.NetworkResponseBody
