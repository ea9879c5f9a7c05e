package com.google.firebase;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public class zza implements StatusExceptionMapper {
    @Override
    public Exception getException(Status status) {
        // Only INTERNAL_ERROR (status code 8) becomes FirebaseException; any other code becomes
        // FirebaseApiNotAvailableException.
        return status.getStatusCode() == CommonStatusCodes.INTERNAL_ERROR ? new FirebaseException(status.getStatusMessage()) : new FirebaseApiNotAvailableException(status.getStatusMessage());
    }
}
