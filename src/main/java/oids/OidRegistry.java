package oids;

import asn1.ObjectId;

/**
 * Interface fields are implicitly public static final, so rootOid and ready are each set once, in
 * textual order, when the interface is initialized.
 */
public interface OidRegistry {
    /**
     * Constructs each ObjectId in the listed order and returns only the last one built.
     */
    static ObjectId createRootOid() {
        new ObjectId("1.3.6.1.4.1.11591.1");
        new ObjectId("1.3.6.1.4.1.11591.2");
        new ObjectId("1.3.6.1.4.1.11591.2.1");
        new ObjectId("1.3.6.1.4.1.11591.2.1.1");
        new ObjectId("1.3.6.1.4.1.11591.3");
        new ObjectId("1.3.6.1.4.1.11591.12");
        ObjectId oid_13 = new ObjectId("1.3.6.1.4.1.11591.12.2");
        return oid_13;
    }
    ObjectId rootOid = createRootOid();

    /**
     * Always returns true. Its effect is the ObjectId constructions and the branch call, which run
     * once through the ready initializer.
     */
    static boolean createOids() {
        new ObjectId("1.3.6.1.4.1.11591.13");

        new ObjectId("1.3.6.1.4.1.11591.13.2");
        new ObjectId("1.3.6.1.4.1.11591.13.2.1");
        new ObjectId("1.3.6.1.4.1.11591.13.2.2");
        new ObjectId("1.3.6.1.4.1.11591.13.2.3");
        new ObjectId("1.3.6.1.4.1.11591.13.2.4");
        new ObjectId("1.3.6.1.4.1.11591.13.2.21");
        new ObjectId("1.3.6.1.4.1.11591.13.2.22");
        new ObjectId("1.3.6.1.4.1.11591.13.2.23");
        new ObjectId("1.3.6.1.4.1.11591.13.2.24");
        new ObjectId("1.3.6.1.4.1.11591.13.2.41");
        new ObjectId("1.3.6.1.4.1.11591.13.2.42");
        new ObjectId("1.3.6.1.4.1.11591.13.2.43");
        new ObjectId("1.3.6.1.4.1.11591.13.2.44");

        new ObjectId("1.3.6.1.4.1.11591.14");
        new ObjectId("1.3.6.1.4.1.11591.14.1");
        ObjectId parentOid = new ObjectId("1.3.6.1.4.1.11591.15");
        parentOid.branch("1");

        return true;
    }
    boolean ready = createOids();
}
