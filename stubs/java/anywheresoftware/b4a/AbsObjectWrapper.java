// Stand-in for the B4A runtime's wrapper base (written from this project's callers): a B4A object
// that wraps an Android or Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private Object object;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <W extends AbsObjectWrapper> W ConvertToWrapper(W wrapper, Object o) {
        wrapper.setObject(o);
        return wrapper;
    }

    public void setObject(T o) {
        object = o;
    }

    @SuppressWarnings("unchecked")
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return (T) object;
    }

    /** The wrapped object, or null when not initialized. */
    @SuppressWarnings("unchecked")
    public T getObjectOrNull() {
        return (T) object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AbsObjectWrapper)
            return object != null && object == ((AbsObjectWrapper<?>) o).object;
        return object != null && object == o;
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
