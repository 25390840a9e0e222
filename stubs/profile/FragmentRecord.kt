// Stand-in name for androidx.fragment's Fragment (served).
package profile

typealias FragmentRecord = androidx.fragment.app.Fragment
