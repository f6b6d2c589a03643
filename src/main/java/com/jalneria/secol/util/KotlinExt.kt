package com.jalneria.secol.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.reflect.KMutableProperty1

/**
 * Reads one property from every element, in order. An empty list gives an empty list.
 */
fun <T, Y> List<T>.listOfField(property: KMutableProperty1<T, Y>): List<Y> {
    val list = mutableListOf<Y>()
    this.forEach() {
        list.add(property.get(it))
    }
    return list
}

fun <T, Y> Collection<T>.listOfField(property: KMutableProperty1<T, Y>): List<Y> {
    val list = mutableListOf<Y>()
    this.forEach() {
        list.add(property.get(it))
    }
    return list
}

/**
 * Finds the view on first access and caches it until the fragment's view is recreated. Reading it
 * before the fragment's view exists fails the cast, because the lookup returns null.
 */
fun <V : View> Fragment.bindView(id: Int): Lazy<V> {
    return object : Lazy<V> {
        private var root: View? = null
        private var cached: V? = null
        override val value: V
            get() {
                val current = view
                if (cached == null || root !== current) {
                    cached = viewFinder(this@bindView, id) as V
                    root = current
                }
                return cached as V
            }
        override fun isInitialized(): Boolean = cached != null && root === view
    }
}

// Looks up a view inside the fragment's root view, null while the view is not created
private val Fragment.viewFinder: Fragment.(Int) -> View?
    get() = { view?.findViewById(it) }

/**
 * Resolved on first access, so it must not be read before the activity's content view is set.
 */
fun <V : View> Activity.bindView(id: Int): Lazy<V> {
    return lazy { viewFinder(this, id) as V }
}

private val Activity.viewFinder: Activity.(Int) -> View?
    get() = { findViewById(it) }
