/*
 * Builds an SSLContext for a named protocol, initialised with the platform's default key managers,
 * trust managers and random source.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.storage2;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class SslContextFactory {

    public static SSLContext createDefaultContext(String protocol) throws NoSuchAlgorithmException {
        return initDefault(SSLContext.getInstance(protocol));
    }

    private static SSLContext initDefault(SSLContext context) {
        try {
            context.init(null, null, null);
            return context;
        } catch(KeyManagementException e) {
            // The checked init failure is rethrown unchecked, so callers only handle
            // NoSuchAlgorithmException.
            throw new RuntimeException("Failed to initialize an SSLContext.", e);
        }
    }
}
