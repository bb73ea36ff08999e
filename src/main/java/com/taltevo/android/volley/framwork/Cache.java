package com.taltevo.android.volley.framwork;

/**
 * Stored answers, by cache key.
 */
public interface Cache {

    class Entry {
        public byte[] data;
        /** When the entry was stored, in milliseconds since the epoch. */
        public long storedAt;

        public Entry(byte[] data, long storedAt) {
            this.data = data;
            this.storedAt = storedAt;
        }
    }

    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);

    void clear();

    /** Prepares the store; runs on a worker thread. */
    void initialize();
}
