/*
 * Supplies five ItemIterable values through five separately named accessors.
 */
package io.privonor.wave;

public interface ItemIterableSource {

    ItemIterable first();

    ItemIterable second();

    ItemIterable third();

    ItemIterable fourth();

    ItemIterable fifth();
}
