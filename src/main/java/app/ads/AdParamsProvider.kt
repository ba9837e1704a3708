package app.ads

/** Ad parameters for the ad SDK; the slot ids are read from ad.properties (the *AdKoin settings). */
class AdParamsProvider
