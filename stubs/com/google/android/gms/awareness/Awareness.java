// Stand-in for play-services-awareness (Awareness API): hands out the fence client.
package com.google.android.gms.awareness;

import android.content.Context;

public class Awareness {
    public static FenceClient getFenceClient(Context context) {
        return new FenceClient();
    }
}
