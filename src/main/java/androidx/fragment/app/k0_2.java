package androidx.fragment.app;

// A transition implementation (FragmentTransitionImpl) as the effects code names it.
public abstract class k0_2 {
}
