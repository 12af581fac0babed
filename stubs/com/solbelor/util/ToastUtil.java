// Replacement for the maker's utility library.
package com.solbelor.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void alertLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
