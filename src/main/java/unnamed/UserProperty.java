package unnamed;

/**
 * A user property; the core keeps what is stored for it under its name.
 */
class UserProperty {
    String name;
}
