/*
 * A LinearLayout type for holding ActionButtons; its constructor passes context and attributes
 * through and adds nothing else.
 */
package mobi.ixlarel.library.core.control.floatingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A column of {@link ActionButton}s. */
public class ActionsMenu extends LinearLayout {
    public ActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
