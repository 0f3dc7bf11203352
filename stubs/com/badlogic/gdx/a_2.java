/* Stand-in for the LibGDX engine, written from this game's calls: the running application. */
package com.badlogic.gdx;

public interface a_2 {
    /** Platforms: a is the desktop, where the host runs; d is a platform where an app may not quit itself. */
    enum a_3 { a, d }

    /** The platform type. */
    a_3 e();

    /** Quits the application. */
    void f();

    /** Opens the named preferences, read back from an earlier run. */
    Preferences getPreferences(String name);
}
