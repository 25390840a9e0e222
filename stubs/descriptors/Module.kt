// Stand-in for kotlin-reflect's module descriptor.
package descriptors

class Module
