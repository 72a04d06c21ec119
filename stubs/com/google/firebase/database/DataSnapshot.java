// Stand-in for firebase-database DataSnapshot: the value of one node of the JSON tree.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts; real Firebase maps values onto classes.
        return valueType.cast(value);
    }
}
