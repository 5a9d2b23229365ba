// Stand-in for the Play services module-install service (a host service): it holds installed
// features, answers transaction 1 with their availability and transaction 2 by installing the
// missing ones at once, each on the callbacks binder that came with the request.
package com.google.android.gms.common.moduleinstall;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.module.FeatureRequest;

import binder.ParcelCodec;

import com.google.android.gms.common.api.Status;

import features.ApiFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import responses.AvailabilityResponse;
import responses.InstallResponse;

import tuples.Pair;

public final class ModuleInstallService extends Binder {
    public static final String ACTION = "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    public final List<ApiFeature> features;
    // (transaction code, FeatureRequest) of each call received.
    public final List<Pair> received = new ArrayList<>();
    public int sessions;

    public ModuleInstallService(ApiFeature... features) {
        this.features = new ArrayList<>(Arrays.asList(features));
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 2) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
        IBinder callbacks = data.readStrongBinder();
        FeatureRequest request = (FeatureRequest) ParcelCodec.read(data, FeatureRequest.CREATOR);
        this.received.add(new Pair(code, request));
        List<ApiFeature> missing = new ArrayList<>();
        for (Object feature : request.features) {
            if (!holds((ApiFeature) feature)) {
                missing.add((ApiFeature) feature);
            }
        }
        Parcel answer = Parcel.obtain();
        answer.writeInterfaceToken("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        ParcelCodec.write(answer, new Status(0, null));
        if (code == 1) {
            ParcelCodec.write(answer, new AvailabilityResponse(missing.isEmpty() ? 0 : 1, missing.isEmpty()));
        } else {
            this.features.addAll(missing);
            ParcelCodec.write(answer, new InstallResponse(missing.isEmpty() ? 0 : ++this.sessions, true));
        }
        callbacks.transact(code, answer, null, FLAG_ONEWAY);
        answer.recycle();
        return true;
    }

    // A feature is held when one of the same name has at least its version.
    private boolean holds(ApiFeature wanted) {
        for (ApiFeature feature : this.features) {
            if (feature.name.equals(wanted.name) && feature.version() >= wanted.version()) {
                return true;
            }
        }
        return false;
    }
}
