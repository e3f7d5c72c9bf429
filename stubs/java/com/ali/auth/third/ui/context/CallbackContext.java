// Stand-in for the shop's login SDK (not the real one): the stand-in's login starts no activity, so nothing is pending.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
