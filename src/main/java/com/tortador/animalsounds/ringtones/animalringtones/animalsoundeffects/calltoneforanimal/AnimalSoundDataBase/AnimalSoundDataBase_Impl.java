/*
 * Implements the Room database for the single animalSoundModel table. A RoomOpenHelper delegate
 * creates, validates and opens the schema at version 2, and its onOpen hook stores the open
 * database and starts the invalidation tracker. The DAO is built lazily once and then shared.
 * clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AnimalSoundDataBase_Impl
extends AnimalSoundDataBase {
    /**
     * Volatile so that a DAO published by one thread is seen fully built by other threads that
     * read it without taking the lock.
     */
    private volatile AnimalSoundDao _animalSoundDao;

    @Override
    public AnimalSoundDao AnimalSoundDao() {
        // Double-checked locking: the unlocked check skips the lock once the DAO exists, and the
        // second check inside the lock stops two racing threads from each building their own
        // instance.
        if (this._animalSoundDao != null) return this._animalSoundDao;
        synchronized (this) {
            if (this._animalSoundDao != null) return this._animalSoundDao;
            this._animalSoundDao = new AnimalSoundDao_Impl(this);
            return this._animalSoundDao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, since the
        // delete and vacuum block on disk I/O.
        this.assertNotMainThread();
        SupportSQLiteDatabase database = this.getOpenHelper().getWritableDatabase();
        try {
            this.beginTransaction();
            database.execSQL("DELETE FROM `animalSoundModel`");
            this.setTransactionSuccessful();
        }
        finally {
            this.endTransaction();
            // Checkpoints the write-ahead log so freed pages reach the main file; VACUUM then runs
            // only outside an enclosing transaction, because SQLite refuses VACUUM inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> hashMap = new HashMap<String, String>(0);
        HashMap hashMap2 = new HashMap<String, Set<String>>(0);
        // Empty maps mean there are no views or shadow tables to map, so the tracker watches just
        // animalSoundModel.
        return new InvalidationTracker(this, hashMap, hashMap2, "animalSoundModel");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version; the two hash strings passed after the delegate let Room
        // tell whether the stored schema matches this one.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2){

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // animalSoundId is an auto-incremented primary key, and the three text columns
                // reject null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `animalSoundModel` (`animalSoundId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animalSoundName` TEXT NOT NULL, `animalSoundImage` TEXT NOT NULL, `animalSoundVoice` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in the fixed row 42 so a later open can compare it with
                // the hash this helper expects.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e485751fdb039f1ecfb75770c8582ee6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `animalSoundModel`");
                List list = AnimalSoundDataBase_Impl.this.mCallbacks;
                if (list == null) return;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((RoomDatabase.Callback)iterator.next()).getClass();
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = AnimalSoundDataBase_Impl.this.mCallbacks;
                if (list == null) return;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((RoomDatabase.Callback)iterator.next()).getClass();
                    Intrinsics.checkNotNullParameter(db, "db");
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database and invalidation tracker are set up before any callback runs, so a
                // callback's onOpen sees a ready instance.
                AnimalSoundDataBase_Impl.this.mDatabase = db;
                AnimalSoundDataBase_Impl.this.internalInitInvalidationTracker(db);
                List list = AnimalSoundDataBase_Impl.this.mCallbacks;
                if (list == null) return;
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((RoomDatabase.Callback)iterator.next()).onOpen(db);
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(4);
                // Each Column gives name, type, not-null flag, primary key position (1 for the id,
                // 0 for columns outside the key), default value and creation source.
                hashMap.put("animalSoundId", new TableInfo.Column("animalSoundId", "INTEGER", true, 1, null, 1));
                hashMap.put("animalSoundName", new TableInfo.Column("animalSoundName", "TEXT", true, 0, null, 1));
                hashMap.put("animalSoundImage", new TableInfo.Column("animalSoundImage", "TEXT", true, 0, null, 1));
                hashMap.put("animalSoundVoice", new TableInfo.Column("animalSoundVoice", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so any found on the device table make
                // the comparison fail.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("animalSoundModel", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "animalSoundModel");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On mismatch, the result carries both the expected and the found layouts for Room
                // to report.
                StringBuilder builder = new StringBuilder();
                builder.append("animalSoundModel(com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel).\n Expected:\n");
                builder.append(expected);
                builder.append("\n Found:\n");
                builder.append(found);
                return new RoomOpenHelper.ValidationResult(false, builder.toString());
            }
        }, "e485751fdb039f1ecfb75770c8582ee6", "3ca23e277536d1e463fb2f09685c2ff0");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The RoomOpenHelper is set as the callback so that create, upgrade and open events from
        // the platform helper reach the delegate above; the configured factory builds the actual
        // helper.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO class to the converter classes it needs, so Room can check that each one
        // was supplied.
        hashMap.put(AnimalSoundDao.class, AnimalSoundDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
