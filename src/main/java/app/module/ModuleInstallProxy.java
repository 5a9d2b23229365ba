/*
 * Binder proxy for the module install service; constructor arguments pass unchanged to
 * ServiceProxy.
 */
package app.module;

import android.os.IBinder;

import binder.ServiceProxy;

public final class ModuleInstallProxy extends ServiceProxy {
    public ModuleInstallProxy(final IBinder binder, final String descriptor, final int code) {
        super(binder, descriptor, code);
    }
}
