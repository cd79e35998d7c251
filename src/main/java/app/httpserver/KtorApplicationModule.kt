package app.httpserver

import io.ktor.server.request.ApplicationRequest
import io.ktor.utils.io.ByteWriteChannel
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Writes one part of the MJPEG stream: the length prefix, the length, a blank line, the JPEG, CRLF
 * and the next delimiter. Returns the number of bytes written.
 */
@JvmName("appModule\$writeMJPEGFrame")
suspend fun writeFrame(channel: ByteWriteChannel, frame: ByteArray, boundary: ByteArray, end: ByteArray, header: ByteArray): Int {
    val length = frame.size.toString().toByteArray()
    channel.writeFully(boundary, 0, boundary.size)
    channel.writeFully(length, 0, length.size)
    channel.writeFully(end, 0, end.size)
    channel.writeFully(end, 0, end.size)
    channel.writeFully(frame, 0, frame.size)
    channel.writeFully(end, 0, end.size)
    channel.writeFully(header, 0, header.size)
    channel.flush()
    return boundary.size + length.size + end.size * 3 + frame.size + header.size
}

/**
 * The client's address and port, or null when the engine gives no numeric address.
 */
internal fun ApplicationRequest.remoteAddressOf(): InetSocketAddress? =
    try {
        InetSocketAddress(InetAddress.getByName(local.remoteAddress), local.remotePort)
    } catch (e: Exception) {
        null
    }
