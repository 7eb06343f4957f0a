/*
 * A stateless static entry point; init ignores its context and only asks the database singleton
 * for its session.
 */
package unnamed;

import android.content.Context;

/** Work done once at app start: opens the question database, so the first screen finds it ready. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Context context) {
        DatabaseManager.getInstance().getDaoSession();
    }
}
