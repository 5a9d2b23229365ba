/*
 * Shared list of key management clients, with a lookup that picks one for a key URI.
 */
package app.state;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import kms.KeyManagementClient;

import text.TextJoin;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();

    // Every registered client only handles android-keystore:// key URIs.
    public static KeyManagementClient getClientFor(String str) throws GeneralSecurityException {
        for (KeyManagementClient client : (CopyOnWriteArrayList<KeyManagementClient>) clients) {
            client.getClass();
            if (str.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                return client;
            }
        }
        throw new GeneralSecurityException(TextJoin.concat("No KMS client does support: ", str));
    }
}
