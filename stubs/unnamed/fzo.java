// Stand-in for the Realtime Database's value listener: a(fyz) gets the snapshot, a(fza) an error.
package unnamed;

public interface fzo {
    void a(fyz snapshot);

    void a(fza error);
}
