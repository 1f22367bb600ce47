/*
 * Lets eventjson code name jsonreader.EventJsonReader, with the type argument unchanged.
 */
package eventjson

typealias EventJsonReader<T> = jsonreader.EventJsonReader<T>
