// Stand-in for kotlin-reflect's internal error (kotlin-reflect is off the class path), in Java because Kotlin may not declare in kotlin.*.
package kotlin.reflect.jvm.internal;

public class KotlinReflectionInternalError extends Error {
    public KotlinReflectionInternalError(String message) {
        super(message);
    }
}
