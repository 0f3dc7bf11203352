/*
 * Stand-in for the LibGDX engine, written from this game's calls: preferences kept in a properties
 * file under the user's home.
 */
package com.badlogic.gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class Preferences {
    private final File file;
    private final Properties values = new Properties();

    public Preferences(String name) {
        file = new File(System.getProperty("user.home"), ".prefs" + File.separator + name);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Puts a boolean; it reaches the file at the next flush. */
    public void a(String key, boolean value) {
        values.setProperty(key, String.valueOf(value));
    }

    /** Gets a boolean, false when unset. */
    public boolean b(String key) {
        return Boolean.parseBoolean(values.getProperty(key));
    }

    /** Flushes the values to the file. */
    public void b() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
