/*
 * Checks how ModuleInstallClient turns optional modules into requests against a fake
 * ModuleInstallService registered in GmsClient.SERVICES. The fake records each transaction code
 * with its request in received, and tests read that list to see what was sent. Results come back
 * as AvailabilityResponse or InstallResponse, or through hand-built callback parcels passed to
 * ModuleInstallCallbacksStub. Each test starts from setUp's fresh service and client.
 */
package app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Parcel;

import api.ApiSettings;
import api.ClientOptions;
import api.OptionalModule;

import binder.ParcelCodec;

import calls.CallBuilder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallService;

import features.ApiFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import responses.AvailabilityResponse;
import responses.InstallResponse;

import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class ModuleInstallClientTest {
    private ModuleInstallService service;
    private ModuleInstallClient client;

    @Before
    public void setUp() {
        // The service holds barcode at version 2 and face at version 1, and the availability
        // outcomes below are judged against these.
        service = new ModuleInstallService(new ApiFeature("barcode", 2), new ApiFeature("face", 1));
        // The service is registered under its action so the client finds it; a test that clears
        // the map removes it.
        GmsClient.SERVICES.put(ModuleInstallService.ACTION, service);
        client = new ModuleInstallClient(RuntimeEnvironment.getApplication(), ModuleInstallClient.API, new ClientOptions(), new ApiSettings(Looper.getMainLooper()));
    }

    private static OptionalModule module(ApiFeature... features) {
        // Each call returns the same array, so an empty argument list gives a module with no
        // features.
        return () -> features;
    }

    @Test
    public void overlappingModulesSendOneMergedSortedRequest() {
        Task task = client.installModules(module(new ApiFeature("face", 1), new ApiFeature("barcode", 2)), module(new ApiFeature("barcode", 2), new ApiFeature("barcode", 1)));
        assertEquals(1, service.received.size());
        // Availability checks go out as transaction 1.
        assertEquals(1, service.received.get(0).first);
        // Both modules merge into one request, with the duplicate barcode 2 dropped and the rest
        // ordered by name and then version: barcode 1, barcode 2, face 1.
        assertEquals(Arrays.asList(new ApiFeature("barcode", 1), new ApiFeature("barcode", 2), new ApiFeature("face", 1)), ((FeatureRequest) service.received.get(0).second).features);
        AvailabilityResponse held = (AvailabilityResponse) task.getResult();
        assertTrue(held.available);
        assertEquals(0, held.status);

        // Face at version 2 is above the held version 1, so the response reports it unavailable
        // with status 1.
        AvailabilityResponse lacking = (AvailabilityResponse) client.installModules(module(new ApiFeature("face", 2))).getResult();
        assertFalse(lacking.available);
        assertEquals(1, lacking.status);
    }

    @Test
    public void modulesWithoutFeaturesAreDoneAtOnce() {
        // Modules with no features finish successfully at once and send no request.
        Task task = client.installModules(module(), module());
        assertTrue(task.isSuccessful());
        AvailabilityResponse response = (AvailabilityResponse) task.getResult();
        assertTrue(response.available);
        assertEquals(0, response.status);
        assertTrue(service.received.isEmpty());
    }

    @Test
    public void withoutServiceTheTaskFailsAndNothingIsSent() {
        // With no service registered the client has nothing to bind to.
        GmsClient.SERVICES.clear();
        List<Exception> failures = new ArrayList<>();
        // Runnable::run runs the listener on the calling thread, so failures is filled before the
        // asserts.
        Task task = client.installModules(module(new ApiFeature("face", 1))).addOnFailureListener(Runnable::run, failures::add);
        assertFalse(task.isSuccessful());
        // The listener receives exactly the one exception that the task holds.
        assertEquals(List.of(task.getException()), failures);
        assertTrue(service.received.isEmpty());
    }

    @Test
    public void noModuleOrNullModuleIsAnArgumentError() {
        // Both an empty argument list and a null module are rejected before anything is sent.
        assertThrows(IllegalArgumentException.class, () -> client.installModules());
        assertThrows(IllegalArgumentException.class, () -> client.installModules(module(new ApiFeature("face", 1)), null));
        assertTrue(service.received.isEmpty());
    }

    @Test
    public void installTaskGoesThroughTransactionTwo() {
        CallBuilder call = CallBuilder.builder();
        call.call = new ModuleInstallTask(client, FeatureRequest.fromModules(Arrays.asList(module(new ApiFeature("ocr", 1))), false), 0);
        Task task = client.execute(0, call.build());
        // An install task goes out as transaction 2, unlike availability checks, which use 1.
        assertEquals(2, service.received.get(0).first);
        InstallResponse response = (InstallResponse) task.getResult();
        assertEquals(1, response.sessionId);
        assertTrue(response.complete);
    }

    /**
     * Builds a parcel shaped like a callback transaction: the callbacks interface token, then the
     * status, then the install response.
     */
    private static Parcel reply(Status status, InstallResponse response) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
        ParcelCodec.write(data, status);
        ParcelCodec.write(data, response);
        return data;
    }

    @Test
    public void replyOfTheWrongKindThrowsAndFailedStatusFails() throws Exception {
        var task = new Task();
        Parcel install = reply(new Status(0, null), new InstallResponse(1, true));
        Parcel out = Parcel.obtain();
        // The binder writes what the stub throws into the reply.
        new ModuleInstallCallbacksStub(client, task, 0).transact(2, install, out, 0);
        // readException rethrows the exception recorded in out, which shows a stub of kind 0
        // refuses transaction 2 and leaves the task pending.
        assertThrows(UnsupportedOperationException.class, out::readException);
        assertFalse(task.isComplete());

        // A stub of kind 1 accepts the same transaction but fails the task on a non-zero status,
        // using the message format "Status <code>: <message>".
        new ModuleInstallCallbacksStub(client, task, 1).transact(2, reply(new Status(8, "busy"), null), null, 0);
        assertFalse(task.isSuccessful());
        assertEquals("Status 8: busy", task.getException().getMessage());
    }
}
