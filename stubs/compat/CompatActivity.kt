// Stand-in for appcompat's AppCompatActivity: fragment's FragmentActivity, no action bar.
package compat

open class CompatActivity : androidx.fragment.app.FragmentActivity()
