// Stand-in for androidx.viewbinding (no reachable registry serves it): only what this app calls.
package androidx.viewbinding;

import android.view.View;

/** A generated binding of one layout: the root view of what it holds. */
public interface ViewBinding {
    View getRoot();
}
