// Stand-in for Play services' service-connection base: instead of binding through the system it
// takes the binder that the host registered in SERVICES under the start action j().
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

public abstract class a_2 {
    public static final Map<String, IBinder> SERVICES = new HashMap<>();
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionSettings settings;
    public final ConnectionListener connectionListener;
    public final ConnectionFailureListener failureListener;
    public IInterface service;

    public a_2(Context context, Looper looper, int serviceId, ConnectionSettings settings, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    // Features the service offers.
    public abstract ApiFeature[] d();

    // Lowest Play services version the service needs.
    public abstract int f();

    // Interface descriptor of the service.
    public abstract String i();

    // Start action that names the service.
    public abstract String j();

    public abstract boolean k();

    public abstract IInterface a(IBinder binder);

    public final void connect() {
        if (this.service == null) {
            this.service = a(SERVICES.get(j()));
        }
    }

    public final IInterface h() {
        return this.service;
    }
}
