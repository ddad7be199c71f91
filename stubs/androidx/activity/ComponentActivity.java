// Stand-in for AndroidX's ComponentActivity (androidx.activity).
package androidx.activity;

public class ComponentActivity {
}
