/*
 * Builds a fixed series of BouncyCastle object identifiers when the interface is initialized, and
 * keeps only one of them. The two implicitly static final fields run their factory methods in
 * textual order, so createRootOid runs before createOids, and each runs once. rootOid holds the
 * last identifier built by createRootOid, and ready holds the constant true. All other identifiers
 * built here, and the result of the branch call, are dropped. A malformed dotted string would make
 * its constructor throw during interface initialization.
 */
package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;


public interface OidRegistry {
    /**
     * Constructs each ASN1ObjectIdentifier in the listed order and returns only the last one built.
     */
    static ASN1ObjectIdentifier createRootOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.2.1.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12");
        ASN1ObjectIdentifier oid_13 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.12.2");
        return oid_13;
    }
    /**
     * Interface fields are implicitly public, static and final. Because this field is declared
     * first, its initializer runs before the one for ready.
     */
    ASN1ObjectIdentifier rootOid = createRootOid();

    /**
     * Always returns true. Its effect is the ASN1ObjectIdentifier constructions and the branch call, which run
     * once through the ready initializer.
     */
    static boolean createOids() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13");

        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.3");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.4");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.21");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.22");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.23");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.24");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.41");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.42");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.43");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.13.2.44");

        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.14.1");
        ASN1ObjectIdentifier parentOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.15");
        // ASN1ObjectIdentifier is immutable, so branch returns a new identifier with the arc
        // appended and leaves parentOid unchanged. That result is not kept.
        parentOid.branch("1");

        return true;
    }
    /**
     * Initialized second, after rootOid. Its value is fixed at true, since createOids has no other
     * return.
     */
    boolean ready = createOids();
}
