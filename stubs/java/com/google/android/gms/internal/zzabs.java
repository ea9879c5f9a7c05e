package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services interface, which no served version holds. */
public interface zzabs {
    Exception zzA(Status status);
}
