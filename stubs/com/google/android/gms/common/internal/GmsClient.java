// Stand-in for Play services' service-connection base: instead of binding through the system it
// takes the binder that the host registered in SERVICES under its start service action.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ConnectionFailureListener;
import api.ConnectionListener;

import features.ApiFeature;

import java.util.HashMap;
import java.util.Map;

import settings.ConnectionSettings;

public abstract class GmsClient {
    public static final Map<String, IBinder> SERVICES = new HashMap<>();
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionSettings settings;
    public final ConnectionListener connectionListener;
    public final ConnectionFailureListener failureListener;
    public IInterface service;

    public GmsClient(Context context, Looper looper, int serviceId, ConnectionSettings settings, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    // Features the service offers.
    public abstract ApiFeature[] getApiFeatures();

    // Lowest Play services version the service needs.
    public abstract int getMinApkVersion();

    // Interface descriptor of the service.
    public abstract String getServiceDescriptor();

    // Start action that names the service.
    public abstract String getStartServiceAction();

    public abstract boolean k();

    public abstract IInterface createServiceInterface(IBinder binder);

    public final void connect() {
        if (this.service == null) {
            this.service = createServiceInterface(SERVICES.get(getStartServiceAction()));
        }
    }

    public final IInterface getService() {
        return this.service;
    }
}
