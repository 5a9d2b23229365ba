/*
 * Receives incoming binder transactions on the module install callbacks interface and forwards a
 * result to the Task it was built with. dispatch reads a Status and, for codes 1 and 2, a typed
 * response, calls ParcelCodec.requireConsumed, then delivers through StatusResults.deliver only
 * when the code fits the mode: code 1 needs mode 0 (availability) and code 2 needs mode 1
 * (install). ModuleInstallTask picks the mode that goes with the transaction it sends.
 */
package app.module;

import android.os.IInterface;
import android.os.Parcel;

import binder.ParcelCodec;
import binder.ServiceStub;

import com.google.android.gms.common.api.Status;

import logging.Logger;

import responses.AvailabilityResponse;
import responses.InstallResponse;
import responses.IntentResponse;

import support.StatusResults;

import tasks.Task;

public final class ModuleInstallCallbacksStub extends ServiceStub implements IInterface {
    public final int mode;
    /**
     * Task completed with the decoded status and response; the constructor's ModuleInstallClient
     * argument is not stored.
     */
    public final Task source;
    
    public ModuleInstallCallbacksStub(final ModuleInstallClient moduleInstallClient, final Task source, final int mode) {
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", 0);
        this.mode = mode;
        this.source = source;
    }
    
    @Override
    public final boolean dispatch(final int n, final Parcel parcel, final Parcel parcel2) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        return false;
                    }
                    final Status status = (Status) ParcelCodec.read(parcel, Status.CREATOR);
                    ParcelCodec.requireConsumed(parcel);
                    Logger.trace();
                    return false;
                }
                final Status status2 = (Status) ParcelCodec.read(parcel, Status.CREATOR);
                final IntentResponse intentResponse = (IntentResponse) ParcelCodec.read(parcel, IntentResponse.CREATOR);
                ParcelCodec.requireConsumed(parcel);
                Logger.trace();
                return false;
            }
            else {
                final Status status3 = (Status) ParcelCodec.read(parcel, Status.CREATOR);
                final InstallResponse installResponse = (InstallResponse) ParcelCodec.read(parcel, InstallResponse.CREATOR);
                ParcelCodec.requireConsumed(parcel);
                // A code-2 reply reaching a stub built with mode 0 throws
                // UnsupportedOperationException instead of completing the Task, so the mode must
                // match the call that registered this stub.
                switch (this.mode) {
                    default: {
                        throw new UnsupportedOperationException();
                    }
                    case 1: {
                        StatusResults.deliver(status3, installResponse, this.source);
                        return true;
                    }
                }
            }
        }
        else {
            final Status status4 = (Status) ParcelCodec.read(parcel, Status.CREATOR);
            final AvailabilityResponse availabilityResponse = (AvailabilityResponse) ParcelCodec.read(parcel, AvailabilityResponse.CREATOR);
            ParcelCodec.requireConsumed(parcel);
            switch (this.mode) {
                default: {
                    throw new UnsupportedOperationException();
                }
                case 0: {
                    StatusResults.deliver(status4, availabilityResponse, this.source);
                    return true;
                }
            }
        }
    }
}
