/*
 * Wraps one untyped delegate and an int type code, and implements several unrelated interfaces by
 * casting that delegate to whatever each method needs. Each secondary constructor pairs one
 * delegate kind with one type code, such as a Lock with 0 or a DeclarationContainer with 9. A
 * method called on an instance holding another kind of delegate fails its cast. The methods cover
 * lock forwarding, big-endian reads from an InputStream, WebView provider factory calls,
 * reflection wrappers, loaders and a click action. The companion sends error events through the
 * shared instance's delegate.
 */
package app.bridge

import android.content.ClipDescription
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.webkit.WebView

import binaryclass.BinaryClass

import com.fyber.inneractive.sdk.ignite.events.wrappers.IgniteEventDispatcherWrapper
import com.fyber.inneractive.sdk.network.IAReportError
import com.fyber.inneractive.sdk.network.IAReportSender
import com.fyber.inneractive.sdk.util.IAlog
import com.tp.adx.sdk.ui.InnerActivity

import descriptorimpl.ConstructorDescriptor
import descriptorimpl.GetterDescriptor
import descriptorimpl.PropertyDescriptor
import descriptorimpl.SetterDescriptor

import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor

import fetch.AssetFetcher
import fetch.Fetcher

import ignite.IgniteEvent

import innerad.ActivityRef
import innerad.ClickListenerHolder

import inputcontent.PlatformContentInfo

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.locks.Lock

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

import loader.AssetFetcherSource
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry

import loaderwrap.WrappedLoader

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

import pairs.PairHolder

import proxy.BoundaryProxies

import reflectimpl.DeclarationContainer
import reflectimpl.FunctionImpl
import reflectimpl.MutablePropertyRef0
import reflectimpl.MutablePropertyRef1
import reflectimpl.MutablePropertyRef2
import reflectimpl.PropertyRef0
import reflectimpl.PropertyRef1
import reflectimpl.PropertyRef2

import resource.LegacyContentInfo
import resource.SnapshotEntry
import resource.SnapshotSource

import streamread.ByteReader
import streamread.EndOfStreamException

import supply.InstanceSource

import support.SnapshotOptions

import util.SharedUtil

import webviewcompat.WebViewProviderSource

