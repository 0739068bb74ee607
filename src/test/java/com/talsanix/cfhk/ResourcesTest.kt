package com.talsanix.cfhk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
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
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Cfhk))
        val failed = listOf("com/talsanix/cfhk/databinding", "com/talsanix/miniarch/databinding").flatMap { folder ->
            File(javaClass.classLoader!!.getResource(folder).toURI()).list()!!.filter { '$' !in it }.map { folder.replace('/', '.') + "." + it.removeSuffix(".class") }
        }.mapNotNull { name ->
            try {
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e).message}"
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
