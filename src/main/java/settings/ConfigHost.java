package settings;

/**
 * Holds the activity a settings row acts on.
 */
public class ConfigHost {
    public final Object activity;

    public ConfigHost(Object activity) {
        this.activity = activity;
    }
}
