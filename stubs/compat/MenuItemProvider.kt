// Stand-in for androidx.core's MenuProvider, as a marker: nobody calls its methods.
package compat

interface MenuItemProvider
