/*
 * Routes many unrelated callback interfaces through one class. The primary constructor stores a
 * numeric kind, and the secondary constructors pick a kind and build the object kept in target.
 * Most methods then cast target to the type they need and delegate to it, so a method only works
 * on an instance built for its role; otherwise its cast throws ClassCastException. The roles
 * include a ContentInfo builder, interstitial retry handling, menu and toolbar callbacks,
 * CoordinatorLayout insets, a composite over BufferedLoader children, ProfileInstaller logging,
 * job-id allocation and a Gson EnumSet factory. kind also picks the branch taken in toString and
 * onErrorMessage.
 */
package integration

import android.content.ClipData
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentMenuProvider
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase

import interstitial.InterstitialAdManager

import audio.AudioAttributesSpec
import audio.AudioCodecRenderer
import audio.CapturePolicyHelper
import audio.DispatchTask
import audio.SpatializationHelper

import binaryclass.BinaryClass

import callbacks.CallbackHelper

import com.google.gson.JsonIOException
import com.tp.adx.sdk.InnerSplashMgr
import com.tp.adx.sdk.util.InnerLog
import com.tp.vast.VastManager
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener

import compat.ContentInfoBuilder
import compat.ContentPayload
import compat.InsetsData
import compat.InsetsListener
import compat.LegacyWindowControl
import compat.WindowControlImpl

import content.ContentInfoApi
import content.RetryTask

import coordinator.ChildLayoutParams

import descriptors.ClassDescriptorNode

import drm.DrmConstants

import factory.ObjectFactory

import graph.NeighborProvider

import java.io.Serializable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit

import app.bridge.ProviderAdapter

import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import menu.SubMenuModel

import model.PreferenceEntry

import names.ClassId

import pager.PageListener

import profile.FragmentRecord
import profile.InstallCallback

import records.HolderState
import records.MetadataHolder
import records.MetadataSource

import resolve.ClassResolver

import session.SessionRecord

import source.BufferedLoader
import source.LoadEventData

import splash.ErrorListener
import splash.SplashView

import text.TextViewHelper

import tracking.ClickTracker

import types.TypeNode

import util.DeviceInfo
import util.LogHelper

import vast.VastClickHelper

import versions.MetadataVersion

import video.DisplayChangeListener
import video.DisplaySource

import widget.ActionPresenter
import widget.MenuModeListener

import wrappers.ObjectWrapper

/**
 * kind fixes the role an instance plays and target holds the object for that role. Constructors
 * set both, so later calls only cast, and calling a method meant for another role fails at that
 * cast.
 */
