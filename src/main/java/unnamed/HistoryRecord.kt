package unnamed

/**
 * One ping run kept in the history: [host], its average delay in ms (-1 when nothing came back),
 * the loss in percent and when it ran ([time], ms).
 */
data class HistoryRecord(
    var id: Int = 0,
    var host: String = "",
    var delay: Long = 0,
    var lossRate: Float = 0f,
    var time: Long = 0,
)
