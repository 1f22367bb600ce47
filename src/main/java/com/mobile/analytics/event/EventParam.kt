package com.mobile.analytics.event

/** The key a param is sent under. */
typealias ParamName = String

/** The value a param is sent with. */
typealias ParamValue = Any

/**
 * One named value sent with an event. The name comes from [className]: without the trailing
 * "Param", in snake case (AccountIdParam gives "account_id"). Objects of a sealed param set
 * override className with their parent's name, so they all share one key.
 */
abstract class EventParam {

    abstract val value: Any

    open val className: String
        get() = javaClass.simpleName

    val name: ParamName
        get() = snakeCase(className.removeSuffix("Param"))

    /**
     * The form the value is sent in; the value itself unless a subtype says otherwise.
     */
    open val valueToLog: ParamValue
        get() = value
}

abstract class StringParam(override val value: String) : EventParam()

abstract class LongParam(override val value: Long) : EventParam()

abstract class BooleanParam(override val value: Boolean) : EventParam()

abstract class ListParam<T : Any>(override val value: List<T>) : EventParam()

abstract class StringListParam(override val value: List<String>) : ListParam<String>(value)

/**
 * Map values may be null, so a null entry is sent as a null value.
 */
abstract class MapParam(override val value: Map<String, Any?>) : EventParam()

abstract class MapListParam(override val value: List<Map<String, Any?>>) : ListParam<Map<String, Any?>>(value)

/**
 * The params keyed by name, in the order given; a later param with the same name replaces the
 * earlier one.
 */
fun toMap(vararg params: EventParam): Map<String, Any> = params.toMap()

/**
 * The same for params already gathered in an array.
 */
@JvmName("toMapOfArray")
fun toMap(params: Array<out EventParam>): Map<String, Any> = params.toMap()

@JvmName("arrayToMap")
fun Array<out EventParam>.toMap(): Map<String, Any> =
    associateTo(LinkedHashMap()) { it.name to it.valueToLog }
