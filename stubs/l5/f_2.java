// Stand-in for Play services' OnSuccessListener (l5.f_2).
package l5;

public interface f_2 {
    void b(Object result);
}
