// Stand-in for the DiscreteSeekBar library widget: a plain seek bar.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A platform SeekBar here, while the library's DiscreteSeekBar extends View instead.
 */
public class DiscreteSeekBar extends SeekBar {
    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
