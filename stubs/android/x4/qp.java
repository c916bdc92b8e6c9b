// Stand-in for the ads SDK's flag holding a value.
package x4;

public class qp {
    private final Object value;

    public qp(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
