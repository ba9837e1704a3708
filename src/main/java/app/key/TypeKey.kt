/*
 * A Koin qualifier keyed by a class's full name, taken once from getFullName at construction.
 * Equality needs the exact TypeKey class and matching names, and hashCode follows the name.
 * toString wraps the name as q:'name'.
 */
package app.key

import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName
import kotlin.reflect.KClass

class TypeKey(val type: KClass<*>) : Qualifier {
    val key: String= type.getFullName()

    override val value: String
        get() = key

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TypeKey::class.java != other.javaClass) return false

        val typeKey = other as TypeKey

        return key == typeKey.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("q:'").append(key).append('\'')
        return sb.toString()
    }
}
