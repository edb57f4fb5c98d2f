// Stand-in for an internal of the Baidu ad SDK (no registry serves it): a lookup by name whose entry
// gives back the name it was made from.
package com.baidu.mobads.sdk.internal;

public class c {
    public static c a() {
        return new c();
    }

    public Entry a(String name) {
        return new Entry(name);
    }

    public static class Entry {
        private final String name;

        Entry(String name) {
            this.name = name;
        }

        public Object a() {
            return name;
        }
    }
}
