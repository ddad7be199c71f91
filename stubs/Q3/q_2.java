// Stand-in for the FLAC stream metadata (Q3.q_2): only its identity is used.
package Q3;

public final class q_2 {
}
