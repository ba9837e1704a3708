/*
 * Exposes one shared IdentityKey, created when the interface is initialized.
 */
package app.identity;

public interface KeyProvider {
    public static final IdentityKey instance = new IdentityKey();
}
