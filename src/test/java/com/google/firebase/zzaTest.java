package com.google.firebase;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import org.junit.Test;

public class zzaTest {

    @Test
    public void code8GivesFirebaseExceptionOtherCodesApiNotAvailable() {
        Exception e = new zza().getException(new Status(8, "internal error"));
        assertEquals(FirebaseException.class, e.getClass());
        assertEquals("internal error", e.getMessage());

        e = new zza().getException(new Status(17, "api not available"));
        assertEquals(FirebaseApiNotAvailableException.class, e.getClass());
        assertEquals("api not available", e.getMessage());
    }
}
