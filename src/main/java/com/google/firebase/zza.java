package com.google.firebase;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzabs;

public class zza implements zzabs {
    @Override
    public Exception zzA(Status status) {
        // Only status code 8 becomes FirebaseException; any other code becomes
        // FirebaseApiNotAvailableException.
        return status.getStatusCode() == 8 ? new FirebaseException(status.zzvv()) : new FirebaseApiNotAvailableException(status.zzvv());
    }
}
