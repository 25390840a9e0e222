// Stand-in for androidx.fragment's menu provider of a fragment host.
package androidx.fragment.app

import compat.MenuItemProvider

class FragmentMenuProvider(val host: FragmentMenuHost) : MenuItemProvider
