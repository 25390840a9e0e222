// Stand-in for kotlin-reflect's function descriptor (marker).
package descriptors

interface FunctionDescriptor
