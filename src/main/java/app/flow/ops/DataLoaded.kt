/*
 * Result state carrying the loaded ChannelInfo; its toString prints under the shorter Data label.
 */
package app.flow.ops

import app.mapping.ChannelInfo

data class DataLoaded(
    val value: ChannelInfo,
) : ResultState() {

    override fun toString(): String = "Data(value=$value)"
}
