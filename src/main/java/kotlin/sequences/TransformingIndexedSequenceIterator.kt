/*
 * Iterates over a TransformingIndexedSequence while counting positions; construction, hasNext and
 * next all end by throwing NullPointerException, and next first checks the counter for overflow.
 */
package kotlin.sequences

import util.IndexOverflowHelper

public class TransformingIndexedSequenceIterator(val sequence: TransformingIndexedSequence<Any?>) : Iterator<Any?> {
    var index: Int = 0

    init {
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun next(): Any? {
        // A negative index means the counter has wrapped past Int.MAX_VALUE.
        if (index++ < 0) {
            IndexOverflowHelper.checkIndexOverflow()
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