class ProviderAdapter(var delegate: Any?, val type: Int) : Lockable, InstanceSource, WebViewProviderSource,
    LoaderFactory, AssetFetcherSource, DescriptorVisitor,
    ByteReader {

    /**
     * Selects PlatformContentInfo on API 25 (N_MR1) and newer and LegacyContentInfo below it,
     * passing the same three arguments either way; both use type 2.
     */
    constructor(
        uri: Uri?,
        clipDescription: ClipDescription?,
        uri2: Uri?
    ) : this(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) PlatformContentInfo(uri, clipDescription, uri2) else LegacyContentInfo(
            uri,
            clipDescription,
            uri2
        ), 2
    )

    constructor(container: DeclarationContainer) : this(container, 9)

    constructor(kotlinJvmBinaryClass: BinaryClass) : this(kotlinJvmBinaryClass, 3)

    constructor(lock: Lock) : this(lock, 0)

    // Only type 10 starts with a delegate; every other type starts empty.
    constructor(value: Int) : this(if (value != 10) null else SharedUtil(14), value)

    /**
     * Getter, setter and constructor descriptors all go through createDescriptor, so each becomes
     * a FunctionImpl over the delegate container.
     */
    override fun decodeFirst(descriptor: GetterDescriptor, data: Any?): Any {
        return createDescriptor(descriptor, data)
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // The first byte read becomes the high byte, because Kotlin evaluates the left operand
        // first: bytes 0x01 then 0x02 give 0x0102 = 258. An end of stream on either read throws
        // EndOfStreamException.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    override fun decodeSecond(descriptor: SetterDescriptor, data: Any?): Any {
        return createDescriptor(descriptor, data)
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        // The object returned by the delegate factory passes through BoundaryProxies.castTo to
        // give the typed boundary interface.
        return BoundaryProxies.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun createSnapshot(): Any {
        // The delegate must be a PairHolder whose first value is a SnapshotSource and whose second
        // is SnapshotOptions; if not, a cast fails.
        val holder = delegate as PairHolder
        return SnapshotEntry(holder.first as SnapshotSource, holder.second as SnapshotOptions)
    }

    // The receiver count selects the arity; mutable properties get their own implementations.
    override fun createPropertyAccessor(descriptor: PropertyDescriptor, data: Any?): Any {
        // data must be Unit, or this cast throws; the value is not used after that.
        val unit = data as Unit
        // Counts the receivers, so i is 0, 1 or 2. For example, a var with both a dispatch and an
        // extension receiver gives i = 2 and a MutablePropertyRef2.
        var i = if (descriptor.dispatchReceiver != null) 1 else 0
        if (descriptor.extensionReceiver != null) {
            i = i + 1
        }
        val isVar = descriptor.isVar
        val container = delegate as DeclarationContainer
        if (isVar) {
            when (i) {
                0 -> return MutablePropertyRef0(
                    container,
                    descriptor
                )
                1 -> return MutablePropertyRef1(
                    container,
                    descriptor
                )
                2 -> return MutablePropertyRef2(
                    container,
                    descriptor
                )
            }
        } else {
            when (i) {
                0 -> return PropertyRef0(
                    container,
                    descriptor
                )
                1 -> return PropertyRef1(
                    container,
                    descriptor
                )
                2 -> return PropertyRef2(
                    container,
                    descriptor
                )
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    @Throws(IOException::class)
    override fun readByte(): Short {
        // InputStream.read returns 0 to 255 for a byte, or -1 at the end, so the Short result is
        // never negative.
        val read: Int = (delegate as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryProxies.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    fun onAction(action: String?) {
        // Calling equals on the literal gives false for a null action instead of throwing.
        val equals = "button".equals(action)
        val holder = delegate as ClickListenerHolder
        // A "button" action goes to activity.handleAction first. Every action, including null,
        // is then sent through sendUnClickable.
        if (equals) {
            val ref: ActivityRef = holder.owner as ActivityRef
            val activity = ref.activity
            activity.handleAction(action)
        }
        val activity2: InnerActivity = (holder.owner as ActivityRef).activity
        activity2.clickEventSender.sendUnClickable(activity2.Y, activity2.Z, activity2.P, action)
    }

    override fun createDescriptor(descriptor: FunctionDescriptor, data: Any?): Any {
        // data must be Unit, or this cast throws; the delegate must be a DeclarationContainer, as
        // the type 9 constructor supplies.
        val unit = data as Unit
        return FunctionImpl(
            delegate as DeclarationContainer,
            descriptor
        )
    }

    override fun decodeItem(descriptor: ConstructorDescriptor, data: Any?): Any {
        return createDescriptor(descriptor, data)
    }

    /**
     * Needs a Lock delegate, as the type 0 constructor supplies; unlock forwards the same way.
     */
    override fun lock() {
        (delegate as Lock).lock()
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0L
        }
        var remaining: Long = count
        while (remaining > 0) {
            val inputStream = delegate as InputStream
            val skip: Long = inputStream.skip(remaining)
            // InputStream.skip may skip fewer bytes than asked, or none. When it skips none,
            // reading one byte tells the end of the stream apart from a stall. For example, count
            // 10 with skips of 4 and then 0, followed by a successful read, leaves remaining at 5
            // and the loop goes on.
            if (skip > 0) {
                remaining -= skip
            } else if (inputStream.read() == -1) {
                break
            } else {
                remaining--
            }
        }
        // Returns the number of bytes actually passed; this is less than count only when the
        // stream ended.
        return count - remaining
    }

    override fun unlock() {
        (delegate as Lock).unlock()
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // Only type 8 builds an AssetLoader, which needs an AssetManager delegate and gets this
        // adapter as its AssetFetcherSource. Every other type needs a SharedUtil delegate, which
        // the Int constructor supplies only for type 10.
        return if (type != 8) WrappedLoader(
            delegate as SharedUtil
        ) else AssetLoader(
            delegate as AssetManager,
            this,
            0
        )
    }

    override fun openAsset(assetManager: AssetManager?, path: String?): Fetcher {
        // Ignores the adapter's own delegate and builds the fetcher from the arguments only.
        return AssetFetcher(
            assetManager,
            path,
            1
        )
    }

    companion object {
        @JvmField
        val SHARED = ProviderAdapter(7)

        @JvmStatic
        fun dispatchException(
            event: IgniteEvent?,
            exception: Exception?
        ) {
            // Turns the exception into report parameters and sends them as the single vararg
            // value.
            dispatchEvent(event, IAReportSender.exceptionData(exception, null))
        }

        @JvmStatic
        fun dispatchEvent(event: IgniteEvent?, vararg parameters: Any?) {
            SharedUtil.logDebug("%s : dispatching event", "IgniteEventDispatcher")
            val instance = SHARED.delegate as IgniteEventDispatcherWrapper?
            if (instance != null) {
                // Events that have no IAReportError mapping are only logged; they are never sent.
                val reportError = IAReportError.fromEvent(event)
                if (reportError == null) {
                    IAlog.log(
                        "%s : One DT Error: %s is missing in IAReportError map",
                        "IgniteEventDispatcherWrapper",
                        event
                    )
                } else {
                    // Spreads the varargs into the builder and sends with a null String argument.
                    IAReportSender.Builder(reportError).addParams(*parameters).send(null as String?)
                }
            }
        }
    }
}
