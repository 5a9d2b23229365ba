/*
 * Builds the GmsClient for an API descriptor from a numeric kind; ApiClient calls build once, in
 * its constructor, with the settings' looper.
 */
package builders;

import android.content.Context;
import android.os.Looper;

import app.module.ModuleInstallServiceClient;

import com.google.android.gms.common.internal.GmsClient;

import settings.ConnectionSettings;

/**
 * Kind 2 makes the module install service client.
 */
public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    public final GmsClient build(Context context, Looper looper, ConnectionSettings settings) {
        switch (this.kind) {
            case 2:
                return new ModuleInstallServiceClient(context, looper, 0, settings, null, null);
            default:
                // A kind other than 2 fails when build is called, not when the factory is made.
                throw new IllegalArgumentException("Unknown client kind " + this.kind);
        }
    }
}
