package androidx.fragment.app;

// A fragment as the special-effects code names it (Fragment).
public class D_2 extends Fragment {
}
