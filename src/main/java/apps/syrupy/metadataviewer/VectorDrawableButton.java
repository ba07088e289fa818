/*
 * MaterialButton subclass with only the attribute-set constructor used by XML inflation; it adds
 * no behaviour.
 */
package apps.syrupy.metadataviewer;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class VectorDrawableButton extends MaterialButton
{
    public VectorDrawableButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
