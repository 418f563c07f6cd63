// Stand-in for Firebase Realtime Database: reads nodes from <base>/<node>.json (the database's REST form).
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
