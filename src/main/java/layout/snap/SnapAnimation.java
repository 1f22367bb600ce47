/*
 * Declares snap, which takes a helper, two Float values and a Function1 callback, and returns
 * Object.
 */
package layout.snap;

import app.flow2.ComposeSetterHelper;

import kotlin.jvm.functions.Function1;

public interface SnapAnimation {
    Object snap(ComposeSetterHelper composeSetterHelper, Float f, Float f2, Function1 function1, ChannelIdCompanion channelIdCompanion);
}
