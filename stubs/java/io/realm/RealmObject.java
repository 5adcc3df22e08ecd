// Stand-in for Realm's RealmObject (io.realm): the base class of the app's models.
package io.realm;

/** Base of every stored model; the models are plain classes with private fields. */
public abstract class RealmObject {
}
