// Stand-in for the B4A Reflection library (written from this project's callers): reads a field of
// a target object.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object Target;

    /** The BA of the activity that the given BA works in. */
    public Object GetActivityBA(BA ba) {
        return ba.activityBA();
    }

    /** The value of the named field of Target (declared in its class or a superclass). */
    public Object GetField(String field) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return f.get(Target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(field);
    }
}
