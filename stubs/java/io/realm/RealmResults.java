// Stand-in for Realm's RealmResults (io.realm): the rows a query found.
package io.realm;

import java.util.ArrayList;

/** The stored objects that matched, in insertion order. */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    RealmResults() {
    }
}
