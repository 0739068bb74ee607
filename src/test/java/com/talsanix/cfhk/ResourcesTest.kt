/*
 * Inflates the layout of every view-binding class under the app's and miniarch's databinding
 * packages with the app theme, and collects one line per failure. A failure is an inflation error
 * or a Button with blank text that is not in wordedByCode. The test passes only when that list is
 * empty.
 */
package com.talsanix.cfhk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The layouts: every view-binding class inflates its layout and finds all the views it binds. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun everyBindingFindsItsViews() {
        // The theme wrapper lets layouts resolve theme attributes while they inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cfhk))
        // Buttons, radio buttons and check boxes show their word, except those the code words and list rows' check boxes.
        val wordedByCode = setOf("checkbox", "consul_rb", "psiName", "house_item_cb", "item_cb", "customer_cb", "waitingwork_cb")
        // CheckBox and RadioButton extend Button, so they are checked as well. A blank Button
        // without an id makes getResourceEntryName throw, and the catch below reports that.
        fun blank(v: View): List<String> = if (v is ViewGroup) v.children.flatMap { blank(it) }.toList()
            else listOfNotNull((v as? Button)?.takeIf { it.text.isBlank() }?.let { it.resources.getResourceEntryName(it.id) }).filter { it !in wordedByCode }
        // Lists the compiled class files in each package folder. Names containing '$' are dropped
        // so that only top-level binding classes are tried.
        val failed = listOf("com/talsanix/cfhk/databinding", "com/talsanix/miniarch/databinding").flatMap { folder ->
            File(javaClass.classLoader!!.getResource(folder).toURI()).list()!!.filter { '$' !in it }.map { folder.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.mapNotNull { name ->
            try {
                // Calls the static inflate with a null receiver. Reflection wraps an inflation
                // error in InvocationTargetException, which is why the catch reports the cause's
                // message.
                val binding = Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                blank(binding.javaClass.getMethod("getRoot").invoke(binding) as View).takeIf { it.isNotEmpty() }?.let { "$name: blank $it" }
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
