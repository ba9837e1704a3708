/*
 * Exposes one shared DefaultUserIdProvider, created when the interface is initialized.
 */
package app.net.http2;

import provider.DefaultUserIdProvider;

public interface Http2Holder {
    public static final DefaultUserIdProvider holder = new DefaultUserIdProvider();
}
