package app.module;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectionFailureListener;
import api.ConnectionListener;

import binder.ModuleFeatures;

import features.ApiFeature;

import settings.ConnectionSettings;

/**
 * Connects to the module install service, reached through the start action in
 * getStartServiceAction() and the interface descriptor in getServiceDescriptor().
 */
public final class ModuleInstallServiceClient extends com.google.android.gms.common.internal.GmsClient {
    @Override
    public final ApiFeature[] getApiFeatures() {
        return ModuleFeatures.SERVICE_FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must equal the descriptor passed to queryLocalInterface and to ModuleInstallProxy in
        // createServiceInterface().
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder gives a null interface.
        if (binder == null) {
            return (IInterface) null;
        }
        // Use the in-process implementation if there is one, else wrap the remote binder.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        // A local interface of any other type is ignored, and a new proxy wraps the binder.
        return (IInterface) (local instanceof ModuleInstallProxy ? (ModuleInstallProxy) local : new ModuleInstallProxy(binder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 0));
    }

    public ModuleInstallServiceClient(Context context, Looper looper, int i, ConnectionSettings clientSettings, ConnectionListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, i, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
