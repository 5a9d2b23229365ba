/*
 * Performs the module install binder call once the service client is connected. accept receives
 * the connected ModuleInstallServiceClient and the Task to complete, writes a callbacks stub and
 * the FeatureRequest into a fresh parcel, and sends it through the ModuleInstallProxy.
 */
package app.module;

import android.os.Parcel;

import binder.ParcelCodec;

import tasks.Task;

public final class ModuleInstallTask implements calls.ServiceCall
{
    public final ModuleInstallClient installer;

    public final FeatureRequest request;

    public final int type;

    public ModuleInstallTask(ModuleInstallClient installer, FeatureRequest request, int type) {
        this.type = type;
        this.installer = installer;
        this.request = request;
    }

    /**
     * Type 0 registers a mode-1 stub, adds a trailing null binder and sends transaction 2; any
     * other type registers a mode-0 stub and sends transaction 1. Each stub mode accepts only one
     * reply code, so changing one side without the other makes that reply throw.
     */
    @Override
    public final void accept(Object client, Object callback) {
        final int outer = type;
        FeatureRequest request = this.request;
        ModuleInstallClient installer = this.installer;
        Task source = (Task) callback;
        com.google.android.gms.common.internal.GmsClient service = (ModuleInstallServiceClient) client;
        switch (outer) {
            default:
                ModuleInstallCallbacksStub callbacks = new ModuleInstallCallbacksStub(installer, source, 0);
                ModuleInstallProxy proxy = (ModuleInstallProxy) service.getService();
                Parcel parcel = proxy.obtainData();
                int i = ParcelCodec.FLAGS;
                parcel.writeStrongBinder(callbacks);
                ParcelCodec.write(parcel, request);
                proxy.call(1, parcel);
                return;
            case 0:
                callbacks = new ModuleInstallCallbacksStub(installer, source, 1);
                proxy = (ModuleInstallProxy) service.getService();
                parcel = proxy.obtainData();
                i = ParcelCodec.FLAGS;
                parcel.writeStrongBinder(callbacks);
                ParcelCodec.write(parcel, request);
                parcel.writeStrongBinder(null);
                proxy.call(2, parcel);
        }
    }
}
