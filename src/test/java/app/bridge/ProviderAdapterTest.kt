/*
 * Tests ProviderAdapter, which plays one role per constructor, shown by its type code and
 * delegate, and forwards calls to what it wraps. ProviderAdapterTest covers roles that run on the
 * plain JVM. ProviderAdapterAndroidTest runs under Robolectric for roles that need assets, logs,
 * WebView or activities.
 */
package app.bridge

import android.content.ClipDescription
import android.net.Uri
import android.webkit.WebView
import binaryclass.BinaryClass
import com.fyber.inneractive.sdk.ignite.events.wrappers.IgniteEventDispatcherWrapper
import com.tp.adx.sdk.ui.InnerActivity
import descriptorimpl.GetterDescriptor
import descriptorimpl.PropertyDescriptor
import fetch.AssetFetcher
import ignite.IgniteEvent
import innerad.ActivityRef
import innerad.ClickListenerHolder
import inputcontent.PlatformContentInfo
import java.io.ByteArrayInputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Lambda
import loader.AssetLoader
import loader.LoaderRegistry
import loaderwrap.WrappedLoader
import lookup.LookupKey
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import reflectimpl.FunctionImpl
import reflectimpl.MutablePropertyRef0
import reflectimpl.MutablePropertyRef1
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef1
import resource.SnapshotEntry
import resource.SnapshotSource
import streamread.EndOfStreamException
import support.SnapshotOptions

/**
 * Registry with no members overridden, passed wherever createLoader requires one.
 */
private val registry = object : LoaderRegistry {}

// LambdaKey casts to kotlin.jvm.internal.Lambda, which Kotlin 2 lambdas are not.
private class Fn : Lambda<Int>(0), kotlin.jvm.functions.Function0<Int> {
    override fun invoke() = 1
}

class ProviderAdapterTest {
    @Test fun lockAdapter() {
        val l = ReentrantLock()
        val p = ProviderAdapter(l)
        // The lock role has type 0 and passes lock and unlock straight to the ReentrantLock.
        assertEquals(0, p.type)
        p.lock()
        assertTrue(l.isHeldByCurrentThread)
        p.unlock()
        assertFalse(l.isLocked)
    }

    @Test fun kotlinClassResultOnlyForKotlinClasses() {
        val p = ProviderAdapter(BinaryClass.create(ProviderAdapter::class.java)!!)
        assertEquals(3, p.type)
        assertTrue(p.delegate is BinaryClass)
        // create yields null for a Java class such as java.lang.String.
        assertNull(BinaryClass.create(java.lang.String::class.java))
    }

    @Test fun callableFactoryArities() {
        val c = ProviderAdapter(String::class)
        assertEquals(9, c.type)
        // The mutable flag picks a mutable reference, and the number of non-null leading arguments
        // picks the arity. For example, ("r", null) gives a one-argument reference and (1, 2) a
        // two-argument one.
        assertTrue(c.createPropertyAccessor(PropertyDescriptor("r", null, false), Unit) is PropertyRef1)
        assertTrue(c.createPropertyAccessor(PropertyDescriptor(null, null, true), Unit) is MutablePropertyRef0)
        assertTrue(c.createPropertyAccessor(PropertyDescriptor(null, "e", true), Unit) is MutablePropertyRef1)
        assertTrue(c.createPropertyAccessor(PropertyDescriptor(1, 2, true), Unit) is MutablePropertyRef2)
        assertTrue(c.decodeFirst(GetterDescriptor(), Unit) is FunctionImpl)
        // decodeFirst accepts Unit as its second argument and throws ClassCastException for a
        // String.
        assertThrows(ClassCastException::class.java) { c.decodeFirst(GetterDescriptor(), "x") }
    }

    @Test fun wrappingLoaderNeedsSharedUtil() {
        // With 10, createLoader returns a WrappedLoader whose util has kind 14; with 5 it throws
        // NullPointerException.
        assertEquals(14, (ProviderAdapter(10).createLoader(registry) as WrappedLoader).util.kind)
        assertThrows(NullPointerException::class.java) { ProviderAdapter(5).createLoader(registry) }
    }

    @Test fun snapshot() {
        val src = object : SnapshotSource {}
        val opts = SnapshotOptions()
        val e = ProviderAdapter(Pair(src, opts), 6).createSnapshot() as SnapshotEntry
        assertSame(src, e.source)
        // createSnapshot keeps both halves of the pair by identity.
        assertSame(opts, e.options)
    }

    @Test fun bigEndianReader() {
        val r = ProviderAdapter(ByteArrayInputStream(byteArrayOf(0x12, 0x34, -1, 1, 2, 3, 4)), 5)
        // Bytes are read big-endian: 0x12 then 0x34 give 0x1234, which is 4660.
        assertEquals(4660, r.readUnsignedShort())
        // readByte returns the byte unsigned, so -1 comes back as 255.
        assertEquals(255.toShort(), r.readByte())
        // skip is capped at the four bytes left and a negative count skips nothing; reading past
        // the end then throws.
        assertEquals(4L, r.skip(10))
        assertEquals(0L, r.skip(-1))
        assertThrows(EndOfStreamException::class.java) { r.readByte() }
    }

