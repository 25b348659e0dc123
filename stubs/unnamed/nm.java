// Stand-in for AdMob's ad request and its builder: a request carries nothing here.
package unnamed;

public class nm {

    public static class a {
        public nm a() {
            return new nm();
        }
    }
}
