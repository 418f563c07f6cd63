/*
 * Reflection-driven check of the generated view-binding classes: each listed name is resolved
 * under the databinding subpackage, inflated into a FrameLayout, then bound again with one view id
 * removed at a time. Field names are compared with the views' id entry names through camel, and
 * the expected NullPointerException message is rebuilt from the package name and the entry name.
 * Inflation goes through a context wrapped in the app's NoActionBar theme.
 */
package com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/** The 20 view bindings of databinding/. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AnimalSounds_NoActionBar)
    /**
     * Class.forName throws while the test instance is being built if any name here has no
     * generated class, failing every test in the class.
     */
    private val bindings = listOf(
        "ActivityContect", "ActivityFavorite", "ActivityMain", "ActivityPermission", "ActivitySplash",
        "ActivityWallPaperSlider", "ActivityWebView", "FragmentAllAnimals", "FragmentAnimalWallPaper", "FragmentBirds",
        "FragmentFavorite", "FragmentInsects", "FragmentPetAnimals", "FragmentWildAnimals", "ItemLayoutBack",
        "ItemLayoutHeaderDesign", "ItemLayoutPermissionDialog", "ItemLayoutSound", "ItemLayoutSoundViewpager",
        "ItemLayoutWallpaper",
    ).map { Class.forName("${javaClass.`package`!!.name}.databinding.${it}Binding") }

    /**
     * Maps an id entry name to a binding field name: "iv_favorite" splits into "iv" and "favorite"
     * and joins as "ivFavorite"; a name without underscores comes back unchanged.
     */
    private fun camel(idName: String) =
        idName.split('_').mapIndexed { i, part -> if (i == 0) part else part.replaceFirstChar(Char::uppercase) }.joinToString("")

    /**
     * Each binding inflates its layout into a parent and binds every field to the view of the same id;
     * with any one of those views gone from the tree, bind() throws naming exactly that view.
     */
    @Test
    fun everyBindingInflatesAndNamesEachMissingView() {
        for (type in bindings) {
            val parent = FrameLayout(context)
            val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, LayoutInflater.from(context), parent, true)
            val root = type.getMethod("getRoot").invoke(binding) as View
            assertSame(type.simpleName, root, parent.getChildAt(0))
            val bind = type.getMethod("bind", View::class.java)
            // Only instance fields hold bound views; static members of the generated class are
            // skipped.
            for (field in type.fields.filter { !Modifier.isStatic(it.modifiers) }) {
                val view = field.get(binding) as View
                assertNotNull("${type.simpleName}.${field.name}", view)
                val id = view.id
                val name = context.resources.getResourceEntryName(id)
                assertEquals("${type.simpleName}.${field.name}", field.name, camel(name))
                // bind() takes the root as passed in rather than looking it up, so the root's id
                // is checked for its name but not cleared.
                if (view === root) continue
                view.id = View.NO_ID
                // Method.invoke wraps whatever bind() throws in an InvocationTargetException, so
                // the exception's cause is what bind() threw.
                val error = assertThrows(InvocationTargetException::class.java) { bind.invoke(null, root) }.cause!!
                assertEquals(NullPointerException::class.java, error.javaClass)
                assertEquals("Missing required view with ID: ${context.packageName}:id/$name", error.message)
                // The id is put back before the next field, so only one view is missing at a time;
                // the last bind() call below must succeed with every id restored.
                view.id = id
            }
            bind.invoke(null, root)
        }
    }
}
