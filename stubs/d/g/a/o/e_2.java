// Stand-in for the obfuscated display helper: dp to pixels.
package d.g.a.o;

import android.content.Context;

public final class e_2 {
    public static int a(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
