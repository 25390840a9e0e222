// Stand-in name for Gson's ObjectConstructor (served).
package factory

typealias ObjectFactory = com.google.gson.internal.ObjectConstructor<Any>
