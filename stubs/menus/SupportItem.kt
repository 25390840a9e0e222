// Stand-in for the support menu item: androidx.core's served SupportMenuItem.
package menus

typealias SupportItem = androidx.core.internal.view.SupportMenuItem
