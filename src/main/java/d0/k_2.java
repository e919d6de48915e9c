package d0;

public interface k_2 {
    /**
     * Results go back through the callback; g_2.K passes an f_2.
     */
    void a(s2.d_2 callback);
}
