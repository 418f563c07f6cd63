/*
 * Implements the DAO on a RoomDatabase. Both writes run inside a transaction through
 * CoroutinesRoom.execute, the name check runs as a cancellable read, and the full-table read is
 * wrapped in invalidation-tracked LiveData. The insert adapter and the shared delete statement are
 * built once in init and reused on each call. The delete statement must be acquired and released
 * around every use, while each query statement is released once no further run of it can happen.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel
import java.util.ArrayList
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "CAST_NEVER_SUCCEEDS")
@SuppressWarnings("unchecked", "deprecation")
public class AnimalSoundDao_Impl(
  __db: RoomDatabase,
) : AnimalSoundDao {
  private val __db: RoomDatabase

  /**
   * Prepared insert; insertAndReturnId binds one model through bind below and returns the new row
   * id.
   */
  private val __insertionAdapterOfAnimalSoundModel: EntityInsertionAdapter<AnimalSoundModel>

  /**
   * One compiled DELETE reused across calls; acquire hands it out and release must follow so later
   * calls can take it again.
   */
  private val __preparedStmtOfDeleteAnimalSound: SharedSQLiteStatement
  init {
    this.__db = __db
    this.__insertionAdapterOfAnimalSoundModel = object : EntityInsertionAdapter<AnimalSoundModel>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `animalSoundModel` (`animalSoundId`,`animalSoundName`,`animalSoundImage`,`animalSoundVoice`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: AnimalSoundModel) {
        // Positions 1 to 4 must follow the column order in the INSERT: id, name, image, voice.
        statement.bindLong(1, entity.animalSoundId.toLong())
        statement.bindString(2, entity.animalSoundName)
        statement.bindString(3, entity.animalSoundImage)
        statement.bindString(4, entity.animalSoundVoice)
      }
    }
    this.__preparedStmtOfDeleteAnimalSound = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM animalSoundModel WHERE animalSoundName = ?"
        return _query
      }
    }
  }

  public override suspend fun insertAnimalSound(animalSoundModel: AnimalSoundModel): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfAnimalSoundModel.insertAndReturnId(animalSoundModel)
        // Without this mark, endTransaction in the finally block rolls the insert back, so a
        // throwing insert leaves no row.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAnimalSound(animalName: String): Int = CoroutinesRoom.execute(__db, true,
      object : Callable<Int> {
    public override fun call(): Int {
      // Binding happens before the try, and the outer finally releases the statement even when the
      // delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAnimalSound.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, animalName)
      try {
        __db.beginTransaction()
        try {
          // Returns how many rows were removed: two rows with the same name give 2, no match gives
          // 0.
          val _result: Int = _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAnimalSound.release(_stmt)
      }
    }
  })

  public override suspend fun isAnimalSoundInFavorite(animalName: String): Boolean {
    val _sql: String = "SELECT COUNT(*) FROM animalSoundModel WHERE animalSoundName = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, animalName)
    // Cancelling the calling coroutine fires this signal to stop the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false: a plain read, so no transaction is opened.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean> {
      public override fun call(): Boolean {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            // A count of 3 becomes true, 0 becomes false.
            _result = _tmp != 0
          } else {
            _result = false
          }
          return _result
        } finally {
          _cursor.close()
          // This query runs only once, so it is released right after, returning it to Room's pool.
          _statement.release()
        }
      }
    })
  }

  public override fun getAllAnimalSound(): LiveData<List<AnimalSoundModel>> {
    val _sql: String = "SELECT * FROM animalSoundModel"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Room re-runs the callable whenever the animalSoundModel table is invalidated while the
    // LiveData is observed; false means the read is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("animalSoundModel"), false, object : Callable<List<AnimalSoundModel>?> {
      public override fun call(): List<AnimalSoundModel>? {
        // Every re-run reuses the same _statement, which is why it is not released after one
        // query.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfAnimalSoundId: Int = getColumnIndexOrThrow(_cursor, "animalSoundId")
          val _cursorIndexOfAnimalSoundName: Int = getColumnIndexOrThrow(_cursor, "animalSoundName")
          val _cursorIndexOfAnimalSoundImage: Int = getColumnIndexOrThrow(_cursor, "animalSoundImage")
          val _cursorIndexOfAnimalSoundVoice: Int = getColumnIndexOrThrow(_cursor, "animalSoundVoice")
          val _result: MutableList<AnimalSoundModel> = ArrayList<AnimalSoundModel>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits every row; an empty table
          // yields an empty list.
          while (_cursor.moveToNext()) {
            val _item: AnimalSoundModel
            val _tmpAnimalSoundId: Int
            _tmpAnimalSoundId = _cursor.getInt(_cursorIndexOfAnimalSoundId)
            val _tmpAnimalSoundName: String
            _tmpAnimalSoundName = _cursor.getString(_cursorIndexOfAnimalSoundName)
            val _tmpAnimalSoundImage: String
            _tmpAnimalSoundImage = _cursor.getString(_cursorIndexOfAnimalSoundImage)
            val _tmpAnimalSoundVoice: String
            _tmpAnimalSoundVoice = _cursor.getString(_cursorIndexOfAnimalSoundVoice)
            _item = AnimalSoundModel(_tmpAnimalSoundId,_tmpAnimalSoundName,_tmpAnimalSoundImage,_tmpAnimalSoundVoice)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement is released only when this callable is garbage collected, because the
      // LiveData may query again at any time before that.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * The DAO needs no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
