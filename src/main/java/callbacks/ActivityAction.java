package callbacks;

import settings.ConfigHost;

/**
 * An activity with the role it serves: 16 the settings list's host, 18 the banner host.
 */
public final class ActivityAction extends ConfigHost {
    public final int kind;

    public ActivityAction(Object activity, int kind) {
        super(activity);
        this.kind = kind;
    }
}
