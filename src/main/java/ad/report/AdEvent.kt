package ad.report

/** The ad events reported to v3/report/reportLoadData: [type] is the "eventType" the server receives. */
enum class AdEvent(val type: Int, val adEventName: String) {
    AdLoaded(1, "加载成功"),
    AdShowed(2, "展示"),
    AdError(3, "加载失败"),
}
