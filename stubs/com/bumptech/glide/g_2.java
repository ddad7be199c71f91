// Stand-in for an obfuscated result holder (com.bumptech.glide): the parsed value in a.
package com.bumptech.glide;

public final class g_2 {
    public final Object a;

    public g_2(Object a) {
        this.a = a;
    }
}
