package app.datastore

import kotlin.jvm.internal.Ref

class StoreCollectLambda(
    private val countRef: Ref.IntRef,
    private val owner: DataStore,
    private val initial: Any?,
    private val notify: Boolean,
) : suspend (ChannelCollector) -> Unit {
    // Records the current version, hands the value to the collector and optionally publishes it.
    override suspend operator fun invoke(collector: ChannelCollector) {
        // The version is read before emitting, so a published state carries the version current
        // when collection began.
        countRef.element = owner.versionCounter().read()
        collector.emit(initial)
        // Without notify the collector still receives the value.
        if (notify) {
            owner.updates.emit(
                ValueState(
                    initial?.hashCode() ?: 0,
                    countRef.element,
                    initial,
                )
            )
        }
    }
}
