package ad.report

/** The ad positions reported with every ad event and cpm: [position] is the "adPosition" the server receives. */
enum class AdInfo(val position: String, val adPositionName: String) {
    Splash("1", "开屏"),
    ReSplash("2", "热启开屏"),
    Interstitial("3", "插屏"),
    Full("4", "全屏视频"),
    RewardVideo("5", "激励视频"),
    Feed("6", "信息流"),
}
