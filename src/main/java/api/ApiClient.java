package api;

import android.content.Context;

import apis.ApiDescriptor;

import calls.CallBuilder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.GmsClient;

import settings.ConnectionSettings;

import support.StatusResults;

import tasks.Task;

public class ApiClient {
    public final Context context;
    public final ApiDescriptor api;
    public final ClientOptions options;
    public final ApiSettings settings;
    public final GmsClient client;

    public ApiClient(Context context, ApiDescriptor api, ClientOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
        this.client = api.factory.build(context, settings.looper, new ConnectionSettings());
    }

    /**
     * Connects on first use, then runs the call with the client on the caller's thread; the call
     * completes the returned task. Without a service to reach, the task fails and nothing is sent.
     */
    public final Task execute(int method, CallBuilder call) {
        Task task = new Task();
        this.client.connect();
        if (this.client.getService() == null) {
            StatusResults.deliver(new Status(17, "API not connected"), null, task);
        } else {
            call.call.accept(this.client, task);
        }
        return task;
    }
}
