/*
 * A Koin qualifier whose value is the fixed string "_root_". equals, hashCode and toString all
 * derive from that value, so any two RootKey instances compare equal and hash alike.
 */
package app.key

import org.koin.core.qualifier.Qualifier

class RootKey : Qualifier {
    override val value: String
        get() {
            return "_root_"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RootKey) {
            return false
        }

        val rootKey = other
        if (value != rootKey.value) return false

        return true
    }

    override fun hashCode(): Int {
        return (value as String).hashCode()
    }

    override fun toString(): String {
        return value as String
    }
}
