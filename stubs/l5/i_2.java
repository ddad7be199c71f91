// Stand-in for Play services' Task (l5.i_2).
package l5;

public class i_2 {
}
