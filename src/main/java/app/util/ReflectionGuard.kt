/*
 * Reflection helpers: a return-type comparison, a main-looper Handler created once, and a wrapper
 * that logs failures and returns false for them.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.lang.reflect.Method
import kotlin.reflect.KClass
import support.HandlerProvider

internal object ReflectionGuard {
    fun Method.hasReturnType(clazz: KClass<*>): Boolean =
        returnType == clazz.java

    @Volatile private var mainHandler: Handler? = null

    fun getMainHandler(): Handler? {
        // Double-checked locking: the volatile read avoids the lock once the handler exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (mainHandler != null) return mainHandler
        synchronized(ReflectionGuard::class.java) {
            if (mainHandler == null) {
                mainHandler = HandlerProvider.create(Looper.getMainLooper())
            }
        }
        return mainHandler
    }

    inline fun runGuarded(tag: String?, block: () -> Boolean): Boolean {
        return try {
            val r = block()
            // The tag is logged only when the block returns false; a block that throws is logged
            // with a prefix for the kind of exception.
            if (!r && tag != null) Log.e("ReflectionGuard", tag)
            r
        } catch (e: ClassNotFoundException) {
            Log.e("ReflectionGuard", "ClassNotFound: ${tag ?: ""}")
            false
        } catch (e: NoSuchMethodException) {
            Log.e("ReflectionGuard", "NoSuchMethod: ${tag ?: ""}")
            false
        }
    }
}
