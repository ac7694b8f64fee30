// Stand-in for android.viewbinding.ViewBinding (com.android.databinding:viewbinding), which no registry
// serves: ViewDataBinding of com.android.databinding:library 9.5.0 implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
