/*
 * Inflates every layout that the data-binding mapper lists and checks the binding generated for
 * each, then probes the mapper's lookups with unmapped, untagged and mismatched input. The first
 * test walks the tag-to-id table and derives the expected implementation class name from each tag.
 * It then collects every public view field of that binding and requires the views to be distinct
 * and to sit under the binding root. The second test pins the null, exception and zero results
 * that the mapper gives for bad input.
 */
package com.welveno.wifi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ddx.wifijsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The themed wrapper lets layouts that resolve theme attributes inflate under Robolectric, and
     * every binding in the first test comes from this one inflater.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyMappedLayoutBindsItsViews() {
        val layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // Pins the size of the table, so adding a layout to data binding or dropping one fails
        // here first.
        assertEquals(93, layouts.size)
        for ((tag, layoutId) in layouts) {
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
            // Example: the tag "layout/item_message_0" gives the name "item_message" and the
            // expected class "ItemMessageBindingImpl".
            val impl = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(impl, binding.javaClass.simpleName)
            // The public view fields are read from the superclass of the Impl class rather than
            // from the Impl class itself.
            val views = binding.javaClass.superclass.declaredFields.filter {
                Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type)
            }.map { it.get(binding) as View }
            // Equal sizes mean no two fields hold the same view instance; the layout name labels
            // any failure.
            assertEquals(name, views.size, views.toSet().size)
            for (view in views) {
                var v: View? = view
                // Climbs parents until it reaches the root; a view outside that tree runs out of
                // ViewGroup parents, ends as null and fails the next assertion.
                while (v != null && v !== binding.root) v = v.parent as? ViewGroup
                assertSame(name, binding.root, v)
            }
        }
    }

    @Test
    fun mapperRejectsUnknownLayoutsAndBadTags() {
        val mapper = DataBinderMapperImpl()
        val view = View(RuntimeEnvironment.getApplication())
        // title_bar_common is not mapped, so getDataBinder gives null and getLayoutId further down
        // gives 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.title_bar_common))
        val noTag = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.item_message) }
        assertEquals("view must have a tag", noTag.message)
        view.tag = "layout/item_my_net_tool_0"
        // A tag naming a different layout than the id asked for is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.item_message) }
        assertEquals(R.layout.item_message, mapper.getLayoutId("layout/item_message_0"))
        // A layout whose id is in the com.welveno.base R class resolves through the same mapper.
        assertEquals(com.welveno.base.R.layout.fragment_speed_test, mapper.getLayoutId("layout/fragment_speed_test_0"))
        assertEquals(0, mapper.getLayoutId("layout/title_bar_common_0"))
    }
}
