/*
 * Static holder: getContext returns null until init has run.
 */
package unnamed;

import android.content.Context;

/**
 * The application context, for code that has no context of its own.
 */
public final class ContextHolder {
    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so no activity is kept
        // alive.
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
