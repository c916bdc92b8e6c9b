// Stand-in for an ads SDK's object wrapper.
package ads;

public final class ObjectWrapper {
    public final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }
}
