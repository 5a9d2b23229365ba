package api;

import android.content.Context;

import apis.ApiDescriptor;

import calls.CallBuilder;

import com.google.android.gms.common.internal.a_2;

import settings.ConnectionSettings;

import tasks.Task;

public class ApiClient {
    public final Context context;
    public final ApiDescriptor api;
    public final ClientOptions options;
    public final ApiSettings settings;
    public final a_2 client;

    public ApiClient(Context context, ApiDescriptor api, ClientOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
        this.client = api.factory.build(context, settings.looper, new ConnectionSettings());
    }

    /**
     * Connects on first use, then runs the call with the client on the caller's thread; the call
     * completes the returned task.
     */
    public final Task execute(int method, CallBuilder call) {
        Task task = new Task();
        this.client.connect();
        call.call.accept(this.client, task);
        return task;
    }
}
