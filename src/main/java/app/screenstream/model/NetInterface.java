/*
 * Pairs an interface name with one address. Equality and hashing use both parts, so the same
 * address on two interfaces gives two distinct values. toString prints the address in numeric
 * form.
 */
package app.screenstream.model;

import java.net.InetAddress;

/**
 * One address the stream server listens on, with the name of its network interface.
 */
public final class NetInterface {
    public final String name;
    public final InetAddress address;

    public NetInterface(String name, InetAddress address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NetInterface && name.equals(((NetInterface) obj).name) && address.equals(((NetInterface) obj).address);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + address.hashCode();
    }

    @Override
    public String toString() {
        return "NetInterface(name=" + name + ", address=" + address.getHostAddress() + ")";
    }
}
