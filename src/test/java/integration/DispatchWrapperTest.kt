/*
 * Tests DispatchWrapper, whose constructors each wrap a different object, mostly with a trailing
 * int selector, and forward a callback or builder method to it. Each test builds one role and
 * checks the effect on the wrapped object, on Android shadows or in the logs. Robolectric supplies
 * the context, main looper, system services and in-memory SQLite. The calls list is shared between
 * the Child loaders and compositeLoader, which reads what the children recorded.
 */
package integration

import android.app.Activity
import android.content.*
import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.media.AudioAttributes
import android.net.Uri
import android.os.*
import android.util.Log
import android.view.*
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.*
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.*
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase
import audio.*
import binaryclass.BinaryClass
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.tp.adx.sdk.InnerSplashMgr
import compat.*
import descriptors.*
import java.io.IOException
import java.util.*
import java.util.concurrent.TimeUnit
import menu.*
import model.*
import names.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import records.*
import resolve.*
import session.*
import source.*
import splash.*
import text.*
import tracking.*
import types.*
import vast.*
import versions.*
import video.*
import widget.*
import wrappers.ObjectWrapper

@RunWith(RobolectricTestRunner::class)
class DispatchWrapperTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Sentinel the loaders use to mean no position.
     */
    private val min = Long.MIN_VALUE
    /**
     * Positions recorded by Child.continueLoading, in call order; JUnit makes a new instance per
     * test, so the list starts empty.
     */
    private val calls = mutableListOf<Long>()

    @Test
    fun holdersAndConstants() {
        val tv = TextView(ctx)
        val w = DispatchWrapper(tv)
        // A TextView gives kind 2 with a helper around the view; no arguments give kind 6 with an
        // empty HashSet.
        assertEquals(2 to tv, w.kind to (w.target as TextViewHelper).view)
        assertEquals(6 to HashSet<Any?>(), DispatchWrapper().let { it.kind to it.target })
        val f = Fragment()
        // With selector 9, toString ends with the fragment; with 1, it does not mention it.
        assertTrue(DispatchWrapper(f, 9).toString().endsWith("{fragment=$f}"))
        assertTrue("fragment" !in DispatchWrapper(f, 1).toString())
        assertEquals(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), w.getWidevineUuid())
        SessionRecord().let { assertSame(it, DispatchWrapper(it, 1).getSessionRecord()) }
    }

    @Test
    fun findsOnlyKotlinClasses() {
        val asked = mutableListOf<String>()
        val w = DispatchWrapper(object : ClassLoader(javaClass.classLoader) {
            override fun loadClass(n: String, r: Boolean): Class<*> { asked += n; return super.loadClass(n, r) }
        })
        // ClassId becomes a binary name for the loader: nested parts are joined with $, and an
        // empty package leaves the bare name, as the recorded list shows.
        fun find(p: String, r: String) = w.findKotlinClass(ClassId(FqName(p), FqName(r)), MetadataVersion())
        val found = find("kotlin.collections", "ArrayDeque")!!
        assertEquals(3, found.type)
        assertTrue(found.delegate is BinaryClass)
        // A Java class loads but yields null, and a class that fails to load yields null too.
        assertNull(find("java.util", "Map.Entry"))
        assertNull(find("", "L"))
        assertEquals(listOf("kotlin.collections.ArrayDeque", "java.util.Map\$Entry", "L"), asked)
    }

    @Test
    fun buildsAudioAttributes() {
        // The spec's arguments are not in attribute order: its first value, 2, becomes the content
        // type.
        val a = DispatchWrapper(AudioAttributesSpec(2, 0, 1, 1, 0)).target as AudioAttributes
        assertEquals(listOf(1, 2, 1, 0), listOf(a.usage, a.contentType, a.allowedCapturePolicy, a.spatializationBehavior))
    }

    @Test
    fun buildsContentInfo() {
        val w = DispatchWrapper(ClipData.newPlainText("l", "hi"), ContentInfo.SOURCE_CLIPBOARD)
        w.setFlagsValue(1)
        // onUriReceived sets the link URI, and build wraps a platform ContentInfo holding the
        // clip, source, flags and extras.
        w.onUriReceived(Uri.parse("https://example.com"))
        w.setExtras(Bundle().apply { putString("k", "v") })
        val info = w.build().compat.obj as ContentInfo
        assertEquals(listOf(1, 1, "https://example.com", "v", "hi"),
            listOf(info.source, info.flags, "${info.linkUri}", info.extras!!.getString("k"), "${info.clip.getItemAt(0).text}"))
    }

    @Test
    fun windowRoles() {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val win = act.window
        // A window plus its decor view builds a controller role that holds the window's own insets
        // controller.
        val c = DispatchWrapper(win, win.decorView).target as WindowControlImpl
        assertSame(win.insetsController, c.controller)
        assertSame(win, c.window)
        var id = -1
        // applyDisplay reports the default display, id 0, to the listener before returning.
        DispatchWrapper(ctx.getSystemService(WindowManager::class.java), 1).applyDisplay(object : DisplayChangeListener {
            override fun onDefaultDisplayChanged(display: Display?) { id = display!!.displayId }
        })
        assertEquals(0, id)
        val et = EditText(act)
        act.setContentView(et)
        et.requestFocus()
        val imm = act.getSystemService(InputMethodManager::class.java)!!
        imm.showSoftInput(et, 0)
        // Without a view, hiding the keyboard leaves it shown; the EditText role does hide it.
        DispatchWrapper(1).hideSoftInput()
        assertTrue(shadowOf(imm).isSoftInputVisible)
        DispatchWrapper(et, 1).hideSoftInput()
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun oaidAndSplashClick() {
        val oaid = ObjectWrapper(null)
        val w = DispatchWrapper(oaid, 4)
        // The OAID role stores the id and the limit flag on the wrapper and logs both; an error
        // message is only logged.
        w.onOaidReceived("abc", true)
        w.onErrorMessage("boom")
        assertEquals("abc" to true, oaid.oaid to oaid.oaidTrackLimited)
        assertEquals(listOf("oaid = abc isOaidTrackLimited = true", "oaid errMsg = boom"),
            ShadowLog.getLogsForTag("tradplus").map { it.msg })
        val calls = mutableListOf<String>()
        val mgr = InnerSplashMgr()
        mgr.vastVideoConfig = VastVideoConfig("https://m", null)
        mgr.splashView = SplashView().apply { listener = InnerSplashMgr.SplashListener(mgr) }
        mgr.eventSender = object : EventSender() {
            override fun sendClickAdStart() { calls += "start" }
            override fun sendCloseAd(x: Float, y: Float) { calls += "close $x $y" }
            override fun sendClickAdEnd(code: Int) { calls += "end $code ${mgr.vastVideoConfig.clicked}" }
        }
        mgr.adListener = object : SplashAdListener {
            override fun onAdClicked() { calls += "clicked" }
            override fun onAdClosed() { calls += "closed ${mgr.vastVideoConfig.clicked}" }
        }
        // On the splash role this call runs the click sequence. The recorded order shows the ad is
        // marked clicked after the close events and before the click end is sent with code 1.
        DispatchWrapper(mgr.splashView, 1).onErrorMessage(null)
        assertEquals(listOf("start", "clicked", "close 0.0 0.0", "closed false", "end 1 true"), calls)
    }

    /**
     * Fake loader that records its next position on each continueLoading and advances it by 1000,
     * dropping to the sentinel once it reaches 3000. isLoading stays true until then.
     */
    private inner class Child(val buf: Long, var next: Long) : BufferedLoader {
        override fun continueLoading(p: Long): Boolean {
            calls += next
            next = if (next >= 3000) Long.MIN_VALUE else next + 1000
            return true
        }
        override fun reevaluateBuffer(p: Long) {}
        override fun getBufferedPositionUs() = buf
        override fun getNextLoadPositionUs() = next
        override fun isLoading() = next != Long.MIN_VALUE
    }

    @Test
    fun compositeLoader() {
        fun loaders(vararg c: Child) = DispatchWrapper(arrayOf<BufferedLoader>(*c), 1)
        val w = loaders(Child(5000, 1000), Child(min, min), Child(3000, 2000))
        // Children reporting the sentinel are ignored and the rest give the minimum: buffered is
        // min(5000, 3000) = 3000 and next load is min(1000, 2000) = 1000.
        assertEquals(listOf(3000L, 1000L), listOf(w.getBufferedPositionUs(), w.getNextLoadPositionUs()))
        assertTrue(w.isLoading())
        val loading = loaders(Child(0, 1000), Child(0, 2000))
        // Each round runs the children whose next position equals the current minimum. At 1000
        // only the first child runs, at 2000 both run, and at 3000 both run again. Both then
        // report the sentinel and the loop stops, which gives the recorded list.
        assertTrue(loading.continueLoading(1500))
        assertEquals(listOf(1000L, 2000L, 2000L, 3000L, 3000L), calls)
        assertEquals(min, loading.getNextLoadPositionUs())
        val empty = loaders()
        assertEquals(min, empty.getBufferedPositionUs())
        assertFalse(empty.isLoading())
    }

    @Test
    fun equalInsetsAppliedOnce() {
        val layout = CoordinatorLayout(ctx)
        layout.addView(View(ctx).apply { fitsSystemWindows = true })
        val w = DispatchWrapper(layout, 1)
        fun insets(top: Int) = InsetsData(WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, top, 0, 0)).build())
        val first = insets(24)
        // The first insets are returned unchanged and stored; a top inset of 24 turns on the
        // status bar background and drawing.
        assertSame(first, w.onApplyWindowInsets(layout, first))
        assertSame(first, layout.lastInsets)
        assertEquals(listOf(true, false), listOf(layout.drawStatusBarBackground, layout.willNotDraw()))
        // An equal insets object with the same top is ignored, so the stored reference stays the
        // first one.
        w.onApplyWindowInsets(layout, insets(24))
        assertSame(first, layout.lastInsets)
        w.onApplyWindowInsets(layout, insets(0))
        assertEquals(listOf(false, true), listOf(layout.drawStatusBarBackground, layout.willNotDraw()))
    }

    @Test
    fun menuCallbacks() {
        val root = MenuModel()
        val sub = SubMenuModel(root)
        val presenter = ActionPresenter().apply { menu = root }
        val w = DispatchWrapper(presenter, 1)
        // Without a callback, the presenter refuses to open a submenu.
        assertFalse(w.canOpenSubMenu(sub))
        val seen = mutableListOf<String>()
        presenter.callback = object : PresenterCallback {
            override fun onMenuVisibilityChanged(menu: MenuModel, z: Boolean) { seen += "${menu === sub} $z ${root.closed}" }
            override fun canOpenSubMenu(menu: MenuModel) = true
        }
        assertTrue(w.canOpenSubMenu(sub))
        // The root menu is refused even though the callback answers true.
        assertFalse(w.canOpenSubMenu(root))
        w.onMenuVisibilityChanged(sub, true)
        // The callback receives the submenu itself, and the root is already closed when it runs.
        assertEquals(listOf("true true true"), seen)
        val shown = mutableListOf<MenuModel>()
        val toolbar = Toolbar()
        toolbar.menuView.presenter = ActionMenuPresenter()
        toolbar.menuHostHelper.providers.add(FragmentMenuProvider(object : FragmentMenuHost {
            override fun onPrepareMenu(menu: MenuModel) { shown += menu }
        }))
        val t = DispatchWrapper(toolbar, 1)
        t.onMenuChanged(root)
        toolbar.menuView.presenter!!.overflowShowing = true
        // Providers are asked to prepare the menu only while the overflow is not showing, so this
        // second change reaches none of them.
        t.onMenuChanged(sub)
        assertEquals(listOf(root), shown)
    }

    /**
     * One object acts as class descriptor, type constructor and type at once; a node built with
     * false has no declaration descriptor.
     */
    private class Node(val isClass: Boolean, vararg val supers: Node) : ClassDescriptorNode, TypeConstructorNode, TypeNode {
        override fun getTypeConstructor() = this
        override fun getOriginal() = this
        override fun getConstructor() = this
        override fun supertypes() = supers.toList()
        override fun getDeclarationDescriptor() = if (isClass) this else null
    }

    @Test
    fun supertypeNeighbours() {
        val a = Node(true)
        val x = Node(true, a, Node(false), Node(true))
        val w = DispatchWrapper(object : ClassResolver {
            override fun resolveClass(descriptor: ClassDescriptorNode) = if (descriptor === a) "javaA" else null
        }, 1)
        // Of x's three direct supertypes, the non-class node is skipped and the resolver returns
        // null for the third, so only a's result remains.
        assertEquals(listOf("javaA"), w.collectSupertypeDescriptors(x).toList())
    }

    @Test
    fun profileInstallResults() {
        var code = 0
        ctx.registerReceiver(object : ProfileInstallReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // Inside onReceive of an ordered broadcast, the wrapper sets the result code to
                // the value passed, and the final receiver then reads it.
                DispatchWrapper(this, 1).onInstallResult(7, IOException("io"))
            }
        }, IntentFilter("t"), Context.RECEIVER_NOT_EXPORTED)
        ctx.sendOrderedBroadcast(Intent("t"), null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { code = resultCode }
        }, null, 0, null, null)
        // The ordered broadcast is dispatched on the main looper, so idling delivers to both
        // receivers.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, code)
        // Outside onReceive it logs, then setResultCode throws.
        assertThrows(IllegalStateException::class.java) { DispatchWrapper(ProfileInstallReceiver(), 1).onInstallResult(1, null) }
        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        // Code 7 is logged at error level with its exception, and code 1 at debug level.
        assertEquals(listOf(Log.ERROR to "RESULT_IO_EXCEPTION", Log.DEBUG to "RESULT_INSTALL_SUCCESS"), logs.map { it.type to it.msg })
        assertTrue(logs[0].throwable is IOException)
    }

    @Test
    fun allocatesJobIds() {
        val sql = SQLiteDatabase.create(null)
        val db = WorkDatabase(sql)
        val key = "next_job_scheduler_id"
        fun alloc() = DispatchWrapper(db, 1).allocateJobId(1000) to db.preferenceDao().getLongValue(key)
        // A missing counter starts at 0: the call returns 0 and stores 1 for next time.
        assertEquals(0 to 1L, alloc())
        db.preferenceDao().insertPreference(PreferenceEntry(key, 41))
        assertEquals(41 to 42L, alloc())
        db.preferenceDao().insertPreference(PreferenceEntry(key, 2000))
        // A stored value past the 1000 limit restarts the counter at 0.
        assertEquals(0 to 1L, alloc())
        sql.close()
    }

    @Test
    fun reportsAudioSinkError() {
        val got = mutableListOf<Exception>()
        val e = RuntimeException("sink")
        fun report(h: Handler?) = DispatchWrapper(AudioCodecRenderer(AudioEventDispatcher(h) { got += it }), 1).reportAudioSinkError(e)
        report(Handler(Looper.getMainLooper()))
        report(null)
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").count { it.msg == "Audio sink error" && it.throwable === e })
        assertTrue(got.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // Only the dispatcher with a handler delivers the error, by posting to the main looper, so
        // the listener sees it once and only after idling.
        assertEquals(listOf(e), got)
    }

    @Test
    fun enumSetAndMetadataHolder() {
        val type = object : TypeToken<EnumSet<TimeUnit>>() {}.type
        // A parameterized EnumSet type builds an empty set of its element type; the raw class has
        // no element type and fails with JsonIOException.
        assertEquals(EnumSet.noneOf(TimeUnit::class.java), DispatchWrapper(type, 1).construct())
        val ex = assertThrows(JsonIOException::class.java) { DispatchWrapper(EnumSet::class.java, 1).construct() }
        assertEquals("Invalid EnumSet type: class java.util.EnumSet", ex.message)
        val list = listOf<Any?>("x")
        val holder = DispatchWrapper(object : MetadataSource { override fun entries() = list }, 1).createMetadataHolder()
        // The holder keeps the source's list by identity and sets up its state; an empty list
        // throws IllegalArgumentException.
        assertSame(list, holder.entries)
        assertNotNull(holder.state)
        assertThrows(IllegalArgumentException::class.java) {
            DispatchWrapper(object : MetadataSource { override fun entries() = emptyList<Any?>() }, 1).createMetadataHolder()
        }
    }
}
