// Stand-in for an ads SDK's load result: keeps a value or an exception.
package ads;

public class LoadResult {
    public Object value;
    public Throwable exception;

    public void set(Object v) {
        this.value = v;
    }

    public void setException(Throwable t) {
        this.exception = t;
    }
}
