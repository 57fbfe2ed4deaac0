package org.fmod;

import android.content.Context;

/**
 * Stand-in for FMOD's Java side: the audio engine is in the host's native libraries.
 */
public class FMOD {

    public static void init(Context context) {
    }

    public static void close() {
    }
}
