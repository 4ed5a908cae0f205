// Stand-in for the MiniPay donation library (not rebuilt): payment is unavailable, so every request stays unpaid.
package com.canking.minipay;

import android.content.Context;
import android.widget.Toast;

public class MiniPayUtils {
    /** Tells the user that payment is not available; nothing is recorded as paid. */
    public static void setupPay(Context context, Config config) {
        Toast.makeText(context, "支付不可用，未支付", Toast.LENGTH_SHORT).show();
    }
}
