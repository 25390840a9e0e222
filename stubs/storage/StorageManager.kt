// Stand-in for kotlin-reflect's storage manager interface.
package storage

interface StorageManager
