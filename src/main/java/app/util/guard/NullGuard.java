/*
 * Throws an IllegalArgumentException that names the calling class, method and parameter when a
 * checked argument is null, and removes NullGuard's own frames from that exception's stack trace.
 */
package app.util.guard;

import java.util.Arrays;
import java.util.List;

public class NullGuard {

    private NullGuard() {
    }

    public static void checkNotNull(Object object, String name)
    {
        if (object == null) throwNullParameter(name);
    }

    private static <T extends Throwable> T cleanTrace(T t) {
        return trimStackTrace(t, NullGuard.class.getName());
    }
    /**
     * Removes every frame up to and including the last one whose class equals filterClassname.
     * With no match, index stays -1 and subList(0, length) keeps the whole trace. Example: frames
     * [NullGuard, NullGuard, Caller] become [Caller].
     */
    static <T extends Throwable> T trimStackTrace(T t, String filterClassname) {
        StackTraceElement[] old = t.getStackTrace();
        int index = -1;
        int length = old.length;
        for (int i = 0; i < length; i++) {
            if (filterClassname.equals(old[i].getClassName())) {
                index = i;
            }
        }

        List<StackTraceElement> list =
                Arrays.asList(old).subList(index + 1, length);
        t.setStackTrace(list.toArray(new StackTraceElement[list.size()]));
        return t;
    }

    private static void throwNullParameter(String parameterName) {
        // Index 3 skips three frames from the top, which on the standard JVM are
        // Thread.getStackTrace, this method and checkNotNull, leaving the method that called
        // checkNotNull.
        final StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        final String className = caller.getClassName();
        final String methodName = caller.getMethodName();
        throw cleanTrace(new IllegalArgumentException(
                "Parameter specified as non-null is null: " +
                        "method " + className + "." + methodName + ", parameter " + parameterName
        ));
    }


}
