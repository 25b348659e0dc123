/*
 * Null guard: returns the argument, or throws a message-less NullPointerException.
 */
package unnamed;

final class Checks {

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
