/*
 * Declares access to the animalSoundModel table: rows are inserted as whole models but checked and
 * deleted by animalSoundName, so every row sharing a name is affected together, and the full table
 * is read as LiveData.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.AnimalSoundDataBase

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass.AnimalSoundModel

@Dao
interface AnimalSoundDao {

    @Query("SELECT * FROM animalSoundModel")
    fun getAllAnimalSound():LiveData<List<AnimalSoundModel>>

    /**
     * A count above zero maps to true.
     */
    @Query("SELECT COUNT(*) FROM animalSoundModel WHERE animalSoundName = :animalName")
    suspend fun isAnimalSoundInFavorite(animalName: String): Boolean

    @Insert
    suspend fun insertAnimalSound(animalSoundModel: AnimalSoundModel):Long

    @Query("DELETE FROM animalSoundModel WHERE animalSoundName = :animalName")
    suspend fun deleteAnimalSound(animalName: String):Int


}
