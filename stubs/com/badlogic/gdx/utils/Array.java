/* Stand-in for the LibGDX engine, written from this game's calls: a growing list. */
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class Array<T> implements Iterable<T> {
    public int size = 0;
    private Object[] items = new Object[16];

    /** Add. */
    public void a(T value) {
        if (size == items.length) items = Arrays.copyOf(items, size * 2);
        items[size++] = value;
    }

    /** Get. */
    @SuppressWarnings("unchecked")
    public T a(int index) {
        if (index >= size) throw new IndexOutOfBoundsException("index " + index + " of size " + size);
        return (T) items[index];
    }

    /** Clear. */
    public void c() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }

    /** Removes the first entry that is the value itself, or equals it when identity is false. */
    public boolean a(T value, boolean identity) {
        for (int index = 0; index < size; index++) {
            if (identity ? items[index] == value : Objects.equals(items[index], value)) {
                System.arraycopy(items, index + 1, items, index, size - index - 1);
                items[--size] = null;
                return true;
            }
        }
        return false;
    }

    /** Walks the entries as they are now, so the loop may remove or add entries. */
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<T> iterator() {
        return Arrays.asList((T[]) Arrays.copyOf(items, size)).iterator();
    }
}
