package kms;

// A KMS client for android-keystore:// key URIs, registered in KmsClientRegistry.clients.
public final class KeyManagementClient {
}
