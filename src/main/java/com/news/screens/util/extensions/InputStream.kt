package com.news.screens.util.extensions

import java.io.InputStream
import java.io.OutputStream

/** Copies this stream to [out], reporting the number of bytes copied so far to [onProgress] */
internal fun InputStream.copyTo(out: OutputStream, 
                                bufferSize: Int = DEFAULT_BUFFER_SIZE, 
                                onProgress: (Long) -> Unit = {}): Long {
    // Progress is reported as 0 before the first read, then after each following read. With 10
    // bytes and an 8-byte buffer, the calls are 0, 8, 10.
    var bytesCopied: Long = 0
    onProgress(bytesCopied)
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        onProgress(bytesCopied)
    }
    return bytesCopied
}
