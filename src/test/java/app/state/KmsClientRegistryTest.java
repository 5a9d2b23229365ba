/*
 * Covers three pieces. KeysetProtoBuilder.buildKeyset turns a KeyCollection into a
 * KeyCollectionInfo, KmsClientRegistry.getClientFor picks a registered client by key URI, and
 * StateRecord maps a StatusKind to a StateValue. The registry test uses the shared static clients
 * list, so it empties that list before and after it runs.
 */
package app.state;

import static org.junit.Assert.*;

import java.security.GeneralSecurityException;
import java.util.List;

import kms.KeyManagementClient;

import org.junit.Test;

import proto.KeyCollection;
import proto.KeyCollectionInfo;
import proto.KeyEntry;
import proto.KeyEntryInfo;
import proto.PrefixKind;
import proto.StatusKind;

public class KmsClientRegistryTest {
    @Test
    public void buildKeysetCopiesPrimaryIdAndEachKeyInOrder() {
        // Each KeyEntry carries a type URL, status, prefix and id. The built info must keep the
        // input order and copy every one of these unchanged.
        KeyCollectionInfo info = KeysetProtoBuilder.buildKeyset(new KeyCollection(42, List.of(
                new KeyEntry(new KeyEntry.Data("AesGcmKey"), StatusKind.ENABLED, PrefixKind.TINK, 42),
                new KeyEntry(new KeyEntry.Data("HmacKey"), StatusKind.DISABLED, PrefixKind.RAW, 7))));
        assertEquals(42, info.primaryId);
        assertEquals(List.of("AesGcmKey ENABLED TINK 42", "HmacKey DISABLED RAW 7"), info.entries.stream()
                .map(e -> e.typeUrl + " " + e.status + " " + e.prefix + " " + e.id).toList());

        // An empty key list still yields the primary id, with no entries.
        info = KeysetProtoBuilder.buildKeyset(new KeyCollection(5, List.of()));
        assertEquals(5, info.primaryId);
        assertTrue(info.entries.isEmpty());
    }

    @Test
    public void getClientForAnswersOnlyKeystoreUris() throws Exception {
        KmsClientRegistry.clients.clear();
        // With no clients registered, even a keystore URI is refused with
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException.class, () -> KmsClientRegistry.getClientFor("android-keystore://k"));
        var client = new KeyManagementClient();
        KmsClientRegistry.clients.add(client);
        // The mixed-case scheme still matches, so the match on the keystore prefix ignores case.
        assertSame(client, KmsClientRegistry.getClientFor("Android-KeyStore://k"));
        // A URI with another scheme is refused even when a client exists, and the message quotes
        // the URI.
        Exception e = assertThrows(GeneralSecurityException.class, () -> KmsClientRegistry.getClientFor("gcp-kms://k"));
        assertEquals("No KMS client does support: gcp-kms://k", e.getMessage());
        // Emptying the static list again keeps this client from reaching later tests.
        KmsClientRegistry.clients.clear();
    }

    @Test
    public void stateRecordMapsStatus() {
        // Each StatusKind maps to the StateValue of the same name.
        assertEquals(StateValue.ENABLED, new StateRecord(null, StatusKind.ENABLED, 1, false, false).stateValue);
        assertEquals(StateValue.DESTROYED, new StateRecord(null, StatusKind.DESTROYED, 1, false, false).stateValue);
        assertEquals(StateValue.DISABLED, new StateRecord(null, StatusKind.DISABLED, 1, false, false).stateValue);
    }
}
