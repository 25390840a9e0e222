// Stand-in for appcompat's support ActionMode (appcompat is off the class path): the framework one.
package descriptors

typealias SupportActionMode = android.view.ActionMode
