/* Stand-in for the LibGDX engine, written from this game's calls: the running application. */
package com.badlogic.gdx;

public interface Application {
    /** Platforms: a is the desktop, where the host runs; d is a platform where an app may not quit itself. */
    enum ApplicationType { a, d }

    /** The platform type. */
    ApplicationType e();

    /** Quits the application. */
    void f();

    /** Opens the named preferences, read back from an earlier run. */
    Preferences getPreferences(String name);
}
