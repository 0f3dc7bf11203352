package com.belmerio.galaxywarsdefence.entities;

/**
 * The stored settings in Game.prefs. Once enabled, each put is flushed to the file at once.
 */
public final class Preferences {
    private boolean enabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getBoolean(String key) {
        return Game.prefs.b(key);
    }

    public void putBoolean(String key, boolean value) {
        Game.prefs.a(key, value);
        if (enabled)
            Game.prefs.b();
    }
}
