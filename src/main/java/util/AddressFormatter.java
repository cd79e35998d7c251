/*
 * Renders an InetSocketAddress as host:port, using the IP text when the address is resolved and
 * the host string otherwise. For example, IPv6 loopback on port 80 gives [0:0:0:0:0:0:0:1]:80.
 */
package util;

import java.net.Inet6Address;
import java.net.InetSocketAddress;

public final class AddressFormatter {

    /**
     * "host:port", with an IPv6 host in brackets.
     */
    public static String format(InetSocketAddress address) {
        String host = address.getAddress() == null ? address.getHostString() : address.getAddress().getHostAddress();
        if (address.getAddress() instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        return host + ":" + address.getPort();
    }
}
