// Stand-in for the androidx data binding runtime (not served here). The data binding compiler
// normally generates this per app with a getter for each instance binding adapter; this app's
// adapters are all static, so it has none.
package androidx.databinding;

public interface DataBindingComponent {
}
