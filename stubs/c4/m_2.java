// Stand-in for an obfuscated predicate (c4.m_2): checks a subject, or throws s_2 when it cannot.
package c4;

import L3.Q_2;

public interface m_2 {
    boolean c(Q_2 subject) throws s_2;
}
