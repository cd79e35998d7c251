/*
 * A socket whose readPacket suspends until it yields a ConnectedSocket.
 */
package net.valroza;

public interface TcpSocket extends CoroutineSocket, LocalAddressHolder, ChannelHandler<net.valroza.ConnectedSocket> {

}
