// Stand-in for Play services' OnFailureListener (l5.e_2).
package l5;

public interface e_2 {
    void onFailure(Exception e);
}
