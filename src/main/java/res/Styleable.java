package res;

import com.beldelin.parent.R;

/** The attribute sets the parent library's views read (res/values/attrs.xml). */
public final class Styleable {
    public static final int[] MY_IMAGE_VIEW = R.styleable.MyImageView;
}