class DispatchWrapper(val kind: Int) :
        ContentInfoBuilder, NeighborProvider, DisplaySource, ErrorListener, InstallCallback, PageListener,
        InterstitialAdListener, BufferedLoader, PresenterCallback, MenuModeListener, MenuCallback, ObjectFactory,
        InsetsListener {

    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor(view: TextView) : this(TextViewHelper(view), 2)
    constructor() : this(HashSet<Any?>(), 6)

    /**
     * The controller chosen depends on SDK level: R and above wrap window.insetsController, O up
     * to Q use LegacyWindowControl, and older versions pass the window itself.
     */
    constructor(window: Window, view: View) : this(29) {
        val insetsController = ObjectWrapper(view)
        target = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> WindowControlImpl(window.insetsController, insetsController).also {
                it.window = window
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> LegacyWindowControl(window, insetsController)
            else -> WindowControlImpl(window, insetsController)
        }
    }

    fun getWidevineUuid(): UUID = DrmConstants.WIDEVINE_UUID
    fun getSessionRecord(): SessionRecord = target as SessionRecord
    /**
     * Throws IllegalArgumentException when the source has no entries, so a holder is never
     * returned empty; each call gets a fresh HolderState.
     */
    fun createMetadataHolder(): MetadataHolder {
        return (target as MetadataSource).entries().let {
            val state = HolderState()
            val metadataHolder = MetadataHolder().also { metadataHolder ->
                if (it.isEmpty()) {
                    throw IllegalArgumentException()
                } else {
                    metadataHolder.entries = it
                    metadataHolder.state = state
                }
            }
            metadataHolder
        }
    }

    /**
     * The class loader kept here is the one findKotlinClass loads classes from.
     */
    constructor(classLoader: ClassLoader) : this(classLoader, 12)

    /**
     * Kind 27 starts a ContentInfo builder; setExtras, onUriReceived and setFlagsValue modify it,
     * and build wraps the built ContentInfo in a ContentPayload.
     */
    constructor(data: ClipData?, source: Int) : this(27) {
        target = ContentInfoApi.newBuilder(data, source)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    override fun onUriReceived(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setFlagsValue(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }
    override fun build(): ContentPayload {
        return ContentPayload(ObjectWrapper((target as ContentInfo.Builder).build()))
    }

    fun onAudioFormatChanged(data: LoadEventData) {}

    fun onAudioConfigChanged(data: LoadEventData) {}

    /**
     * Resetting the count after a successful load gives the next run of failures its full set of
     * retries.
     */
    override fun onAdLoaded(tpAdInfo: TPAdInfo) {
        (target as InterstitialAdManager).retryCount = 0
    }

    /**
     * Starts loading the next ad as soon as the current one is shown.
     */
    override fun onAdImpression(tpAdInfo: TPAdInfo) {
        (target as InterstitialAdManager).interstitial.loadAd()
    }

    /**
     * Failures seen with retryCount 0, 1 and 2 each schedule a RetryTask after
     * retryDelays[retryCount] seconds, so at most three retries run before onAdLoaded resets the
     * count. A delay entry of 5, for example, posts after 5000 ms, and retryDelays needs at least
     * three entries.
     */
    override fun onAdFailed(tpAdError: TPAdError) {
        Log.i("interstitial", "onAdFailed -> " + tpAdError.errorMsg)
        (target as InterstitialAdManager).let {
            if (it.retryCount > 2) {
                return
            } else {
                val runnable = RetryTask(this, 1)
                it.handler.postDelayed(
                    runnable,
                    it.retryDelays[it.retryCount].toLong() * 1000
                )
                // Incremented only after posting, so each attempt uses the delay for its own
                // index.
                it.retryCount++
            }
        }

    }
    override fun onAdClosed(tpAdInfo: TPAdInfo) {
        (target as InterstitialAdManager).callback?.onDone()
    }

    override fun onAdVideoError(tpAdInfo: TPAdInfo, tpAdError: TPAdError) {}

    override fun onAdVideoStart(tpAdInfo: TPAdInfo) {}

    override fun onAdVideoEnd(tpAdInfo: TPAdInfo) {}

    override fun onAdClicked(tpAdInfo: TPAdInfo) {}

    override fun toString(): String {
        return when (kind) {
            // Only kind 9 appends the fragment record to the default text.
            9 -> "${super.toString()}{fragment=${target as FragmentRecord?}}"
            else -> super.toString()
        }
    }

    override fun onBooleanChanged(z: Boolean) {

    }

    override fun onMenuVisibilityChanged(menu: MenuModel, z: Boolean) {
        // For a submenu, the whole menu tree is closed from its root before the callback, if one
        // is set, is told.
        if (menu is SubMenuModel) menu.parentMenu.rootMenu().close(false)
        (target as ActionPresenter).callback?.onMenuVisibilityChanged(menu, z)
    }

    override fun onPageChanged(position: Int) {
    }

    override fun onScrollChanged(position: Int, offset: Float) {
    }

    override fun onReady() {

    }

    override fun onStop() {

    }

    override fun onRelease() {

    }

    /**
     * While the overflow menu is showing, hosts are not asked to prepare the menu. Otherwise every
     * provider, each of which must be a FragmentMenuProvider, gets onPrepareMenu.
     */
    override fun onMenuChanged(menu: MenuModel) {
        (target as Toolbar).apply {
            val presenter = menuView.presenter
            if (presenter != null && presenter.isOverflowShowing()) return
            for (provider in menuHostHelper.providers) {
                (provider as FragmentMenuProvider).host.onPrepareMenu(menu)
            }
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * All work is skipped when the insets equal the last ones seen, and the insets are returned
     * unchanged either way.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsData): InsetsData {
        val coordinatorLayout = target as CoordinatorLayout
        if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets
            val hasChildOnTop = insets.topInset() > 0
            coordinatorLayout.drawStatusBarBackground = hasChildOnTop
            // With no status bar background and no background drawable there is nothing to draw,
            // so willNotDraw lets the view skip onDraw.
            coordinatorLayout.setWillNotDraw(!hasChildOnTop && coordinatorLayout.background == null)
            val impl = insets.impl
            if (!impl.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val childAt = coordinatorLayout.getChildAt(i)
                    if (childAt.fitsSystemWindows) {
                        val layoutParams = childAt.layoutParams as ChildLayoutParams
                        if (layoutParams.behavior != null && impl.isConsumed())
                            break
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return insets
    }

    /**
     * Maps each supertype to its original class descriptor and resolves it. Supertypes that are
     * not class descriptors, or that resolve to null, are dropped by mapNotNull.
     */
    override fun collectSupertypeDescriptors(o: Any?): Iterable<*> {
        val descriptor = o as ClassDescriptorNode
        return (target as ClassResolver).let {
            (descriptor.getTypeConstructor().supertypes() as Iterable<TypeNode>).mapNotNull { type: TypeNode ->
                val classDescriptor =
                    type.getConstructor().getDeclarationDescriptor()?.getOriginal() as? ClassDescriptorNode
                classDescriptor?.let { it1 -> it.resolveClass(it1) }
            }
        }
    }

    /**
     * Repeats passes until one makes no progress and returns whether any pass made progress.
     * Within a pass, a child is loaded if its next position equals the overall minimum, or if it
     * lies at or before positionUs and is not Long.MIN_VALUE.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var continueLoading = false
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            // Long.MIN_VALUE means no child has anything left to load, so the loop ends here.
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return continueLoading
            }
            val loaders = target as Array<BufferedLoader>
            var progressMade = false
            for (loader in loaders) {
                val childNextLoadPositionUs = loader.nextLoadPositionUs
                if (childNextLoadPositionUs == nextLoadPositionUs
                    || childNextLoadPositionUs != Long.MIN_VALUE && childNextLoadPositionUs <= positionUs
                ) {
                    // Using or rather than || means every qualifying child still gets its
                    // continueLoading call after one has made progress.
                    progressMade = progressMade or loader.continueLoading(positionUs)
                }
            }
            continueLoading = continueLoading or progressMade
        } while (progressMade)
        return continueLoading
    }

    override fun logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Refuses the presenter's own menu and answers false when no callback is set.
     */
    override fun canOpenSubMenu(menu: MenuModel): Boolean {
        return ((target as ActionPresenter).menu !== menu) && ((target as ActionPresenter).callback?.canOpenSubMenu(menu) ?: false)
    }

    override fun applyDisplay(listener: DisplayChangeListener) {
        // Passes the window manager's current default display to the listener once.
        listener.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }

    override fun reevaluateBuffer(positionUs: Long) {
        (target as Array<BufferedLoader>).let {
            for (loader in it) {
                loader.reevaluateBuffer(positionUs)
            }
        }
    }

    /**
     * Takes the minimum over the children and skips any that report Long.MIN_VALUE; for example,
     * 500, MIN_VALUE and 300 give 300. When every child reports MIN_VALUE, or there are no
     * children, the fold stays at Long.MAX_VALUE, which is returned as Long.MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        return (target as Array<BufferedLoader>).fold(Long.MAX_VALUE) { previous, current ->
            val childBufferedPositionUs = current.bufferedPositionUs
            (if (childBufferedPositionUs == Long.MIN_VALUE) previous else minOf(
                previous,
                childBufferedPositionUs
            ))
        }.takeUnless { it == Long.MAX_VALUE } ?: Long.MIN_VALUE
    }

    /**
     * Applies the same reduction as getBufferedPositionUs to each child's next load position.
     */
    override fun getNextLoadPositionUs(): Long {
        return (target as Array<BufferedLoader>).fold(Long.MAX_VALUE) { previous, current ->
            val childNextLoadPositionUs = current.nextLoadPositionUs;
            (if (childNextLoadPositionUs == Long.MIN_VALUE) previous else minOf(
                previous,
                childNextLoadPositionUs
            ))
        }.takeUnless { it == Long.MAX_VALUE } ?: Long.MIN_VALUE
    }

    override fun isLoading(): Boolean {
        return (target as Array<BufferedLoader>).any { it.isLoading }
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onDetach() {
    }

    /**
     * Capture policy is set only from API 29 (Q) and spatialization only from API 32 (S_V2), so
     * older devices get only content type, flags and usage.
     */
    constructor(attributes: AudioAttributesSpec) : this(16) {
        val builder = AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
            .setUsage(attributes.usage)
        val sdkInt = DeviceInfo.sdkInt
        if (sdkInt >= Build.VERSION_CODES.Q) {
            CapturePolicyHelper.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy)
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            SpatializationHelper.setBehavior(builder, attributes.spatializationBehavior)
        }
        target = builder.build()
    }

    /**
     * Kind 4 only logs the message. Any other kind handles a splash click in order: it sends click
     * start, notifies the ad listener, closes through the splash view's listener, handles the VAST
     * video click and click tracking, then sends click end.
     */
    override fun onErrorMessage(message: String?) {
        when (kind) {
            4 -> {
                InnerLog.i("tradplus", "oaid errMsg = $message")
            }
            else -> (target as SplashView).listener?.let {
                val mgr = (it as InnerSplashMgr.SplashListener).manager
                mgr.eventSender?.sendClickAdStart()
                mgr.adListener?.onAdClicked()
                mgr.splashView?.listener?.let {
                    with((it as InnerSplashMgr.SplashListener).manager) {
                        eventSender.sendCloseAd(0f, 0f)
                        adListener?.onAdClosed()
                    }
                }
                VastClickHelper.getInstance()
                VastClickHelper.handleVideoClick(mgr.vastVideoConfig)
                mgr.let { innersplashmgr ->
                    ClickTracker.handleClick(
                        innersplashmgr.context,
                        innersplashmgr.eventSender,
                        VastManager.getVastNetworkMediaUrl(innersplashmgr.vastVideoConfig)
                    )
                }
                mgr.eventSender?.sendClickAdEnd(1)
            }
        }

    }

    /**
     * Codes without a name, such as 9, log an empty message. Only codes 6, 7 and 8 treat the
     * payload as a Throwable and log at error level, and the code is stored on the receiver in
     * every case.
     */
    override fun onInstallResult(code: Int, serializable: Serializable?) {
        val resultMsg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (code) {
            6, 7, 8 -> {
                serializable as Throwable?
                Log.e("ProfileInstaller", resultMsg, serializable)
            }
            else -> Log.d("ProfileInstaller", resultMsg)
        }

        (target as ProfileInstallReceiver).resultCode = code
    }

    /**
     * Returns the stored counter and stores the next value, wrapping Int.MAX_VALUE to 0. For
     * example, a stored 5 with maxId 10 returns 5 and stores 6, and a missing value returns 0 and
     * stores 1. Locking on the class serializes callers across all instances in the process.
     */
    fun allocateJobId(maxId: Int): Int {
        var jobId: Int
        synchronized(DispatchWrapper::class.java) {
            (target as WorkDatabase).run {
                // endTransaction() sits in finally so it runs even when reading or writing the counter throws.
                beginTransaction()
                try {
                    val nextValue = preferenceDao().getLongValue("next_job_scheduler_id")
                    val nextJobId = nextValue?.toInt() ?: 0
                    val nextJobId1 = if (nextJobId == Int.MAX_VALUE) 0 else nextJobId + 1

                    preferenceDao().insertPreference(PreferenceEntry("next_job_scheduler_id", nextJobId1))

                    setTransactionSuccessful()
                    jobId = nextJobId
                } finally {
                    endTransaction()
                }
                // An out-of-range id, such as a stored 11 with maxId 10, is replaced by 0 and the
                // counter restarts at 1.
                if (jobId < 0 || jobId > maxId) {
                    (target as WorkDatabase).preferenceDao().insertPreference(
                        PreferenceEntry(
                            "next_job_scheduler_id", 1
                        )
                    )
                    jobId = 0
                }
            }
        }
        return jobId
    }

    fun onOaidReceived(str: String?, isOaidTrackLimited: Boolean) {
        InnerLog.i("tradplus", "oaid = $str isOaidTrackLimited = $isOaidTrackLimited")
        (target as ObjectWrapper).handleOaid(str, isOaidTrackLimited)
    }

    /**
     * If the dispatcher has no handler, the error is only logged.
     */
    fun reportAudioSinkError(e: Exception) {
        LogHelper.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as AudioCodecRenderer).eventDispatcher
        dispatcher.handler?.post(DispatchTask(dispatcher, e, 6))
    }

    fun getTrackType(): Int {
        return 1
    }

    /**
     * Builds the binary class name by turning the dots of nested classes into '$'. Package a.b
     * with Outer.Inner gives a.b.Outer$Inner, and the root package gives Outer$Inner. Returns null
     * when loading the class or BinaryClass.create fails.
     */
    fun findKotlinClass(
        classId: ClassId,
        jvmMetadataVersion: MetadataVersion
    ): ProviderAdapter? {
        val fqName = classId.relativeName().asString()
        val dot = '.'
        val fqNameString =
            if (!classId.packageName().isRoot()) "${classId.packageName()}$dot${fqName.replace(dot, '$')}" else fqName.replace(dot, '$')
        val classLoader = target as ClassLoader
        val loadedClass = CallbackHelper.tryLoadClass(classLoader, fqNameString) ?: return null
        val classInfo = BinaryClass.create(loadedClass) ?: return null
        return ProviderAdapter(classInfo)
    }

    /**
     * Does nothing when target is null; otherwise it hides the keyboard using the view's window
     * token.
     */
    fun hideSoftInput() {
        (target as View?)?.let {
            with(it.context) {
                val systemService = getSystemService("input_method")
                (systemService as InputMethodManager).hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        }
    }

    /**
     * Only a ParameterizedType whose first argument is a Class is accepted, and anything else
     * throws JsonIOException. For example, EnumSet<TimeUnit> yields an empty EnumSet of TimeUnit.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        } else {
            val elementType: Type = type.actualTypeArguments[0]
            if (elementType !is Class<*>) {
                throw JsonIOException("Invalid EnumSet type: $type")
            } else {
                // The element type is erased at runtime; any enum class satisfies the compiler here.
                return EnumSet.noneOf(elementType as Class<TimeUnit>)
            }
        }
    }
}
