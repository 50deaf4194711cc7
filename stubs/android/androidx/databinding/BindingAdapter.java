// Stand-in for the androidx data binding runtime (not served here): marks a static binding adapter
// method and names the layout attributes it sets.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}
