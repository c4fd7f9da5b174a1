// Stand-in for Anko's obfuscated intent helper: starts an activity with each pair as an extra.
package org.jetbrains.anko.b;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import f.i;

public final class a {
    public static void c(Context context, Class<?> activity, i<String, ?>[] extras) {
        Intent intent = new Intent(context, activity);
        for (i<String, ?> pair : extras) {
            // Every value goes in as a Serializable here, whereas Anko picks the putExtra overload
            // that matches each value's type.
            intent.putExtra(pair.a, (Serializable) pair.b);
        }
        context.startActivity(intent);
    }
}
