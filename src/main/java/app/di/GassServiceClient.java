/*
 * Binds to a remote service through the ServiceClient base class and exposes it as a
 * GassServiceProxy. The base class supplies the binder that createServiceInterface wraps, and
 * getService returns that wrapped instance.
 */
package app.di;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import common.ServiceClient;
import connection.Connection;

public final class GassServiceClient extends ServiceClient {
    public final int clientVersion;

    public GassServiceClient(
            Context context,
            Looper looper,
            Connection.ConnectedListener connectedListener,
            Connection.FailedListener failedListener,
            int clientVersion) {
        super(context, looper, 116, connectedListener, failedListener);
        this.clientVersion = clientVersion;
    }

    public final GassServiceProxy getService() throws DeadObjectException {
        // The cast holds because createServiceInterface only ever returns a GassServiceProxy or
        // null.
        return (GassServiceProxy) getServiceInstance();
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface returns an existing local object when the service is in the same
        // process; any other result is wrapped in a new proxy.
        IInterface iInterface = binder
                .queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        if (iInterface instanceof GassServiceProxy) {
            return iInterface;
        }
        return new GassServiceProxy(binder);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor passed to queryLocalInterface above.
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.gass.START";
    }

    @Override
    public final int getClientVersion() {
        return clientVersion;
    }
}
