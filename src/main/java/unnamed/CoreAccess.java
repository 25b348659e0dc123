/*
 * Interface exposing the clock, context, logger, remote config and storage of a shared core.
 */
package unnamed;

import android.content.Context;

interface CoreAccess {
    Clock getClock();

    Context getContext();

    Logger getLogger();

    RemoteConfig getRemoteConfig();

    Storage getStorage();
}
