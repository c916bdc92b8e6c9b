// Stand-in for the ads SDK's flag reader.
package x3;

public class n_2 {
    public static final n_2 d = new n_2();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(x4.qp flag) {
            return flag.e();
        }
    }
}
