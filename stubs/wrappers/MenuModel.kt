// Stand-in for the support menu: androidx.core's served SupportMenu.
package wrappers

typealias MenuModel = androidx.core.internal.view.SupportMenu
