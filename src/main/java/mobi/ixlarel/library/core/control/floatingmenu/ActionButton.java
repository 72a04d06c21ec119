/*
 * A FloatingActionButton type for ActionsMenu items; its one constructor passes context and xml
 * attributes through for use in layouts.
 */
package mobi.ixlarel.library.core.control.floatingmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A button of an {@link ActionsMenu}. */
public class ActionButton extends FloatingActionButton {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
