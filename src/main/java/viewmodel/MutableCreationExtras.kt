package viewmodel

class MutableCreationExtras : BaseCreationExtras {
    // The argument is ignored; the extras start out empty.
    constructor(i: Int) : this(EmptyExtras.INSTANCE)

    operator fun <T : Any> set(key: ExtrasKey<T>, t: T?) {
        this.map.put(key, t)
    }

    /**
     * Absent keys yield null; the unchecked cast defers type errors to the caller.
     */
    operator fun <T : Any?> get(key: ExtrasKey<T>): T? = map[key] as T?

    constructor(initialExtras: BaseCreationExtras) : super() {
        map.putAll(initialExtras.map)
    }
}
