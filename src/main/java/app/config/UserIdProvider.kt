package app.config

/** The user id source that the ad SDK config and the conversion tracker are given. */
interface UserIdProvider

object UserIdDefaults {
    val defaultUserIdProvider: UserIdProvider = object : UserIdProvider {}
}