    @Test fun lambdaKeyEqualityComesFromKey() {
        val k = LookupKey()
        // Two different function objects with the same key compare equal and hash like the key, so
        // only the key counts.
        assertEquals(LambdaKey(k, Fn()), LambdaKey(k, Fn()))
        assertEquals(k.hashCode(), LambdaKey(k, Fn()).hashCode())
        assertNotEquals(LambdaKey(LookupKey(), Fn()), LambdaKey(LookupKey(), Fn()))
    }
}

@RunWith(RobolectricTestRunner::class)
class ProviderAdapterAndroidTest {
    /**
     * Returns the messages logged under any of the given tags, oldest first.
     */
    private fun logs(vararg tags: String) = ShadowLog.getLogs().filter { it.tag in tags }.map { it.msg }

    @Test fun contentInfoOnPlatform() {
        val p = ProviderAdapter(Uri.parse("content://a/1"), ClipDescription("l", arrayOf("image/png")), null)
        // A URI, a clip description and null extras give the content-info role, type 2, which
        // wraps a platform content info.
        assertEquals(2, p.type)
        assertEquals("content://a/1", (p.delegate as PlatformContentInfo).info.contentUri.toString())
    }

    @Test fun assetLoader() {
        val assets = RuntimeEnvironment.getApplication().assets
        val p = ProviderAdapter(assets, 8)
        val l = p.createLoader(registry) as AssetLoader
        assertSame(assets, l.assetManager)
        // The loader keeps the asset manager and the adapter itself as its source; openAsset
        // returns a fetcher for the path with kind 1.
        assertSame(p, l.source)
        val f = p.openAsset(assets, "a.txt") as AssetFetcher
        assertEquals("a.txt", f.path)
        assertEquals(1, f.kind)
    }

    @Test fun dispatcherDropsEventsUntilDelegated() {
        val shared = ProviderAdapter.SHARED
        ShadowLog.clear()
        ProviderAdapter.dispatchEvent(null, "x")
        // With no delegate, dispatching only logs one line.
        assertEquals(listOf("IgniteEventDispatcher : dispatching event"), logs("SharedUtil", "IAlog"))
        shared.delegate = IgniteEventDispatcherWrapper()
        try {
            ProviderAdapter.dispatchException(null, IllegalStateException("boom"))
            assertTrue(logs("IAlog").contains(
                "IgniteEventDispatcherWrapper : One DT Error: null is missing in IAReportError map"))
            ProviderAdapter.dispatchException(IgniteEvent.LOAD_FAILED, IllegalStateException("boom"))
            val report = logs("IAlog").last()
            // With a known event, the report names the event and carries the exception message as
            // JSON.
            assertTrue(report, report.contains("IGNITE_LOAD_FAILED") && report.contains("\"message\":\"boom\""))
        } finally {
            // SHARED is static, so its delegate is reset here to keep later tests from seeing the
            // wrapper.
            shared.delegate = null
        }
    }

    @Test fun webViewFactoryAdapter() {
        val features = arrayOf("VISUAL_STATE_CALLBACK")
        val h = InvocationHandler { _, m, _ -> m.name == "isAudioMuted" }
        // The factory proxy answers getSupportedFeatures with the array and every other method
        // with h, which returns true only for isAudioMuted. createWebView therefore hands back an
        // adapter driven by h.
        val f = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewProviderFactoryBoundaryInterface::class.java)) { _, m, _ ->
            if (m.name == "getSupportedFeatures") features else h
        } as WebViewProviderFactoryBoundaryInterface
        val p = ProviderAdapter(f, 4)
        assertArrayEquals(features, p.getSupportedFeatures())
        assertTrue(p.createWebView(WebView(RuntimeEnvironment.getApplication())).isAudioMuted())
        assertNotNull(p.getWebkitToCompatConverter())
    }

    @Test fun adPageActionBridge() {
        val act = Robolectric.buildActivity(InnerActivity::class.java).create().get()
        act.Y = "y"; act.Z = "z"; act.P = "p"
        val p = ProviderAdapter(ClickListenerHolder(ActivityRef(act)), 11)
        ShadowLog.clear()
        // A null action logs the unclickable line without finishing the activity; "button" logs
        // and finishes it. Each line carries the three values set above plus the action.
        p.onAction(null)
        assertFalse(act.isFinishing)
        p.onAction("button")
        assertTrue(act.isFinishing)
        assertEquals(listOf("unclickable: y z p null", "unclickable: y z p button"), logs("ClickEventSender"))
    }
}
