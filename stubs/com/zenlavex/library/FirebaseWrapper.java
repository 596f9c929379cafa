// Stand-in for the maker's analytics.
package com.zenlavex.library;

public class FirebaseWrapper {
    public static void init(android.app.Activity activity) {}
}
