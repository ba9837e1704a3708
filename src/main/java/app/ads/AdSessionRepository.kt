package app.ads

/** The optional provider of the ad SDK config (AppConfig.optionalProvider). */
class AdSessionRepository
