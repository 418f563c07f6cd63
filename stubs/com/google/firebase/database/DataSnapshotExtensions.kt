// Stand-in for Firebase Realtime Database's Kotlin extension DataSnapshot.getValue<T>().
package com.google.firebase.database

inline fun <reified T : Any> DataSnapshot.getValue(): T? = getValue(T::class.java)
