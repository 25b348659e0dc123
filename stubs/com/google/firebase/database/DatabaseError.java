// Stand-in for the Realtime Database's error: the local document never fails to read.
package com.google.firebase.database;

public class DatabaseError {
}
