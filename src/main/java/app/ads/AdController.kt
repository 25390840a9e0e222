/*
 * Serves many unrelated roles from one class: each constructor sets `kind` and fills the four
 * untyped slots `first`..`fourth` with the objects that role needs, and each method casts those
 * slots back to the types it expects. The roles include binding a service or registering a
 * property-change receiver through start(), a weak-reference resource cache fed by a background
 * task, wrapping action-mode callbacks, forwarding argument visits to a BinaryArgumentVisitor, a
 * channel-backed message collector, ad show and reload helpers, and memoized class-descriptor
 * lookup. A method is only usable on an instance whose constructor, or whose caller, filled the
 * slots it reads; otherwise its cast throws. getInstance() shares one lazily built kind-0
 * instance.
 */
package app.ads

import actionmode.ActionModeWrapper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import app.threads.PostedTask

import androidx.work.impl.WorkDatabase_Impl

import actor.ConsumeLoop
import actor.JobCompletionHandler
import actor.Message
import actor.MessageConsumer
import actor.UndeliveredHandler

import arrays.SmallArrayMap

import binary.BinaryArgumentVisitor

import callback.AdCallback
import callbacks.NameLookup

import channels.ChannelFactory
import channels.ClosedResult
import channels.FailedResult
import channels.MessageChannel

import collections.IterableExtensions
import collections.ListExtensions
import collections.MapExtensions

import collectors.ValueCollector

import compat.ReceiverCompat

import components.DeserializationComponents

import constants.ArrayValue
import constants.ClassLiteral

import dao.EntityAdapter
import dao.SharedStatement

import descriptors.ChannelClosedException
import descriptors.ClassDescriptor
import descriptors.ClassKey
import descriptors.DescriptorFactory
import descriptors.Module
import descriptors.SupportActionMode

import deserialization.DeserializedClass

import elements.ElementValue

import engine.EngineResource
import engine.ReleaseListener
import engine.ResourceKey
import engine.ResourceReference

import functions.IndexedFunction
import functions.OnCompleteCallback

import interstitial.InterstitialAdManager

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import logging.Logger

import menus.SupportItem

import names.ClassId
import names.Name

import proto.EnumEntry

import resolve.NameResolver

import storage.DefaultStorageManager
import storage.MemoizedFunction
import storage.StorageManager

import support.BinderConnection
import support.LogUtils

import tables.IndexedTable

import tasks.ProviderTask

import threads.ThreadFactoryImpl

import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor

import watchdog.PropertyChangeReceiver

import wrappers.MenuItemWrapper
import wrappers.MenuModel
import wrappers.MenuWrapper

/**
 * Implements ArgumentVisitor only for the kind-9 role; the visit methods cast `first` or `second`
 * to BinaryArgumentVisitor, so other kinds throw on them.
 */
class AdController : ArgumentVisitor {

    // Selects which of the behaviours below this instance serves; set by each constructor.
    @JvmField
    val kind: Int

    // General-purpose slots; their meaning depends on the constructor that filled them.
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var first: Any? = null
    @JvmField
    var fourth: Any? = null

