/*
 * Each test here builds AdController in one of its roles and checks what that role does. The
 * constructor used decides the role and what the untyped slots first, second, third and fourth
 * hold, and the tests read those slots by casting them to the expected types. Robolectric supplies
 * the application, its main looper and shadows, so service binding, receiver registration and
 * SQLite run without a device. The proxy helper stands in for callback interfaces and records the
 * calls made on them.
 */
package app.ads

import actionmode.ActionModeWrapper
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Binder
import android.os.Looper
import android.view.ActionMode
import androidx.core.internal.view.SupportMenu
import androidx.lifecycle.ViewModel
import androidx.work.impl.WorkDatabase_Impl
import com.bumptech.glide.signature.ObjectKey
import components.DeserializationComponents
import constants.ArrayValue
import collectors.ValueCollector
import dao.EntityAdapter
import dao.SharedStatement
import descriptors.Module
import deserialization.ClassProto
import deserialization.DeserializationContext
import deserialization.DeserializedClass
import elements.ElementValue
import engine.EngineResource
import engine.ReleaseListener
import engine.ResourceReference
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import names.ClassId
import names.FqName
import names.Name
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import proto.EnumEntry
import resolve.NameResolver
import storage.DefaultStorageManager
import support.BinderConnection
import tables.IndexedTable
import viewmodel.ExtrasKey
import viewmodel.InitializerViewModelFactory
import viewmodel.MutableCreationExtras
import viewmodel.ViewModelInitializer
import visitors.ArgumentVisitor
import watchdog.PropertyChangeReceiver
import wrappers.MenuWrapper

/**
 * Empty ViewModel subclass that gives the factory test a concrete class for its initializers to
 * match.
 */
class RolesVm : ViewModel()

@RunWith(RobolectricTestRunner::class)
class AdControllerRolesTest {
    /**
     * Context for the roles that bind services or register receivers; shadowOf(app) then lists
     * those bindings, unbindings and registrations.
     */
    private val app = RuntimeEnvironment.getApplication()

    // Records calls on an interface; identity equals/hashCode so it can be a map key.
    private fun <T> proxy(type: Class<T>, body: (String, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { p, m, a ->
            when (m.name) { "hashCode" -> System.identityHashCode(p); "equals" -> p === a!![0]; else -> body(m.name, a) }
        })

    @Test
    fun getActivityFailsOnceTheActivityIsCollected() {
        val act = Activity()
        assertSame(act, AdController(0).apply { third = WeakReference(act) }.getActivity())
        val e = assertThrows(NullPointerException::class.java) {
            // A WeakReference to null behaves like one whose activity was already collected, and
            // getActivity reports that by throwing rather than returning null.
            AdController(0).apply { third = WeakReference<Activity>(null) }.getActivity()
        }
        assertEquals("activity in MaxAdManager is Recycled", e.message)
    }

    /**
     * Robolectric answers a bind for this action and package with the given binder. start() binds
     * and keeps the connection in second and, once connected, the binder in third.
     * unbindOaidService releases that connection and clears first and third, and a later start
     * leaves second as it was.
     */
    @Test
    fun oaidBindsKeepsTheBinderAndUnbinds() {
        val binder = Binder()
        val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("com.huawei.hwid", "Oaid"), binder)
        val c = AdController(1).apply { first = app }
        c.start()
        // The connection callback arrives through the main looper, so without idling third would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        val conn = c.second as BinderConnection
        assertSame(binder, c.third)
        AdController.unbindOaidService(c)
        assertEquals(listOf(conn), shadowOf(app).unboundServiceConnections)
        assertNull(c.first); assertNull(c.third)
        c.start() // no context left: only logs
        assertSame(conn, c.second)
    }

