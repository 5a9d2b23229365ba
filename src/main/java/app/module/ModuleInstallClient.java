/*
 * Client entry point for asking the module install service about a set of optional modules and
 * getting the answer back as a Task.
 */
package app.module;

import android.content.Context;

import api.ApiClient;
import api.ApiSettings;
import api.ClientOptions;
import api.ClientTag;
import api.OptionalModule;

import apis.ApiDescriptor;

import binder.ModuleFeatures;

import builders.ClientFactory;

import calls.CallBuilder;

import checks.Checks;

import features.ApiFeature;

import java.util.Arrays;

import responses.AvailabilityResponse;

import support.TaskResults;

import tasks.Task;

public final class ModuleInstallClient extends ApiClient {
    public static final ApiDescriptor API = new ApiDescriptor("ModuleInstall.API", new ClientFactory(2), new ClientTag());

    public ModuleInstallClient(Context context, ApiDescriptor api, ClientOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    /**
     * Rejects an empty argument list and any null module before merging their features; if no
     * module declares a feature, it returns an already completed Task holding
     * AvailabilityResponse(0, true) and never contacts the service.
     */
    public final Task installModules(OptionalModule... modules) {
        int i = modules.length;
        Checks.checkArgument("Please provide at least one OptionalModuleApi.", i > 0);
        int i2 = 0;
        for (; i2 < i; i2++) {
            Checks.requireNotNull("Requested API must not be null.", modules[i2]);
        }
        FeatureRequest request = FeatureRequest.fromModules(Arrays.asList(modules), false);
        if (request.features.isEmpty()) {
            return TaskResults.completed(new AvailabilityResponse(0, true));
        } else {
            CallBuilder builder = CallBuilder.builder();
            ApiFeature[] features = {ModuleFeatures.MODULE_INSTALL};
            builder.features = features;
            builder.methodKey = 27301;
            builder.autoResolve = false;
            // Type 1 sends ModuleInstallTask down its default branch, which registers a mode-0
            // callbacks stub and issues transaction 1.
            builder.call = new ModuleInstallTask(this, request, 1);
            return execute(0, builder.build());
        }
    }
}
