package adrt;

import android.content.Context;

/** Stand-in for the IDE's debug runtime, which is not here: it does nothing. */
public class ADRTLogCatReader {
    public static void onContext(Context context, String ide) {
    }
}
