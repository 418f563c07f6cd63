/*
 * Defines the Room database holding AnimalSoundModel rows and hands out one shared instance, built
 * on first request under a lock and reused by every later call.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

@Database(entities = [AnimalSoundModel::class], version = 1)
abstract class AnimalSoundDataBase : RoomDatabase() {

    abstract fun AnimalSoundDao(): AnimalSoundDao

    companion object {

        @Volatile
        private var INSTANCE: AnimalSoundDataBase? = null
        fun getAnimalSoundDataBase(context: Context): AnimalSoundDataBase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases; @Volatile makes the built instance visible to them.
            if (INSTANCE == null) synchronized(AnimalSoundDataBase::class.java) {
                // On a schema version change with no migration, tables are dropped and recreated,
                // losing stored rows.
                if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                    context,
                    AnimalSoundDataBase::class.java, "AnimalSoundDB"
                ).fallbackToDestructiveMigration().build()
            }
            return INSTANCE!!
        }
    }
}
