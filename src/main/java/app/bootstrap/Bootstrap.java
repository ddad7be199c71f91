package app.bootstrap;

import A.b_2;

import K.s0_2;
import K.t0_2;

import f5.g0_2;

/**
 * The static initializer registers the wrapper under the key once, on first class load.
 */
public abstract class Bootstrap {
    public static volatile t0_2 instance;

    static {
        final s0_2 holder = s0_2.c;
        final M.a_2 key = g0_2.a();

        final b_2 inner = new b_2(4);
        final B.b_2 wrapper = new B.b_2(inner, 28);

        holder.a.c(key, wrapper);
    }
}
