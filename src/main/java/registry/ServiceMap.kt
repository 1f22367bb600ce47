package registry

/**
 * The application's registry of process-wide services and components, keyed by their class.
 * initialCapacity sizes the backing map.
 */
class ServiceMap(initialCapacity: Int) {
    @JvmField
    val services: MutableMap<Class<*>, Any> = HashMap(initialCapacity)
}