    @Test
    fun watchdogRegistersOnce() {
        val rcv = PropertyChangeReceiver()
        val w = AdController(7).apply { second = app; first = rcv }
        // The second start must not add another registration: the shadow holds exactly one entry
        // for rcv, and its filter carries the expected action.
        w.start(); w.start()
        assertTrue(rcv.registered)
        val mine = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver === rcv }
        assertEquals(1, mine.size)
        assertTrue(mine[0].intentFilter.hasAction("com.dt.ignite.service.action.PROPERTY_CHANGED"))
    }

    @Test
    fun visitorForwardsAndEndWrapsTheSingleElement() {
        val log = ArrayList<String>()
        // Each call is logged as its method name followed by its argument list, or by nothing when
        // there are no arguments, so visit(Name("x"), 1) becomes "visit[Name(value=x), 1]".
        val rec = proxy(ArgumentVisitor::class.java) { n, a -> log += n + (a?.toList() ?: ""); null }
        val ev = object : ElementValue() {}
        val coll = ValueCollector()
        val v = AdController(rec, coll, arrayListOf(ev))
        v.visit(Name("x"), 1); v.visitEnd()
        assertEquals(listOf("visit[Name(value=x), 1]", "visitEnd"), log)
        // visitEnd turns the one collected element into an ArrayValue and adds it to the
        // collector; with two elements it throws IllegalArgumentException instead.
        assertSame(ev, (coll.values.single() as ArrayValue).value)
        assertThrows(IllegalArgumentException::class.java) { AdController(rec, ValueCollector(), arrayListOf(ev, ev)).visitEnd() }
    }

    @Test
    fun cacheHandsBackOnlyCacheableResources() {
        val seen = ArrayList<Any?>()
        val c = AdController()
        c.fourth = ReleaseListener { k, r -> seen.addAll(listOf(k, r.resource)) }
        val key = ObjectKey("a")
        // In the no-argument role, second is the map from key to ResourceReference and fourth is
        // the listener that is told when a resource is handed back.
        val map = c.second as HashMap<*, *>
        // Held strongly to the end, so the cache's queue thread never sees them collected.
        val res = listOf(true, false, true, true).mapIndexed { i, m -> EngineResource("r$i", m, false, key, null) }
        c.cacheEntry(key, res[0])
        // Calling onEntryCollected directly plays the queue thread that finds the reference
        // cleared. The entry leaves the map, and because res[0] was created with true, the
        // listener receives its key and resource.
        c.onEntryCollected(map[key] as ResourceReference)
        assertEquals(listOf(key, "r0"), seen); assertTrue(map.isEmpty())

        c.cacheEntry(key, res[1])
        c.onEntryCollected(map[key] as ResourceReference)
        // res[1] was created with false, so its entry is dropped without reaching the listener and
        // seen keeps its two items.
        assertEquals(2, seen.size); assertTrue(map.isEmpty())

        c.cacheEntry(key, res[2])
        val old = map[key] as ResourceReference
        c.cacheEntry(key, res[3])
        // Caching again under the same key empties the replaced reference: both its resource field
        // and its referent become null.
        assertNull(old.resource); assertNull(old.get())
        assertEquals(4, res.size)
    }

    @Test
    fun actionModeWrappersAreReused() {
        val got = ArrayList<Any?>()
        val cb = proxy(ActionMode.Callback::class.java) { _, a -> got.addAll(a!!); true }
        val menu = proxy(SupportMenu::class.java) { _, _ -> null }
        val mode = ActionModeWrapper(app, null) // any framework ActionMode
        val w = AdController(app, cb)
        assertTrue(w.onCreateActionMode2(mode, menu)); assertTrue(w.onCreateActionMode2(mode, menu))
        assertSame(mode, (got[0] as ActionModeWrapper).wrappedMode)
        assertTrue(got[1] is MenuWrapper)
        // Both calls pass the very same wrapper pair, so the mode and the menu are each wrapped
        // once and then reused; third holds the single cached mode wrapper.
        assertEquals(listOf(got[0], got[1], got[0], got[1]), got)
        assertEquals(1, (w.third as ArrayList<*>).size)
    }

    @Test
    fun resolveClassIsMemoizedPerKey() {
        val r = AdController(DefaultStorageManager(), Module())
        val a = r.resolveClass(ClassId(FqName("a"), FqName("B")), listOf(0))!!
        assertEquals(ClassId(FqName("a"), FqName("B")), a.classId)
        // The module given to the constructor comes back as second and as the module of the
        // resolved class.
        assertSame(r.second, a.module)
        // A repeated ClassId returns the stored instance, while a new ClassId creates a different
        // class.
        assertSame(a, r.resolveClass(ClassId(FqName("a"), FqName("B")), listOf(0)))
        assertNotSame(a, r.resolveClass(ClassId(FqName("a"), FqName("C")), listOf(0)))
    }

    @Test
    fun daoFillsItsSlots() {
        val db = WorkDatabase_Impl(SQLiteDatabase.create(null))
        val d = AdController(db)
        // The database role has kind 3. It keeps the database in first, an EntityAdapter over the
        // same database in second, and SharedStatements of kinds 1 and 2 in third and fourth.
        assertEquals(3, d.kind); assertSame(db, d.first)
        assertSame(db, (d.second as EntityAdapter).database)
        assertEquals(listOf(1, 2), listOf(d.third, d.fourth).map { (it as SharedStatement).kind })
    }

    @Test
    fun actorConsumesInOrderAndClosesWithItsJob() {
        val job = Job()
        var done: Throwable? = null
        val got = ArrayList<Any?>()
        val left = ArrayList<Any?>()
        // The arguments are, in order, the scope, a completion handler, a handler for each message
        // left undelivered, and the consumer. The unconfined dispatcher runs the consumer inside
        // collect, so its results show right after each call.
        val a = AdController(CoroutineScope(job + Dispatchers.Unconfined), { done = it }, { m, _ -> left += m },
            { got += it; if (it == "c") awaitCancellation() })
        a.collect("a"); a.collect("b")
        // fourth counts messages not yet consumed; it is back at 0 once "a" and "b" are handled.
        assertEquals(listOf("a", "b"), got); assertEquals(0, (a.fourth as AtomicInteger).get())
        a.collect("c"); a.collect("d")
        // "d" waits while "c" runs: no second consume loop starts
        assertEquals(listOf("a", "b", "c"), got)
        job.cancel()
        assertTrue(done is CancellationException)
        // Cancelling the job closes the actor. The completion handler gets the
        // CancellationException, the queued "d" goes to the undelivered handler, and later sends
        // rethrow that same exception.
        assertEquals(listOf("d"), left)
        assertSame(done, assertThrows(CancellationException::class.java) { a.collect("e") })
    }

    @Test
    fun enumEntriesKeepTheLaterDuplicateAndStayLazy() {
        val red2 = EnumEntry(0)
        // Through the name resolver, entries 0 and 2 both resolve to RED and entry 1 resolves to
        // GREEN.
        val cls = DeserializedClass(ClassProto(listOf(EnumEntry(0), EnumEntry(1), red2)),
            DeserializationContext(NameResolver(listOf("RED", "GREEN")), DeserializationComponents(DefaultStorageManager())))
        val e = AdController(cls)
        val map = e.first as Map<*, *>
        assertEquals(listOf(Name("RED"), Name("GREEN")), map.keys.toList())
        // The later RED entry replaces the earlier one, while RED keeps its first position in key
        // order.
        assertSame(red2, map[Name("RED")])
        // Building the role does not compute the lazy values in second and third.
        assertFalse((e.second as Lazy<*>).isInitialized()); assertFalse((e.third as Lazy<*>).isInitialized())
    }

    @Test
    fun indexedTableGetsTwoFreshFlagArrays() {
        val f = BooleanArray(1)
        val t = AdController(IndexedTable(3), f)
        assertSame(f, t.second)
        // third and fourth are new, all-false arrays sized from IndexedTable(3) and distinct from
        // each other; the passed flag array is kept as it is in second.
        assertArrayEquals(BooleanArray(3), t.third as BooleanArray)
        assertArrayEquals(BooleanArray(3), t.fourth as BooleanArray)
        assertNotSame(t.third, t.fourth)
    }

    @Test
    fun factoryUsesTheLastInitializerAndExtrasCopy() {
        val first = RolesVm(); val last = RolesVm()
        val f = InitializerViewModelFactory(ViewModelInitializer(RolesVm::class.java) { first }, ViewModelInitializer(RolesVm::class.java) { last })
        // With two initializers for the same class the later one wins, so create returns last.
        assertSame(last, f.create(RolesVm::class.java, MutableCreationExtras(0)))
        val e = assertThrows(IllegalArgumentException::class.java) { f.create(String::class.java, MutableCreationExtras(0)) }
        assertEquals("No initializer set for given class java.lang.String", e.message)

        val k = object : ExtrasKey<String> {}
        val x = MutableCreationExtras(0)
        x[k] = "x"
        // The copy constructor carries over x's entries; a fresh instance has no value for the
        // key.
        assertEquals("x", x[k]); assertEquals("x", MutableCreationExtras(x)[k]); assertNull(MutableCreationExtras(0)[k])
    }
}
