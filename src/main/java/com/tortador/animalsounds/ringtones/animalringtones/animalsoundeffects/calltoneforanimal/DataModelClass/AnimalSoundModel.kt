package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal.DataModelClass

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One sound: a row of the favourites table and an entry of the Realtime Database lists. Every
 * parameter has a default, so a no-argument constructor exists for mapping a snapshot by name.
 */
@Entity(tableName = "animalSoundModel")
data class AnimalSoundModel(
    @PrimaryKey(autoGenerate = true) var animalSoundId: Int = 0,
    var animalSoundName: String = "",
    var animalSoundImage: String = "",
    var animalSoundVoice: String = ""
) : Serializable
