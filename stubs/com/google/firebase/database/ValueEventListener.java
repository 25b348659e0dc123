// Stand-in for the Realtime Database's value listener: onDataChange gets the snapshot, onCancelled an
// error.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
