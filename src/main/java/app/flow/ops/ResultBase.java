/*
 * Abstract root for results: ResultFlag, ErrorResult and UserChunkData.
 */
package app.flow.ops;

public abstract class ResultBase {
}
