/*
 * Every IdentityKey equals every other, and the hash comes from the class, which keeps equals and
 * hashCode consistent.
 */
package app.identity;

public final class IdentityKey implements KeyProvider {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof IdentityKey;
    }

    @Override
    public final int hashCode() {
        return IdentityKey.class.hashCode();
    }
}
