/*
 * Lets eventreader code use jsonreader.EventJsonReader, with the type parameter passed through.
 */
package eventreader

typealias EventJsonReader<T> = jsonreader.EventJsonReader<T>
