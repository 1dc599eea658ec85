package host.widget;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's TabHost, as on a device. Robolectric's default ShadowTabHost only keeps a list of tab
 * specs: setup and addTab build no tab indicators and hide no tab content, so every page of a
 * TabHost shows at once under a TabWidget without height. This shadow and RealTabSpec implement
 * nothing, so TabHost and its TabSpec run their own code. robolectric.properties enables them for
 * every test and the start command.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
