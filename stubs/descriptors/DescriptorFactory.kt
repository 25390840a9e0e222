// Stand-in for kotlin-reflect's not-found-class descriptor factories.
package descriptors

import app.ads.AdController
import names.ClassId

class DescriptorFactory(@JvmField val owner: AdController, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = when (kind) {
        0 -> (key as ClassKey).let { ClassDescriptor(it.classId, it.typeParametersCount, owner.second as Module) }
        // Kind 1 takes a bare class id (no caller invokes it).
        else -> ClassDescriptor(key as ClassId, emptyList<Any?>(), owner.second as Module)
    }
}
