// Stand-in for a library's big-endian stream reader contract and its end-of-stream error.
package streamread

import java.io.IOException

interface ByteReader {
    fun readUnsignedShort(): Int
    fun readByte(): Short
    fun skip(count: Long): Long
}

class EndOfStreamException : IOException()