    companion object {
        @JvmField
        var instance: AdController? = null

        /**
         * Builds the shared instance with kind 0, which leaves every slot null. start() on it
         * takes the non-1 branch and returns at once, because `second` holds no Context.
         */
        @JvmStatic
        fun getInstance(): AdController {
            // Both the null check and the assignment happen under the class lock, so two threads
            // calling at once cannot each create an instance.
            synchronized(AdController::class.java) {
                if (instance == null) {
                    instance = AdController(0)
                }
                return instance!!
            }
        }

        /**
         * Expects `first` to hold the Context and `second` the connection that start() created for
         * kind 1. With no context, or no connection yet, it only logs and changes nothing.
         */
        @JvmStatic
        fun unbindOaidService(adController: AdController) {
            Log.i("OaidAidlUtil", "unbindService")
            val context: Context? = adController.first as Context?
            if (context == null) {
                Log.e("OaidAidlUtil", "context is null")
            } else {
                val serviceConnection: BinderConnection? = adController.second as BinderConnection?
                if (serviceConnection != null) {
                    context.unbindService(serviceConnection)
                    // `second` is left holding the connection, but `first` becomes null. A later
                    // start() then logs "context is null" and does not bind again until a Context
                    // is assigned.
                    adController.third = null
                    adController.first = null
                    adController.fourth = null
                }
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    fun start() {
        when (kind) {
            // Kind 1 comes only from the Int constructor, which fills no slots, so the caller must
            // put a Context in `first` before calling start().
            1 -> {
                // Binds to the OAID service.
                Log.d("OaidAidlUtil", "bindService")
                if ((first as Context?) == null) {
                    Log.e("OaidAidlUtil", "context is null")
                } else {
                    // Kept in `second` so that unbindOaidService passes this same connection
                    // object to unbindService. Each call replaces the stored connection.
                    this.second = BinderConnection(this, 2)
                    val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                    intent.setPackage("com.huawei.hwid")
                    // Logs the boolean returned by bindService, which reports whether the bind
                    // request was accepted.
                    LogUtils.logResult(
                        "bindService result: ", "OaidAidlUtil",
                        (first as Context).bindService(
                            intent,
                            this.second as BinderConnection,
                            Context.BIND_AUTO_CREATE
                        )
                    )
                }
                return
            }
            else -> {
                // Registers the property change receiver once.
                Logger.log("%s : start", "OneDTPropertyWatchdog")
                // Every kind other than 1 ends up here: `second` must be a Context and `first` the
                // receiver, and a missing one makes start() a no-op.
                val context = second as Context?
                if (context != null) {
                    val broadcastReceiver = first as PropertyChangeReceiver?
                    if (broadcastReceiver != null && !broadcastReceiver.registered) {
                        val intentFilter = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED")
                        // On API 33 and above, where Android added flags for runtime-registered
                        // receivers, registration goes through ReceiverCompat; older versions call
                        // registerReceiver directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ReceiverCompat.registerReceiver(context, broadcastReceiver, intentFilter)
                        } else {
                            context.registerReceiver(broadcastReceiver, intentFilter)
                        }
                        (first as PropertyChangeReceiver).registered = true
                    }
                }
                return
            }
        }
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (this.first as BinaryArgumentVisitor).visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * Kind-8 cache: `second` is the key-to-reference map and `third` the queue each new reference
     * is registered with. Synchronized with onEntryCollected so that map updates do not
     * interleave.
     */
    @Synchronized
    fun cacheEntry(key: ResourceKey?, resource: EngineResource?) {
        val reference = ResourceReference(key, resource, this.third as ReferenceQueue<Any>?)
        val previous = (this.second as HashMap<Any?, Any?>).put(key, reference) as ResourceReference?
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Receives references pulled from the queue, presumably by the background task started in the
     * no-argument constructor. The map entry for the key is always removed, even when nothing is
     * handed on.
     */
    fun onEntryCollected(xref: ResourceReference) {
        // Only cacheable references that still hold a resource are handed back to the listener.
        val resource = synchronized(this) {
            (this.second as HashMap<Any?, Any?>).remove(xref.key)
            if (!xref.isCacheable) {
                return
            }
            xref.resource ?: return
        }

        // Runs after leaving the lock, so the listener call does not hold the cache lock. The
        // no-argument constructor never sets `fourth`, so a ReleaseListener must be assigned
        // before any entry is collected, or the cast on the next line throws.
        val engineResource = EngineResource(resource, true, false, xref.key, this.fourth as ReleaseListener?)
        (this.fourth as ReleaseListener).onResourceReleased(xref.key, engineResource)
    }

    /**
     * Finds holders by identity (===) with a linear scan over `third`, skipping null slots. On a
     * miss it appends a new wrapper, so the list only grows. For example, a first call with mode A
     * adds one holder, and a second call with A returns that same holder.
     */
    fun findOrCreateHolder(actionMode: SupportActionMode?): ActionModeWrapper {
        val holders = this.third as ArrayList<ActionModeWrapper?>
        var index = 0
        val length = holders.size
        while (index < length) {
            val holder = holders[index]
            if (holder != null && holder.wrappedMode === actionMode) {
                return holder
            }
            index++
        }
        val newHolder = ActionModeWrapper(this.second as Context?, actionMode)
        holders.add(newHolder)
        return newHolder
    }

    /**
     * Requires `third` to hold a WeakReference to the activity; once the activity has been
     * collected this throws instead of returning null.
     */
    fun getActivity(): Activity {
        val activity = (third as WeakReference<*>).get() as Activity?
        if (activity == null) {
            throw NullPointerException("activity in MaxAdManager is Recycled")
        }
        return activity
    }

    /**
     * Uses the memoized function built from DescriptorFactory(this, 0) in the kind-2 constructor,
     * keyed on class id plus the type-parameter list.
     */
    fun resolveClass(classId: ClassId, typeParametersCount: List<*>): ClassDescriptor? {
        val key = ClassKey(classId, typeParametersCount)
        return (this.fourth as MemoizedFunction<Any?, Any?>).invoke(key) as ClassDescriptor?
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteral) {
        (this.first as BinaryArgumentVisitor).visitClassLiteral(name, value)
    }

    /**
     * Acts only when a reward exists and is not yet ready. Pending messages on the holder's
     * handler are dropped first, so queued delayed work gives way to this immediate load.
     */
    fun retryRewardLoad() {
        val holder = first as RewardHolder?
        if (holder != null) {
            val reward = holder.reward
            if (reward != null && !reward.isReady) {
                holder.handler.removeCallbacksAndMessages(null)
                reward.loadAd()
            }
        }
    }

    /**
     * Kind-10 collector: the message is offered to the channel in `third`. A closed channel
     * rethrows its cause, or a ChannelClosedException if there is none, and a failed send raises
     * IllegalStateException.
     */
    fun collect(message: Message?) {
        val result = (this.third as MessageChannel).trySend(message)

        if (result is ClosedResult) {
            throw result.cause ?: ChannelClosedException("Channel was closed normally")
        }
        if (result is FailedResult) {
            throw IllegalStateException("Check failed.")
        }
        // Starts the consumer only for the first pending message.
        if ((this.fourth as AtomicInteger).getAndIncrement() == 0) {
            val consumeLoop = ConsumeLoop(this, null)
            (this.first as CoroutineScope).launch(block = consumeLoop)
        }
    }

    /**
     * The menu item gets a fresh wrapper on every click, unlike menus, which onCreateActionMode2
     * caches.
     */
    fun onActionItemClicked(action: SupportActionMode?, item: MenuItem?): Boolean {
        val holder = findOrCreateHolder(action)
        val wrapped = MenuItemWrapper(second as Context?, item as SupportItem?)
        return (first as ActionMode.Callback).onActionItemClicked(holder, wrapped)
    }

    override fun visitAnnotation(classId: ClassId, name: Name?): ArgumentVisitor? =
        (this.first as BinaryArgumentVisitor).visitAnnotation(classId, name)

    override fun visit(name: Name?, value: Any?) {
        (this.first as BinaryArgumentVisitor).visit(name, value)
    }

    override fun visitArray(name: Name?): ArrayArgumentVisitor? =
        (this.first as BinaryArgumentVisitor).visitArray(name)

    /**
     * Wrapped menus are cached in `fourth` keyed by the MenuModel, so the same menu always reaches
     * the callback as the same MenuWrapper.
     */
    fun onCreateActionMode2(actionMode: SupportActionMode?, menu: MenuModel?): Boolean {
        val holder = findOrCreateHolder(actionMode)
        val menus = fourth as SmallArrayMap<Any?, Any?>
        var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context?, menu)
            menus.put(menu, wrappedMenu)
        }
        return (first as ActionMode.Callback).onCreateActionMode(holder, wrappedMenu)
    }

    /**
     * `second` must be an InterstitialAdManager. The callback is stored only on the ready path;
     * when not ready, an existing ad is reloaded and the callback, which must then be non-null, is
     * told right away.
     */
    fun showInterstitial(callback: AdCallback?) {
        val interstitialAd = second as InterstitialAdManager
        val interstitial = interstitialAd.interstitial
        if (interstitial != null && interstitial.isReady) {
            Log.i("Interstitia", "show -> ready")
            interstitialAd.callback = callback
            interstitial.showAd(interstitialAd.activity, interstitialAd.adUnitId)
        } else {
            val pending = interstitialAd.interstitial
            // If no interstitial exists at all, nothing is reloaded; only the not-ready callback
            // fires.
            if (pending != null && !pending.isReady) {
                interstitialAd.handler.removeCallbacksAndMessages(null)
                pending.loadAd()
            }
            Log.i("Interstitia", "show -> not ready")
            callback!!.onInterstitialNotReady()
        }
    }

    /**
     * Unlike showInterstitial, this stores the callback before the readiness check and does not
     * reload when the ad is not ready; retryRewardLoad covers reloading.
     */
    fun showReward(callback: AdCallback?) {
        val holder = first as RewardHolder
        holder.callback = callback
        val reward = holder.reward
        if (reward != null && reward.isReady) {
            Log.i("RewardAd", "show -> ready")
            reward.showAd(holder.activity, holder.adUnitId)
        } else {
            Log.i("RewardAd", "show -> not ready")
            callback!!.onRewardNotReady()
        }
    }

    /**
     * Kind-9 end of an array argument: it ends the wrapped visitor in `second`, then appends the
     * sole element of the list in `fourth`, wrapped as an ArrayValue, to the collector's values.
     */
    override fun visitEnd() {
        (this.second as BinaryArgumentVisitor).visitEnd()
        ((this.third as ValueCollector).values as ArrayList<Any?>).add(
            ArrayValue(ListExtensions.single(this.fourth as ArrayList<*>) as ElementValue?)
        )
    }

    /**
     * Kind 2 requires a DefaultStorageManager, since the cast below throws for other
     * StorageManager types. `fourth` holds the factory-0 memoized function that resolveClass uses.
     */
    constructor(storageManager: StorageManager, module: Module) {
        this.kind = 2
        this.first = storageManager
        this.second = module
        val factory = DescriptorFactory(this, 1)
        val manager = storageManager as DefaultStorageManager
        this.third = manager.createMemoizedFunction(factory)
        this.fourth = manager.createMemoizedFunction(DescriptorFactory(this, 0))
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 3
        this.first = database
        this.second = EntityAdapter(database, 4)
        this.third = SharedStatement(database, 1)
        this.fourth = SharedStatement(database, 2)
    }

    constructor(
        scope: CoroutineScope,
        onComplete: OnCompleteCallback,
        onUndeliveredElement: UndeliveredHandler,
        consumeMessage: MessageConsumer
    ) {
        // The listed roles use kinds 0–6 and 8–10.
        this.kind = 10
        this.first = scope
        this.second = consumeMessage
        this.third = ChannelFactory.create(Int.MAX_VALUE, 0, 6)
        this.fourth = AtomicInteger(0)
        val job = scope.coroutineContext[Job]
        // The completion handler is registered only when the scope's context holds a Job; without
        // one, onComplete and the undelivered-element handler are never attached here.
        job?.invokeOnCompletion(JobCompletionHandler(onComplete, this, onUndeliveredElement, 1))
    }

    constructor() {
        this.kind = 8
        // The map and queue are assigned before execute(), so the PostedTask started on the single
        // background thread sees them filled.
        val executor: Executor = Executors.newSingleThreadExecutor(ThreadFactoryImpl(1))
        this.second = HashMap<Any?, Any?>()
        this.third = ReferenceQueue<Any>()
        this.first = executor
        executor.execute(PostedTask(this, 23))
    }

    constructor(context: Context?, callback: ActionMode.Callback?) {
        this.kind = 4
        this.second = context
        this.first = callback
        this.third = ArrayList<ActionModeWrapper?>()
        this.fourth = SmallArrayMap<Any?, Any?>()
    }

    /**
     * The same visitor goes into both `first` and `second`: the forwarding visit methods read
     * `first`, while visitEnd reads `second`.
     */
    constructor(
        visitor: BinaryArgumentVisitor?,
        collector: ValueCollector?,
        arrayList: ArrayList<*>?
    ) {
        this.kind = 9
        this.second = visitor
        this.third = collector
        this.fourth = arrayList
        this.first = visitor
    }

    constructor(descriptor: DeserializedClass) {
        this.kind = 6
        this.fourth = descriptor
        val entries = descriptor.classProto.enumEntryList
        // Sizes the map for the number of enum entries, with a floor of 16. LinkedHashMap keeps
        // declaration order, with each entry keyed by its resolved name.
        val capacity = MapExtensions.mapCapacity(IterableExtensions.collectionSizeOrDefault(entries, 10))
        val size = if (capacity < 16) 16 else capacity
        val entriesByName = LinkedHashMap<Any?, Any?>(size)
        for (entry in entries) {
            entriesByName.put(
                NameLookup.getName(descriptor.context.nameResolver as NameResolver, (entry as EnumEntry).nameIndex),
                entry
            )
        }
        this.first = entriesByName
        val owner = this.fourth as DeserializedClass
        val storageManager = (owner.context.components as DeserializationComponents).storageManager
        // Both values are created lazily, so their providers run on first read, after `first` and
        // `fourth` are already set.
        this.second = (storageManager as DefaultStorageManager).createLazyValue(ProviderTask(this, owner, 5))
        val storageManager2 =
            ((this.fourth as DeserializedClass).context.components as DeserializationComponents).storageManager
        this.third = (storageManager2 as DefaultStorageManager).createNullableLazyValue(IndexedFunction(this, 17))
    }

    /**
     * Kind 5 keeps `flags` as given and allocates two fresh all-false BooleanArrays with one slot
     * per table entry; an empty table gives empty arrays.
     */
    constructor(table: IndexedTable, flags: BooleanArray) {
        this.kind = 5
        this.first = table
        this.second = flags
        val size = table.size
        this.third = BooleanArray(size)
        this.fourth = BooleanArray(size)
    }
}
