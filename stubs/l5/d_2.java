// Stand-in for Play services' OnCompleteListener (l5.d_2).
package l5;

public interface d_2 {
    void onComplete(i_2 task);
}
