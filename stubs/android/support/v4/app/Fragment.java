// Stand-in for the pre-AndroidX support library's android.support.v4.app.Fragment: Glide 3 names it
// in its overloads and instanceof checks; the app's screens are AndroidX, so nothing is ever one.
package android.support.v4.app;

public class Fragment {
}
