// Stand-in for the B4A JavaObject library (written from this project's callers): creates a Java
// object by class name and calls its methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Creates an instance of the class (its binary name) with the constructor that takes these arguments. */
    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                setObject(invoke(c, null, args));
                return this;
            }
        }
        throw new NoSuchMethodException(className + ": no constructor for " + args.length + " arguments");
    }

    /** Calls the public method of that name whose parameters take the arguments, and returns its result. */
    public Object RunMethod(String method, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
                return invoke(null, m, args);
        }
        throw new NoSuchMethodException(getObject().getClass().getName() + "." + method);
    }

    private Object invoke(Constructor<?> c, Method m, Object[] args) throws Exception {
        try {
            return c != null ? c.newInstance(args) : m.invoke(getObject(), args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof Exception ? (Exception) t : new RuntimeException(t);
        }
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (args[i] != null && !t.isInstance(args[i]))
                return false;
            if (args[i] == null && types[i].isPrimitive())
                return false;
        }
        return true;
    }

    private static Class<?> boxed(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == double.class) return Double.class;
        if (p == float.class) return Float.class;
        if (p == boolean.class) return Boolean.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        return Character.class;
    }
}
